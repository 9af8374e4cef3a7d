/*
 * Binds the vip_buy_new_class layout to typed fields: three image views and three numbered title
 * and content pairs, plus one overall title text view. inflate builds the tree from the layout and
 * delegates to bind. bind checks the ten ids in a fixed order and builds the instance only if none
 * is missing. getRoot returns the LinearLayout that bind received, which callers place on screen.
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

import com.norrizo.R;

public final class VipBuyNewClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three image fields and the numbered title and content fields below share the suffixes 1 to
   * 3. Fields with the same number come from ids with that same number, such as
   * iv_vip_buy_new_course_2, tv_class_title_2 and tv_class_content_2.
   */
  @NonNull
  public final ImageView ivVipBuyNewCourse1;

  @NonNull
  public final ImageView ivVipBuyNewCourse2;

  @NonNull
  public final ImageView ivVipBuyNewCourse3;

  @NonNull
  public final TextView tvClassContent1;

  @NonNull
  public final TextView tvClassContent2;

  @NonNull
  public final TextView tvClassContent3;

  @NonNull
  public final TextView tvClassTitle1;

  @NonNull
  public final TextView tvClassTitle2;

  @NonNull
  public final TextView tvClassTitle3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so an instance exists only after bind has found every one of the
   * ten children.
   */
  private VipBuyNewClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipBuyNewCourse1, @NonNull ImageView ivVipBuyNewCourse2,
      @NonNull ImageView ivVipBuyNewCourse3, @NonNull TextView tvClassContent1,
      @NonNull TextView tvClassContent2, @NonNull TextView tvClassContent3,
      @NonNull TextView tvClassTitle1, @NonNull TextView tvClassTitle2,
      @NonNull TextView tvClassTitle3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVipBuyNewCourse1 = ivVipBuyNewCourse1;
    this.ivVipBuyNewCourse2 = ivVipBuyNewCourse2;
    this.ivVipBuyNewCourse3 = ivVipBuyNewCourse3;
    this.tvClassContent1 = tvClassContent1;
    this.tvClassContent2 = tvClassContent2;
    this.tvClassContent3 = tvClassContent3;
    this.tvClassTitle1 = tvClassTitle1;
    this.tvClassTitle2 = tvClassTitle2;
    this.tvClassTitle3 = tvClassTitle3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it. The
    // addView below does the attaching, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_buy_new_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its id.
    int id;
    // Ids are tried images first, then contents, then titles, then tv_title. For example, a tree
    // missing both tv_class_title_2 and tv_title reports only tv_class_title_2.
    missingId: {
      // The snake_case resource ids map onto camelCase fields; for example,
      // R.id.iv_vip_buy_new_course_1 fills ivVipBuyNewCourse1.
      id = R.id.iv_vip_buy_new_course_1;
      ImageView ivVipBuyNewCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewCourse1 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_course_2;
      ImageView ivVipBuyNewCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewCourse2 == null) {
        break missingId;
      }

      id = R.id.iv_vip_buy_new_course_3;
      ImageView ivVipBuyNewCourse3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBuyNewCourse3 == null) {
        break missingId;
      }

      id = R.id.tv_class_content_1;
      TextView tvClassContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassContent1 == null) {
        break missingId;
      }

      id = R.id.tv_class_content_2;
      TextView tvClassContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassContent2 == null) {
        break missingId;
      }

      id = R.id.tv_class_content_3;
      TextView tvClassContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassContent3 == null) {
        break missingId;
      }

      id = R.id.tv_class_title_1;
      TextView tvClassTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_class_title_2;
      TextView tvClassTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_class_title_3;
      TextView tvClassTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching rootView's declared
      // type.
      return new VipBuyNewClassBinding((LinearLayout) rootView, ivVipBuyNewCourse1,
          ivVipBuyNewCourse2, ivVipBuyNewCourse3, tvClassContent1, tvClassContent2, tvClassContent3,
          tvClassTitle1, tvClassTitle2, tvClassTitle3, tvTitle);
    }
    // The resource name gives the full package:id/entry form, so the message identifies which
    // numbered view, for example tv_class_content_3, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
