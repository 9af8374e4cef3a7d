/*
 * Gives typed access to the subject_template_drag layout: an ImageView named drag, two
 * NestedScrollViews, two content LinearLayouts and a RelativeLayout. bind checks six children by
 * id in a fixed order. It takes dragLayout to be the root itself rather than a looked-up child, so
 * dragLayout can never be reported missing. When every check passes, the private constructor
 * stores all seven views. A missing child raises a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SubjectDragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final LinearLayout dragFirstContent;

  @NonNull
  public final RelativeLayout dragFirstLayout;

  @NonNull
  public final NestedScrollView dragFirstScrollView;

  /**
   * Same object as rootView, so getRoot() and this field refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout dragLayout;

  @NonNull
  public final LinearLayout dragSecondContent;

  /**
   * Typed NestedScrollView, like dragFirstScrollView, while dragFirstLayout is a RelativeLayout.
   */
  @NonNull
  public final NestedScrollView dragSecondLayout;

  @NonNull
  public static SubjectDragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment, if asked for, happens below.
    View root = inflater.inflate(R.layout.subject_template_drag, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SubjectDragBinding(@NonNull LinearLayout rootView, @NonNull ImageView drag,
      @NonNull LinearLayout dragFirstContent, @NonNull RelativeLayout dragFirstLayout,
      @NonNull NestedScrollView dragFirstScrollView, @NonNull LinearLayout dragLayout,
      @NonNull LinearLayout dragSecondContent, @NonNull NestedScrollView dragSecondLayout) {
    this.rootView = rootView;
    this.drag = drag;
    this.dragFirstContent = dragFirstContent;
    this.dragFirstLayout = dragFirstLayout;
    this.dragFirstScrollView = dragFirstScrollView;
    this.dragLayout = dragLayout;
    this.dragSecondContent = dragSecondContent;
    this.dragSecondLayout = dragSecondLayout;
  }

  @NonNull
  public static SubjectDragBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is stored before its lookup so that, after a break, the exception names the failed
    // child.
    missingId: {
      id = R.id.drag;
      ImageView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.dragFirstContent;
      LinearLayout dragFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (dragFirstContent == null) {
        break missingId;
      }

      id = R.id.dragFirstLayout;
      RelativeLayout dragFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFirstLayout == null) {
        break missingId;
      }

      id = R.id.dragFirstScrollView;
      NestedScrollView dragFirstScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dragFirstScrollView == null) {
        break missingId;
      }

      // The drag layout is the root view itself.
      LinearLayout dragLayout = (LinearLayout) rootView;

      // By this point rootView has already been cast for dragLayout, so a non-LinearLayout root
      // has failed with a ClassCastException before dragSecondContent and dragSecondLayout were
      // checked.
      id = R.id.dragSecondContent;
      LinearLayout dragSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (dragSecondContent == null) {
        break missingId;
      }

      id = R.id.dragSecondLayout;
      NestedScrollView dragSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragSecondLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as dragLayout, both as the same reference.
      return new SubjectDragBinding((LinearLayout) rootView, drag, dragFirstContent, dragFirstLayout,
          dragFirstScrollView, dragLayout, dragSecondContent, dragSecondLayout);
    }
    // Only reached by a break; the resource name makes the message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
