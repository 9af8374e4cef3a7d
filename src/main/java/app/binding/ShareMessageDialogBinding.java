/*
 * Binds the dialog_share_message layout, exposing its LinearLayout root and five descendants: two
 * images and three text views. inflate creates the tree, attaching it if asked, and then calls
 * bind. bind looks up the five views in a fixed order and either constructs the binding or throws,
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ShareMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareMessageBg;

  @NonNull
  public final ImageView shareMessageClose;

  @NonNull
  public final TextView shareMessageContent;

  @NonNull
  public final TextView shareMessageShare;

  @NonNull
  public final TextView shareMessageTitle;

  private ShareMessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareMessageBg, @NonNull ImageView shareMessageClose,
      @NonNull TextView shareMessageContent, @NonNull TextView shareMessageShare,
      @NonNull TextView shareMessageTitle) {
    this.rootView = rootView;
    this.shareMessageBg = shareMessageBg;
    this.shareMessageClose = shareMessageClose;
    this.shareMessageContent = shareMessageContent;
    this.shareMessageShare = shareMessageShare;
    this.shareMessageTitle = shareMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root; the root joins parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMessageDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Assigning id before each search keeps it equal to the ID that failed when a break exits the
    // block.
    missingId: {
      id = R.id.shareMessageBg;
      // Each typed local casts the found view, so a view of another type under one of these IDs
      // throws ClassCastException rather than breaking.
      ImageView shareMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageBg == null) {
        break missingId;
      }

      id = R.id.shareMessageClose;
      ImageView shareMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageClose == null) {
        break missingId;
      }

      id = R.id.shareMessageContent;
      TextView shareMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageContent == null) {
        break missingId;
      }

      id = R.id.shareMessageShare;
      TextView shareMessageShare = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageShare == null) {
        break missingId;
      }

      id = R.id.shareMessageTitle;
      TextView shareMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareMessageTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ShareMessageDialogBinding((LinearLayout) rootView, shareMessageBg,
          shareMessageClose, shareMessageContent, shareMessageShare, shareMessageTitle);
    }
    // Example: a missing shareMessageTitle is detected only after the other four succeed, so id is
    // R.id.shareMessageTitle and the message ends with id/shareMessageTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
