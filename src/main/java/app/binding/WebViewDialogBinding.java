/*
 * Ties the dialog_webview layout to typed references: a close ImageView and two TextViews for
 * content and title under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the three children in order and returns an immutable holder, or throws naming the first
 * one it could not find.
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

public final class WebViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView webViewClose;

  @NonNull
  public final TextView webViewContent;

  @NonNull
  public final TextView webViewTitle;

  /**
   * The constructor is private, so bind is the only source of instances. webViewContent and
   * webViewTitle share a type, so their order here and in the call from bind must stay aligned.
   */
  private WebViewDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView webViewClose,
      @NonNull TextView webViewContent, @NonNull TextView webViewTitle) {
    this.rootView = rootView;
    this.webViewClose = webViewClose;
    this.webViewContent = webViewContent;
    this.webViewTitle = webViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params without attaching it.
    // Attaching is done by the addView below only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run close, content, then title. If content and title are both missing, the second
    // check ends the block, so the message names webViewContent.
    missingId: {
      id = R.id.webViewClose;
      ImageView webViewClose = ViewBindings.findChildViewById(rootView, id);
      if (webViewClose == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      TextView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      id = R.id.webViewTitle;
      TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitle == null) {
        break missingId;
      }

      return new WebViewDialogBinding((LinearLayout) rootView, webViewClose, webViewContent,
          webViewTitle);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, and that name
    // is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
