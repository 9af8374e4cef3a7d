/*
 * Binds vip_buy_new_train: a RelativeLayout root with ten required children. These are three
 * numbered images, the text tv_title, and three numbered train-content and train-title texts. The
 * layout ids are snake_case and the fields camelCase, so iv_vip_buy_new_train_1 appears as
 * ivVipBuyNewTrain1. Renaming an id therefore means changing both the R.id reference and the
 * matching field. inflate builds the tree and bind checks every child, throwing with the name of
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipBuyNewTrainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivVipBuyNewTrain1;

  public final ImageView ivVipBuyNewTrain2;

  public final ImageView ivVipBuyNewTrain3;

  public final TextView tvTitle;

  public final TextView tvTrainContent1;

  public final TextView tvTrainContent2;

  public final TextView tvTrainContent3;

  public final TextView tvTrainTitle1;

  public final TextView tvTrainTitle2;

  public final TextView tvTrainTitle3;

  /**
   * Private. Three ImageView and seven TextView arguments share types, so their order against the
   * fields matters and a swap would still compile.
   */
  private VipBuyNewTrainBinding(RelativeLayout rootView,
      ImageView ivVipBuyNewTrain1, ImageView ivVipBuyNewTrain2,
      ImageView ivVipBuyNewTrain3, TextView tvTitle,
      TextView tvTrainContent1, TextView tvTrainContent2,
      TextView tvTrainContent3, TextView tvTrainTitle1,
      TextView tvTrainTitle2, TextView tvTrainTitle3) {
    this.rootView = rootView;
    this.ivVipBuyNewTrain1 = ivVipBuyNewTrain1;
    this.ivVipBuyNewTrain2 = ivVipBuyNewTrain2;
    this.ivVipBuyNewTrain3 = ivVipBuyNewTrain3;
    this.tvTitle = tvTitle;
    this.tvTrainContent1 = tvTrainContent1;
    this.tvTrainContent2 = tvTrainContent2;
    this.tvTrainContent3 = tvTrainContent3;
    this.tvTrainTitle1 = tvTrainTitle1;
    this.tvTrainTitle2 = tvTrainTitle2;
    this.tvTrainTitle3 = tvTrainTitle3;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VipBuyNewTrainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VipBuyNewTrainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, addView adds the root once
    // and the parent must be non-null.
    View root = inflater.inflate(R.layout.vip_buy_new_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VipBuyNewTrainBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks run through images 1 to 3, tv_title, contents 1 to 3, then titles 1 to 3. If
      // tv_train_content_2 and tv_train_title_1 are both missing, the message names
      // tv_train_content_2.
      id = R.id.iv_vip_buy_new_train_1;
      // The assignment checks the class, so an element that is not an ImageView throws
      // ClassCastException before the null check.
      ImageView ivVipBuyNewTrain1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewTrain1 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_train_2;
      ImageView ivVipBuyNewTrain2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewTrain2 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_train_3;
      ImageView ivVipBuyNewTrain3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewTrain3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_content_1;
      TextView tvTrainContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainContent1 == null) {
        break missingId;
      }

      id = R.id.tv_train_content_2;
      TextView tvTrainContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainContent2 == null) {
        break missingId;
      }

      id = R.id.tv_train_content_3;
      TextView tvTrainContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainContent3 == null) {
        break missingId;
      }

      id = R.id.tv_train_title_1;
      TextView tvTrainTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_train_title_2;
      TextView tvTrainTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_train_title_3;
      TextView tvTrainTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTitle3 == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, not the lookup order above: tvTitle comes before
      // the contents, and the titles come last.
      return new VipBuyNewTrainBinding((RelativeLayout) rootView, ivVipBuyNewTrain1,
          ivVipBuyNewTrain2, ivVipBuyNewTrain3, tvTitle, tvTrainContent1, tvTrainContent2,
          tvTrainContent3, tvTrainTitle1, tvTrainTitle2, tvTrainTitle3);
    }
    // Converts the id left by the break into package:id/name form; a missing third image yields a
    // message ending in id/iv_vip_buy_new_train_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
