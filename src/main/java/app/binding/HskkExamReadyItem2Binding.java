/*
 * Binds the layout_hskk_exam_ready_item2 layout to a typed holder for its LinearLayout root and
 * one TextView. inflate builds the view tree and passes it to bind, which looks up the child by id
 * and either builds the holder or throws. The constructor is private, so bind is the only way to
 * get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HskkExamReadyItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readyItem2TitleView;

  @NonNull
  public static HskkExamReadyItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkExamReadyItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so parent only supplies layout params; addView below attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hskk_exam_ready_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private HskkExamReadyItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView readyItem2TitleView) {
    this.rootView = rootView;
    this.readyItem2TitleView = readyItem2TitleView;
  }

  @NonNull
  public static HskkExamReadyItem2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.readyItem2TitleView;
      // findChildViewById returns null when no view with this id sits under rootView, which breaks
      // out of the block.
      TextView readyItem2TitleView = ViewBindings.findChildViewById(rootView, id);
      if (readyItem2TitleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new HskkExamReadyItem2Binding((LinearLayout) rootView, readyItem2TitleView);
    }
    // If readyItem2TitleView is absent, id still holds R.id.readyItem2TitleView, so the message
    // ends with that id's full resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
