/*
 * Turns the vip_buy_new_school layout, rooted in a RelativeLayout, into an object that holds its
 * six child views by type. inflate builds the layout and passes its root to bind. bind checks each
 * id in declaration order and throws NullPointerException naming the first one not found, so a
 * returned instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBuyNewSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVipBuyNewSchool1;

  @NonNull
  public final ImageView ivVipBuyNewSchool2;

  @NonNull
  public final ImageView ivVipBuyNewSchool3;

  @NonNull
  public final ImageView ivVipBuyNewSchool4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class placed at R.id.view satisfies the lookup and no cast
   * can fail for it.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, and it calls this only after all six lookups succeed.
   */
  private VipBuyNewSchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVipBuyNewSchool1, @NonNull ImageView ivVipBuyNewSchool2,
      @NonNull ImageView ivVipBuyNewSchool3, @NonNull ImageView ivVipBuyNewSchool4,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivVipBuyNewSchool1 = ivVipBuyNewSchool1;
    this.ivVipBuyNewSchool2 = ivVipBuyNewSchool2;
    this.ivVipBuyNewSchool3 = ivVipBuyNewSchool3;
    this.ivVipBuyNewSchool4 = ivVipBuyNewSchool4;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, with parent used only for layout params;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_buy_new_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewSchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names are the camelCase forms of these underscored ids, so iv_vip_buy_new_school_1
      // becomes ivVipBuyNewSchool1.
      id = R.id.iv_vip_buy_new_school_1;
      ImageView ivVipBuyNewSchool1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewSchool1 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_school_2;
      ImageView ivVipBuyNewSchool2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewSchool2 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_school_3;
      ImageView ivVipBuyNewSchool3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewSchool3 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_school_4;
      ImageView ivVipBuyNewSchool4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewSchool4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the child
      // lookups have passed.
      return new VipBuyNewSchoolBinding((RelativeLayout) rootView, ivVipBuyNewSchool1,
          ivVipBuyNewSchool2, ivVipBuyNewSchool3, ivVipBuyNewSchool4, tvTitle, view);
    }
    // id still holds the failed lookup's id; if only tv_title is absent, the four image lookups
    // pass and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
