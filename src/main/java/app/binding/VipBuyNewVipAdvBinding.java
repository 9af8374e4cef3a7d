/*
 * Gives typed access to the two children of the vip_buy_new_vip_adv layout, a MyListView and a
 * title TextView under a RelativeLayout root. inflate builds the tree detached and defers to bind,
 * which resolves list, then tv_title, and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class VipBuyNewVipAdvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyListView list;

  @NonNull
  public final TextView tvTitle;

  private VipBuyNewVipAdvBinding(@NonNull RelativeLayout rootView, @NonNull MyListView list,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewVipAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewVipAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, as bind requires; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_buy_new_vip_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewVipAdvBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.list;
      MyListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout only after both lookups succeed, so a different root type fails
      // with ClassCastException.
      return new VipBuyNewVipAdvBinding((RelativeLayout) rootView, list, tvTitle);
    }
    // id still holds the failed lookup; with both children missing, the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
