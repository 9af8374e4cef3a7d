/*
 * Holds typed references into the adapter_exercise layout: an actionView, a childNum text, a
 * contentLayout container, and name and title texts. inflate builds the layout and passes the root
 * to bind. bind resolves the five children by id and throws a NullPointerException naming the
 * first one that is absent. The three-argument inflate lets a caller supply a parent for layout
 * params while keeping attachment in its own hands.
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

public final class ExerciseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionView;

  @NonNull
  public final TextView childNum;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind, after checking every lookup, is the only path to an instance.
   */
  private ExerciseItemBinding(@NonNull LinearLayout rootView, @NonNull View actionView,
      @NonNull TextView childNum, @NonNull LinearLayout contentLayout, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.childNum = childNum;
    this.contentLayout = contentLayout;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here, because attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.adapter_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so the code after the block can name whichever
    // view was missing.
    missingId: {
      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.childNum;
      TextView childNum = ViewBindings.findChildViewById(rootView, id);
      if (childNum == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the item's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ExerciseItemBinding((LinearLayout) rootView, actionView, childNum, contentLayout,
          name, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only title is missing, the exception text ends in id/title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
