/*
 * Wraps the dialog_fragment_buy layout in typed references to nine of its descendants, one of them
 * an included layout held as a BuyItemBinding. inflate creates the tree and calls bind, which
 * looks up each view by ID in a fixed order and builds the nested binding as soon as its view is
 * found. Only then does it call the private constructor. A layout that lacks any of these IDs
 * cannot produce a binding: bind throws instead of leaving a field null.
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
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.IndicatorView;

public final class BuyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; bind creates it from the view found under R.id.buyItemLayout.
   */
  @NonNull
  public final BuyItemBinding buyItemLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView messageImageView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView xieyi;

  private BuyDialogBinding(@NonNull LinearLayout rootView, @NonNull BuyItemBinding buyItemLayout,
      @NonNull ImageView closeBtn, @NonNull IndicatorView indicatorView,
      @NonNull ImageView messageImageView, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageView, @NonNull TextView titleView, @NonNull ViewPager viewPager,
      @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.buyItemLayout = buyItemLayout;
    this.closeBtn = closeBtn;
    this.indicatorView = indicatorView;
    this.messageImageView = messageImageView;
    this.messageLayout = messageLayout;
    this.messageView = messageView;
    this.titleView = titleView;
    this.viewPager = viewPager;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached; attaching
    // happens only through the flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null the break
    // carries that ID to the error path below and no later view is searched.
    missingId: {
      id = R.id.buyItemLayout;
      View buyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyItemLayout == null) {
        break missingId;
      }
      // Created immediately after its view is found, before closeBtn and the rest are looked up.
      BuyItemBinding binding_buyItemLayout = BuyItemBinding.bind(buyItemLayout);

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      // findChildViewById is generic, so the assignment casts the found view; a view of another
      // type under this ID throws ClassCastException rather than reaching the break.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.messageImageView;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new BuyDialogBinding((LinearLayout) rootView, binding_buyItemLayout, closeBtn,
          indicatorView, messageImageView, messageLayout, messageView, titleView, viewPager, xieyi);
    }
    // Example: a layout without closeBtn stops at the second step, leaving id equal to
    // R.id.closeBtn, and the message ends with id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
