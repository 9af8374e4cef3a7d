/*
 * Wraps the adapter_bng_result layout and exposes its three child views as typed fields. Callers
 * get an instance from inflate, which builds the view tree and passes its root to bind, or they
 * call bind directly on a tree they already inflated. bind looks up each child id in turn and
 * throws a NullPointerException naming the first one it cannot find. The constructor is private,
 * so bind is the only way the fields get filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.view.expandablelayout.ExpandableLayoutItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BngResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayoutItem expandableLayoutItem;

  @NonNull
  public final View footView;

  @NonNull
  public final LinearLayout headView;

  private BngResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayoutItem expandableLayoutItem, @NonNull View footView,
      @NonNull LinearLayout headView) {
    this.rootView = rootView;
    this.expandableLayoutItem = expandableLayoutItem;
    this.footView = footView;
    this.headView = headView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BngResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BngResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout params
    // for the root. Attaching is then done separately, so bind always receives the inflated root
    // itself. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_bng_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BngResultItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.expandableLayoutItem;
      ExpandableLayoutItem expandableLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItem == null) {
        break missingId;
      }

      id = R.id.footView;
      View footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.headView;
      LinearLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would throw
      // ClassCastException here.
      return new BngResultItemBinding((LinearLayout) rootView, expandableLayoutItem, footView,
          headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
