/*
 * Gives typed access to the views of a dialog rooted in a RelativeLayout: a ClickTextView for the
 * content and three TextViews for the yes, no and no-message entries. The inflate overloads load
 * the dialog layout and delegate to bind, which must find all four views before it builds the
 * binding. The lookups run in field order, so when several ids are absent the error names only the
 * first, privacyContent before privacyNo and so on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.view.ClickTextView;

public final class DialogPrivacyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Declared as the custom ClickTextView, so the view found under R.id.privacyContent must be of
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final ClickTextView privacyContent;

  public final TextView privacyNo;

  public final TextView privacyNoMessage;

  public final TextView privacyYes;

  private DialogPrivacyBinding(RelativeLayout rootView,
      ClickTextView privacyContent, TextView privacyNo,
      TextView privacyNoMessage, TextView privacyYes) {
    this.rootView = rootView;
    this.privacyContent = privacyContent;
    this.privacyNo = privacyNo;
    this.privacyNoMessage = privacyNoMessage;
    this.privacyYes = privacyYes;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is invoked on it.
   */
  public static DialogPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.privacyContent;
      ClickTextView privacyContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacyNo;
      TextView privacyNo = ViewBindings.findChildViewById(rootView, id);
      if (privacyNo == null) {
        break missingId;
      }

      id = R.id.privacyNoMessage;
      TextView privacyNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoMessage == null) {
        break missingId;
      }

      id = R.id.privacyYes;
      TextView privacyYes = ViewBindings.findChildViewById(rootView, id);
      if (privacyYes == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((RelativeLayout) rootView, privacyContent, privacyNo,
          privacyNoMessage, privacyYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
