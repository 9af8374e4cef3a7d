/*
 * Binds the item_xbj layout to a holder for its LinearLayout root, one TextView and two plain
 * Views. inflate builds the view tree and passes it to bind, which looks up the three children in
 * declaration order and either constructs the holder or throws naming the first child missing. The
 * constructor is private, so bind is the only entry point.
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

public final class XbjItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sbjValue;

  /**
   * Both this field and xbjLineSelect are plain Views, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View xbjLine;

  @NonNull
  public final View xbjLineSelect;

  @NonNull
  public static XbjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; the view is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xbj, parent, false);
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

  private XbjItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sbjValue,
      @NonNull View xbjLine, @NonNull View xbjLineSelect) {
    this.rootView = rootView;
    this.sbjValue = sbjValue;
    this.xbjLine = xbjLine;
    this.xbjLineSelect = xbjLineSelect;
  }

  @NonNull
  public static XbjItemBinding bind(@NonNull View rootView) {
    // Records the id currently being searched, which after a break identifies the missing child.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.sbjValue;
      // A view with this id that is not a TextView throws ClassCastException here rather than
      // being reported as missing.
      TextView sbjValue = ViewBindings.findChildViewById(rootView, id);
      if (sbjValue == null) {
        break missingId;
      }

      id = R.id.xbjLine;
      // Runs only if sbjValue was found; each later lookup depends on the ones before it
      // succeeding.
      View xbjLine = ViewBindings.findChildViewById(rootView, id);
      if (xbjLine == null) {
        break missingId;
      }

      id = R.id.xbjLineSelect;
      // A View-typed lookup, so it can fail only by returning null.
      View xbjLineSelect = ViewBindings.findChildViewById(rootView, id);
      if (xbjLineSelect == null) {
        break missingId;
      }

      // All three children were found; the root must be a LinearLayout or the cast throws.
      return new XbjItemBinding((LinearLayout) rootView, sbjValue, xbjLine, xbjLineSelect);
    }
    // Example: if only xbjLineSelect is absent, id is R.id.xbjLineSelect and the message carries
    // that resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
