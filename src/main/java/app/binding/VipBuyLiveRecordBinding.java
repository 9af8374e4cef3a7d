/*
 * Binds the live record card for the VIP purchase screen, a ConstraintLayout holding a
 * Placeholder, a TopCropImageView avatar, a background image and three texts. inflate builds the
 * layout unattached and passes its root to bind. bind resolves the six children in order, starting
 * with the Placeholder, and throws on the first absent one. The resource ids use underscores, such
 * as image_avatar, while the fields use camel case.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.TopCropImageView;

public final class VipBuyLiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Placeholder. It is bound like the other views and must exist in the
   * layout.
   */
  @NonNull
  public final Placeholder holder;

  @NonNull
  public final TopCropImageView imageAvatar;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private VipBuyLiveRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Placeholder holder,
      @NonNull TopCropImageView imageAvatar, @NonNull ImageView imageBg, @NonNull TextView tvAll,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.holder = holder;
    this.imageAvatar = imageAvatar;
    this.imageBg = imageBg;
    this.tvAll = tvAll;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.vip_buy_new_live_record, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyLiveRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.holder;
      Placeholder holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // The id used is image_avatar, while the field is imageAvatar, so a layout edit must keep
      // the underscore form.
      id = R.id.image_avatar;
      TopCropImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new VipBuyLiveRecordBinding((ConstraintLayout) rootView, holder, imageAvatar, imageBg,
          tvAll, tvContent, tvTitle);
    }
    // The name comes from the layout id, so a missing avatar reports a name ending in
    // id/image_avatar rather than imageAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
