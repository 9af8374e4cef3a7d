/*
 * Gives direct, typed access to the four TextViews of the dialog_comment_select layout and to its
 * LinearLayout root. The inflate overloads create the tree from that layout and delegate to bind.
 * bind looks up each TextView by id in a fixed order. It either returns a fully populated holder
 * or throws, naming the first id it could not find.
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

public final class CommentSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentSelectClose;

  @NonNull
  public final TextView commentSelectFeedback;

  @NonNull
  public final TextView commentSelectMessage;

  @NonNull
  public final TextView commentSelectPlay;

  private CommentSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentSelectClose, @NonNull TextView commentSelectFeedback,
      @NonNull TextView commentSelectMessage, @NonNull TextView commentSelectPlay) {
    this.rootView = rootView;
    this.commentSelectClose = commentSelectClose;
    this.commentSelectFeedback = commentSelectFeedback;
    this.commentSelectMessage = commentSelectMessage;
    this.commentSelectPlay = commentSelectPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; addView does the attaching afterwards, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CommentSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run commentSelectClose, commentSelectFeedback, commentSelectMessage,
    // commentSelectPlay. If more than one is missing, only the first in this order appears in the
    // error.
    missingId: {
      id = R.id.commentSelectClose;
      TextView commentSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (commentSelectClose == null) {
        break missingId;
      }

      id = R.id.commentSelectFeedback;
      TextView commentSelectFeedback = ViewBindings.findChildViewById(rootView, id);
      if (commentSelectFeedback == null) {
        break missingId;
      }

      id = R.id.commentSelectMessage;
      TextView commentSelectMessage = ViewBindings.findChildViewById(rootView, id);
      if (commentSelectMessage == null) {
        break missingId;
      }

      id = R.id.commentSelectPlay;
      TextView commentSelectPlay = ViewBindings.findChildViewById(rootView, id);
      if (commentSelectPlay == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout therefore fails here
      // with ClassCastException, after all four lookups have succeeded.
      return new CommentSelectDialogBinding((LinearLayout) rootView, commentSelectClose,
          commentSelectFeedback, commentSelectMessage, commentSelectPlay);
    }
    // Failure surfaces as a NullPointerException whose message holds the missing id's full
    // resource name rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
