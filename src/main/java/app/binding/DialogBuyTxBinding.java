/*
 * Binds the dialog_buy_tx layout. inflate creates the view tree and hands its root to bind, which
 * finds the four text views and the product container by id. bind passes them with the root to the
 * private constructor. It throws on the first id it cannot find, so a returned binding has every
 * field filled, and getRoot returns the root the lookups ran against.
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

public final class DialogBuyTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBuyTxBtnView;

  @NonNull
  public final TextView dialogBuyTxCodeView;

  @NonNull
  public final TextView dialogBuyTxNumView;

  @NonNull
  public final TextView dialogBuyTxPriceView;

  @NonNull
  public final LinearLayout dialogBuyTxProductView;

  /**
   * Private; only bind creates instances, after checking every argument for null.
   */
  private DialogBuyTxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBuyTxBtnView, @NonNull TextView dialogBuyTxCodeView,
      @NonNull TextView dialogBuyTxNumView, @NonNull TextView dialogBuyTxPriceView,
      @NonNull LinearLayout dialogBuyTxProductView) {
    this.rootView = rootView;
    this.dialogBuyTxBtnView = dialogBuyTxBtnView;
    this.dialogBuyTxCodeView = dialogBuyTxCodeView;
    this.dialogBuyTxNumView = dialogBuyTxNumView;
    this.dialogBuyTxPriceView = dialogBuyTxPriceView;
    this.dialogBuyTxProductView = dialogBuyTxProductView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params and false for attach; addView is called
   * afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogBuyTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyTxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed check breaks out with id naming that view. Example: if dialogBuyTxBtnView and
    // dialogBuyTxCodeView are found but dialogBuyTxNumView is not, the message names
    // dialogBuyTxNumView and the price and product lookups never run.
    missingId: {
      id = R.id.dialogBuyTxBtnView;
      TextView dialogBuyTxBtnView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuyTxBtnView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxCodeView;
      TextView dialogBuyTxCodeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuyTxCodeView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxNumView;
      TextView dialogBuyTxNumView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuyTxNumView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxPriceView;
      TextView dialogBuyTxPriceView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuyTxPriceView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxProductView;
      LinearLayout dialogBuyTxProductView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBuyTxProductView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogBuyTxBinding((LinearLayout) rootView, dialogBuyTxBtnView,
          dialogBuyTxCodeView, dialogBuyTxNumView, dialogBuyTxPriceView, dialogBuyTxProductView);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
