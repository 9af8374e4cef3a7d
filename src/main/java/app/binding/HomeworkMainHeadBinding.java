/*
 * Gives typed access to the views of the layout_homework_main_head layout, whose root is a
 * LinearLayout holding a RecyclerView and four TextViews. inflate creates the tree detached and
 * hands its root to bind, which can also be used on a root inflated elsewhere. bind resolves the
 * five children by id in a fixed order and throws on the first absent one, so a returned binding
 * never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HomeworkMainHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lessonRecyclerView;

  @NonNull
  public final TextView lessonTitleView;

  @NonNull
  public final TextView menuAllView;

  @NonNull
  public final TextView menuDoneView;

  @NonNull
  public final TextView menuNotDoneView;

  private HomeworkMainHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lessonRecyclerView, @NonNull TextView lessonTitleView,
      @NonNull TextView menuAllView, @NonNull TextView menuDoneView,
      @NonNull TextView menuNotDoneView) {
    this.rootView = rootView;
    this.lessonRecyclerView = lessonRecyclerView;
    this.lessonTitleView = lessonTitleView;
    this.menuAllView = menuAllView;
    this.menuDoneView = menuDoneView;
    this.menuNotDoneView = menuNotDoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is what bind expects;
    // parent then matters only for layout params and, when attachToParent is true, must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_homework_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkMainHeadBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.lessonRecyclerView;
      RecyclerView lessonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lessonRecyclerView == null) {
        break missingId;
      }

      id = R.id.lessonTitleView;
      TextView lessonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleView == null) {
        break missingId;
      }

      id = R.id.menuAllView;
      TextView menuAllView = ViewBindings.findChildViewById(rootView, id);
      if (menuAllView == null) {
        break missingId;
      }

      id = R.id.menuDoneView;
      TextView menuDoneView = ViewBindings.findChildViewById(rootView, id);
      if (menuDoneView == null) {
        break missingId;
      }

      // The order decides what is reported: with both menuDoneView and menuNotDoneView absent, the
      // message names menuDoneView.
      id = R.id.menuNotDoneView;
      TextView menuNotDoneView = ViewBindings.findChildViewById(rootView, id);
      if (menuNotDoneView == null) {
        break missingId;
      }

      // Casting to LinearLayout happens after all five lookups, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new HomeworkMainHeadBinding((LinearLayout) rootView, lessonRecyclerView,
          lessonTitleView, menuAllView, menuDoneView, menuNotDoneView);
    }
    // id keeps the value of the lookup that broke out, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
