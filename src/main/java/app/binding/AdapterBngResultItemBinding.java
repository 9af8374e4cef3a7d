/*
 * Binds the adapter_bng_result_item layout, a LinearLayout with nine required children: four
 * TextViews, two ImageViews, two plain Views and a RoundCornerProgressBar. inflate builds the view
 * tree and passes its root to bind, and bind can also wrap a root inflated elsewhere. The lookups
 * run in a fixed order and the first absent id ends in an exception. The private constructor
 * therefore receives only non-null views, and a returned binding exposes all nine as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;

public final class AdapterBngResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, as is lineStart, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView point;

  @NonNull
  public final ImageView pointStatusIcon;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView progressMsg;

  @NonNull
  public final TextView rightNum;

  @NonNull
  public final TextView totalNum;

  private AdapterBngResultItemBinding(@NonNull LinearLayout rootView, @NonNull View lineEnd,
      @NonNull View lineStart, @NonNull TextView name, @NonNull ImageView point,
      @NonNull ImageView pointStatusIcon, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView progressMsg, @NonNull TextView rightNum, @NonNull TextView totalNum) {
    this.rootView = rootView;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.name = name;
    this.point = point;
    this.pointStatusIcon = pointStatusIcon;
    this.progress = progress;
    this.progressMsg = progressMsg;
    this.rightNum = rightNum;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBngResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBngResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout's own root instead
    // of the parent, and that root is what bind needs. When attaching is requested, it is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.adapter_bng_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBngResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in declaration order, so if several are missing the message reports the
      // earliest. For example, with name and progress both absent, the block exits at name and the
      // error cites that id.
      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointStatusIcon;
      ImageView pointStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointStatusIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressMsg;
      TextView progressMsg = ViewBindings.findChildViewById(rootView, id);
      if (progressMsg == null) {
        break missingId;
      }

      id = R.id.rightNum;
      TextView rightNum = ViewBindings.findChildViewById(rootView, id);
      if (rightNum == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      // The cast to LinearLayout is reached only after all nine lookups succeed, so a wrong root
      // type shows up as ClassCastException only for an otherwise complete layout.
      return new AdapterBngResultItemBinding((LinearLayout) rootView, lineEnd, lineStart, name,
          point, pointStatusIcon, progress, progressMsg, rightNum, totalNum);
    }
    // Reads the resource name of the id assigned last before the break, turning the numeric id
    // into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
