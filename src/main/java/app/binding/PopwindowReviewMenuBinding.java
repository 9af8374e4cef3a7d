/*
 * Binds the popwindow_review_menu layout, a LinearLayout root with two LinearLayout children,
 * copyBtn and tranBtn, to typed fields. Either inflate overload builds the tree and passes it to
 * bind. bind finds each child by id, throws on the first one missing, and otherwise returns a
 * filled instance whose getRoot is the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class PopwindowReviewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyBtn;

  @NonNull
  public final LinearLayout tranBtn;

  @NonNull
  public static PopwindowReviewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowReviewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below attaches only when requested, using the
    // non-null parent it then requires.
    View root = inflater.inflate(R.layout.popwindow_review_menu, parent, false);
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

  /**
   * Reachable only through bind, so both fields always refer to found views.
   */
  private PopwindowReviewMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyBtn, @NonNull LinearLayout tranBtn) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.tranBtn = tranBtn;
  }

  @NonNull
  public static PopwindowReviewMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // copyBtn is looked up before tranBtn, so a layout missing both reports copyBtn.
      id = R.id.copyBtn;
      LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.tranBtn;
      LinearLayout tranBtn = ViewBindings.findChildViewById(rootView, id);
      if (tranBtn == null) {
        break missingId;
      }

      // The cast requires the menu layout's root to be a LinearLayout.
      return new PopwindowReviewMenuBinding((LinearLayout) rootView, copyBtn, tranBtn);
    }
    // id still holds the value set just before the failed lookup, and it is turned here into a
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
