/*
 * Binds the dialog_download_message layout: a LinearLayout root whose four children are exposed as
 * final fields, two TextViews, a CheckBox and a LinearLayout. Both inflate overloads route through
 * bind, which looks up the children in declaration order. bind calls the private constructor only
 * after every lookup succeeds, and getRoot returns the view bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DialogDownloadMessageBinding implements ViewBinding {
  /**
   * Set once from bind's argument rather than looked up, so it is the exact view the caller
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDownloadMessageAction;

  @NonNull
  public final CheckBox dialogDownloadMessageCheckBox;

  @NonNull
  public final LinearLayout dialogDownloadMessageCheckLayout;

  @NonNull
  public final TextView dialogDownloadMessageTitle;

  @NonNull
  public static DialogDownloadMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; attaching happens at most once, through
    // addView below.
    View root = inflater.inflate(R.layout.dialog_download_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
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

  private DialogDownloadMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDownloadMessageAction,
      @NonNull CheckBox dialogDownloadMessageCheckBox,
      @NonNull LinearLayout dialogDownloadMessageCheckLayout,
      @NonNull TextView dialogDownloadMessageTitle) {
    this.rootView = rootView;
    this.dialogDownloadMessageAction = dialogDownloadMessageAction;
    this.dialogDownloadMessageCheckBox = dialogDownloadMessageCheckBox;
    this.dialogDownloadMessageCheckLayout = dialogDownloadMessageCheckLayout;
    this.dialogDownloadMessageTitle = dialogDownloadMessageTitle;
  }

  @NonNull
  public static DialogDownloadMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    // The title is looked up last, so if both the check box and the title are absent the error
    // reports the check box id, the first one missing.
    missingId: {
      id = R.id.dialogDownloadMessageAction;
      TextView dialogDownloadMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadMessageAction == null) {
        break missingId;
      }

      id = R.id.dialogDownloadMessageCheckBox;
      CheckBox dialogDownloadMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.dialogDownloadMessageCheckLayout;
      LinearLayout dialogDownloadMessageCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadMessageCheckLayout == null) {
        break missingId;
      }

      id = R.id.dialogDownloadMessageTitle;
      TextView dialogDownloadMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDownloadMessageTitle == null) {
        break missingId;
      }

      // Runs only after all four children are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogDownloadMessageBinding((LinearLayout) rootView, dialogDownloadMessageAction,
          dialogDownloadMessageCheckBox, dialogDownloadMessageCheckLayout,
          dialogDownloadMessageTitle);
    }
    // Resolves the numeric id held in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
