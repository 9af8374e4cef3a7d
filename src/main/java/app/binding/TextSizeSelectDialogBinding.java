/*
 * Binds the dialog_textsize_select layout and exposes four TextViews, textSizeCancel,
 * textSizeDefault, textSizeMedium and textSizeMax, on a LinearLayout root. inflate produces the
 * tree, and bind resolves the four views by id, returning the holder only if all are present. The
 * binding sets no text or listeners; callers attach behaviour to each option after binding.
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

public final class TextSizeSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSizeCancel;

  @NonNull
  public final TextView textSizeDefault;

  @NonNull
  public final TextView textSizeMax;

  @NonNull
  public final TextView textSizeMedium;

  private TextSizeSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSizeCancel, @NonNull TextView textSizeDefault,
      @NonNull TextView textSizeMax, @NonNull TextView textSizeMedium) {
    this.rootView = rootView;
    this.textSizeCancel = textSizeCancel;
    this.textSizeDefault = textSizeDefault;
    this.textSizeMax = textSizeMax;
    this.textSizeMedium = textSizeMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_textsize_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeSelectDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow declaration order: cancel, default, max, then medium. If both max and medium
    // are missing, max is reported.
    missingId: {
      id = R.id.textSizeCancel;
      TextView textSizeCancel = ViewBindings.findChildViewById(rootView, id);
      if (textSizeCancel == null) {
        break missingId;
      }

      id = R.id.textSizeDefault;
      TextView textSizeDefault = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDefault == null) {
        break missingId;
      }

      id = R.id.textSizeMax;
      TextView textSizeMax = ViewBindings.findChildViewById(rootView, id);
      if (textSizeMax == null) {
        break missingId;
      }

      id = R.id.textSizeMedium;
      TextView textSizeMedium = ViewBindings.findChildViewById(rootView, id);
      if (textSizeMedium == null) {
        break missingId;
      }

      // The cast assumes the dialog's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new TextSizeSelectDialogBinding((LinearLayout) rootView, textSizeCancel,
          textSizeDefault, textSizeMax, textSizeMedium);
    }
    // For example, a missing default option gives a message whose name ends in id/textSizeDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
