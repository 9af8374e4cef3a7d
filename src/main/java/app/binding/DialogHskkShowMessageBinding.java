/*
 * Binds the dialog_hskk_show_message layout, rooted in a LinearLayout, to four TextViews for
 * content, title, left and right. Callers inflate through either inflate overload, both of which
 * end in bind, or hand an inflated root to bind directly. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one absent. On success all four fields are
 * non-null.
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

public final class DialogHskkShowMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hskkShowMsgContentView;

  @NonNull
  public final TextView hskkShowMsgLeftView;

  @NonNull
  public final TextView hskkShowMsgRightView;

  @NonNull
  public final TextView hskkShowMsgTitleView;

  /**
   * Private: the only path to an instance is bind, after every TextView has been found.
   */
  private DialogHskkShowMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hskkShowMsgContentView, @NonNull TextView hskkShowMsgLeftView,
      @NonNull TextView hskkShowMsgRightView, @NonNull TextView hskkShowMsgTitleView) {
    this.rootView = rootView;
    this.hskkShowMsgContentView = hskkShowMsgContentView;
    this.hskkShowMsgLeftView = hskkShowMsgLeftView;
    this.hskkShowMsgRightView = hskkShowMsgRightView;
    this.hskkShowMsgTitleView = hskkShowMsgTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHskkShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the dialog root is returned without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHskkShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so only on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_hskk_show_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHskkShowMessageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these checks (content, left, right, title) fixes which id the error names
      // when several are absent.
      id = R.id.hskkShowMsgContentView;
      TextView hskkShowMsgContentView = ViewBindings.findChildViewById(rootView, id);
      if (hskkShowMsgContentView == null) {
        break missingId;
      }

      id = R.id.hskkShowMsgLeftView;
      TextView hskkShowMsgLeftView = ViewBindings.findChildViewById(rootView, id);
      if (hskkShowMsgLeftView == null) {
        break missingId;
      }

      id = R.id.hskkShowMsgRightView;
      TextView hskkShowMsgRightView = ViewBindings.findChildViewById(rootView, id);
      if (hskkShowMsgRightView == null) {
        break missingId;
      }

      id = R.id.hskkShowMsgTitleView;
      TextView hskkShowMsgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hskkShowMsgTitleView == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only if the layout's root element is one.
      return new DialogHskkShowMessageBinding((LinearLayout) rootView, hskkShowMsgContentView,
          hskkShowMsgLeftView, hskkShowMsgRightView, hskkShowMsgTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
