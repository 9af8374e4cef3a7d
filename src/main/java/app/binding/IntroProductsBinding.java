/*
 * Binds the intro-products item layout, which has a gifAction RelativeLayout, a giftGet text, a
 * giftLayout LinearLayout, a MyListView and two title texts. inflate builds the layout unattached
 * and hands its root to bind. bind then resolves the six children in a fixed order, and a single
 * absent child stops construction with NullPointerException. The result exposes the views as
 * public final fields, with the root LinearLayout available through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class IntroProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gifAction;

  @NonNull
  public final TextView giftGet;

  /**
   * This is a child LinearLayout found by id under the root; it is separate from rootView,
   * although both have the same type.
   */
  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final MyListView listViewProduct;

  @NonNull
  public final TextView titleGift;

  @NonNull
  public final TextView titleProduct;

  private IntroProductsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout gifAction,
      @NonNull TextView giftGet, @NonNull LinearLayout giftLayout,
      @NonNull MyListView listViewProduct, @NonNull TextView titleGift,
      @NonNull TextView titleProduct) {
    this.rootView = rootView;
    this.gifAction = gifAction;
    this.giftGet = giftGet;
    this.giftLayout = giftLayout;
    this.listViewProduct = listViewProduct;
    this.titleGift = titleGift;
    this.titleProduct = titleProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not parent, is what lets bind cast it and search beneath it.
    View root = inflater.inflate(R.layout.item_intro_products, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroProductsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run gifAction, giftGet, giftLayout, listViewProduct, titleGift, titleProduct; the id
    // variable tracks the current one so the failure path knows which was absent.
    missingId: {
      id = R.id.gifAction;
      RelativeLayout gifAction = ViewBindings.findChildViewById(rootView, id);
      if (gifAction == null) {
        break missingId;
      }

      id = R.id.giftGet;
      TextView giftGet = ViewBindings.findChildViewById(rootView, id);
      if (giftGet == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.listViewProduct;
      MyListView listViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (listViewProduct == null) {
        break missingId;
      }

      id = R.id.titleGift;
      TextView titleGift = ViewBindings.findChildViewById(rootView, id);
      if (titleGift == null) {
        break missingId;
      }

      id = R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new IntroProductsBinding((LinearLayout) rootView, gifAction, giftGet, giftLayout,
          listViewProduct, titleGift, titleProduct);
    }
    // For example, if only titleGift is absent, id still holds titleGift here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
