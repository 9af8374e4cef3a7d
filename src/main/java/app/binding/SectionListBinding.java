/*
 * Exposes the children of a section list screen: a RecyclerView, three text views, four image
 * views and a LinearLayout, all beneath a LinearLayout root. Either inflate overload creates the
 * tree and hands its root to bind. bind resolves each ID in turn and either builds the binding or
 * throws naming the first ID it could not find. Callers reach every child through the final fields
 * and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class SectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView pinYinView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView testView;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final ImageView tortoise;

  @NonNull
  public final ImageView trView;

  private SectionListBinding(@NonNull LinearLayout rootView, @NonNull TextView actionView,
      @NonNull ImageView iconBack, @NonNull ImageView pinYinView,
      @NonNull RecyclerView recyclerView, @NonNull TextView testView,
      @NonNull TextView toolBarTitle, @NonNull LinearLayout topAction, @NonNull ImageView tortoise,
      @NonNull ImageView trView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.iconBack = iconBack;
    this.pinYinView = pinYinView;
    this.recyclerView = recyclerView;
    this.testView = testView;
    this.toolBarTitle = toolBarTitle;
    this.topAction = topAction;
    this.tortoise = tortoise;
    this.trView = trView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still lets the parent shape the root's
    // layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from actionView to trView. id is reassigned before each one, so breaking out on
    // a null leaves it pointing at the first child the layout lacks.
    missingId: {
      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.pinYinView;
      ImageView pinYinView = ViewBindings.findChildViewById(rootView, id);
      if (pinYinView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches only inside the root's children, so a RecyclerView with this ID
      // must be a descendant of the root, not the root itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.testView;
      TextView testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.topAction;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.tortoise;
      ImageView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      id = R.id.trView;
      ImageView trView = ViewBindings.findChildViewById(rootView, id);
      if (trView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is the last check: all nine children may be found and
      // bind can still fail here if the root has another type.
      return new SectionListBinding((LinearLayout) rootView, actionView, iconBack, pinYinView,
          recyclerView, testView, toolBarTitle, topAction, tortoise, trView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
