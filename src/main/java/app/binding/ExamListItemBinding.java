/*
 * Wraps one exam list row, whose root is a LinearLayout, and holds typed references to its
 * fourteen child views so callers can read fields instead of searching the view tree each time.
 * Both inflate overloads build the row from the adapter_exam_list layout and pass the root to
 * bind. bind looks up every child in a fixed order and either returns a fully populated instance
 * or throws on the first child it cannot find. All fields are final, and the private constructor
 * means bind is the only way to obtain an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;

public final class ExamListItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView downloaded;

  @NonNull
  public final TextView durationTotal;

  @NonNull
  public final TextView exrTotal;

  @NonNull
  public final TextView levelValue;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView percent;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView typeValue;

  @NonNull
  public final ImageView vipLock;

  /**
   * Only bind calls this constructor, and only after all fourteen lookups have succeeded, so no
   * field is ever null. The argument order must match the call at the end of bind.
   */
  private ExamListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull TextView content, @NonNull ImageView downloadIcon, @NonNull ImageView downloaded,
      @NonNull TextView durationTotal, @NonNull TextView exrTotal, @NonNull TextView levelValue,
      @NonNull ImageView lock, @NonNull TextView percent,
      @NonNull RoundCornerProgressBar progress, @NonNull RelativeLayout progressLayout,
      @NonNull TextView progressValue, @NonNull TextView typeValue, @NonNull ImageView vipLock) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.downloadIcon = downloadIcon;
    this.downloaded = downloaded;
    this.durationTotal = durationTotal;
    this.exrTotal = exrTotal;
    this.levelValue = levelValue;
    this.lock = lock;
    this.percent = percent;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.progressValue = progressValue;
    this.typeValue = typeValue;
    this.vipLock = vipLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container. Use the three-argument overload when the target parent is known.
   */
  @NonNull
  public static ExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout parameters while leaving
    // attachment to the explicit addView below. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.adapter_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // findChildViewById returns null when no view with that id lies below rootView. The first null
    // breaks out of this block with id still set to that child's resource id, and later children
    // are not searched. For example, if action exists but content does not, the block exits with
    // id equal to R.id.content. A view found with the wrong widget class fails with
    // ClassCastException when it is assigned to the typed local.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloaded;
      ImageView downloaded = ViewBindings.findChildViewById(rootView, id);
      if (downloaded == null) {
        break missingId;
      }

      id = R.id.durationTotal;
      TextView durationTotal = ViewBindings.findChildViewById(rootView, id);
      if (durationTotal == null) {
        break missingId;
      }

      id = R.id.exrTotal;
      TextView exrTotal = ViewBindings.findChildViewById(rootView, id);
      if (exrTotal == null) {
        break missingId;
      }

      id = R.id.levelValue;
      TextView levelValue = ViewBindings.findChildViewById(rootView, id);
      if (levelValue == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.typeValue;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      id = R.id.vipLock;
      ImageView vipLock = ViewBindings.findChildViewById(rootView, id);
      if (vipLock == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ExamListItemBinding((LinearLayout) rootView, action, content, downloadIcon,
          downloaded, durationTotal, exrTotal, levelValue, lock, percent, progress, progressLayout,
          progressValue, typeValue, vipLock);
    }
    // Turns the id left from the failing lookup into its full resource name, such as a
    // package-qualified id/content, so the message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
