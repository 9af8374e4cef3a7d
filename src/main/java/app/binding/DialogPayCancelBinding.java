/*
 * Gives typed access to the four text views of the pay-cancel dialog layout, whose root is a
 * LinearLayout. inflate loads that layout and passes the root to bind, which finds each text view
 * in declaration order. bind builds an instance only when all four are present and otherwise
 * throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final TextView rightBtn;

  private DialogPayCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView leftBtn,
      @NonNull TextView msgContent, @NonNull TextView msgTitle, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.msgContent = msgContent;
    this.msgTitle = msgTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root. Attaching, when asked for,
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCancelBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The first missing id in lookup order is the one reported. With leftBtn present and
    // msgContent absent, msgTitle and rightBtn are never searched.
    missingId: {
      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.msgContent;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups, so a root of another
      // type throws ClassCastException only once every child has been found.
      return new DialogPayCancelBinding((LinearLayout) rootView, leftBtn, msgContent, msgTitle,
          rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
