/*
 * Holds typed references to the views of the activity_guide_buy_plus layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and hands its root to bind, which is
 * also the entry point when the view tree already exists. bind looks up every required child id in
 * a fixed order and passes the results to the private constructor. A binding object exists only
 * when every lookup succeeds, so each public field is non-null and never reassigned. A missing id
 * ends bind with a NullPointerException naming that id, and a root of another class fails on the
 * cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.guide.view.PlusItemLayout;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.MyListView;
import com.norrizo.view.SCTextView;

/**
 * Instances come only from bind, because the constructor is private. The view fields are public
 * and final, so callers read views directly instead of through getters.
 */
public final class ActivityGuideBuyPlusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout, so a
   * layout whose root has another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buyChaoMenuView;

  @NonNull
  public final ImageView buyChaoPlusView;

  @NonNull
  public final TextView buyNowView;

  @NonNull
  public final LinearLayout buyUserLayout;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView codeValueView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView gainRecyclerView;

  @NonNull
  public final TextView gainTitleView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView priceView;

  /**
   * The class of this field, like that of CircleImageView, SCTextView, MyListView and RecyclerView
   * fields, is enforced only by the cast Java inserts when bind assigns the generic
   * findChildViewById result. A view of another class under this id throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final PlusItemLayout productItemLayout;

  @NonNull
  public final TextView protocolView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tileLeftView;

  @NonNull
  public final SCTextView timeLeftBottomView;

  @NonNull
  public final LinearLayout timeLeftLayout;

  @NonNull
  public final RelativeLayout toolBar;

  /**
   * Declared as plain View, so a view of any class under toolBarBgView satisfies bind.
   */
  @NonNull
  public final View toolBarBgView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userPlusMessageView;

  @NonNull
  public final MyListView vipPrivilegeListView;

  @NonNull
  public final TextView vipPrivilegeTitleView;

  @NonNull
  public final LinearLayout vipTimeLeftBottomLayout;

  /**
   * Called only by bind, after every lookup has returned non-null, and it stores each reference
   * without further checks. Many parameters share the type TextView or LinearLayout, so two
   * swapped arguments in the call at the end of bind would still compile and silently wire the
   * wrong view to a field.
   */
  private ActivityGuideBuyPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull ImageView bgView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buyChaoMenuView,
      @NonNull ImageView buyChaoPlusView, @NonNull TextView buyNowView,
      @NonNull LinearLayout buyUserLayout, @NonNull TextView buyView,
      @NonNull TextView codeValueView, @NonNull TextView codeView,
      @NonNull LinearLayout contentView, @NonNull RecyclerView gainRecyclerView,
      @NonNull TextView gainTitleView, @NonNull ImageView iconBack, @NonNull TextView priceView,
      @NonNull PlusItemLayout productItemLayout, @NonNull TextView protocolView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tileLeftView,
      @NonNull SCTextView timeLeftBottomView, @NonNull LinearLayout timeLeftLayout,
      @NonNull RelativeLayout toolBar, @NonNull View toolBarBgView,
      @NonNull TextView userNameView, @NonNull TextView userPlusMessageView,
      @NonNull MyListView vipPrivilegeListView, @NonNull TextView vipPrivilegeTitleView,
      @NonNull LinearLayout vipTimeLeftBottomLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.buyChaoMenuView = buyChaoMenuView;
    this.buyChaoPlusView = buyChaoPlusView;
    this.buyNowView = buyNowView;
    this.buyUserLayout = buyUserLayout;
    this.buyView = buyView;
    this.codeValueView = codeValueView;
    this.codeView = codeView;
    this.contentView = contentView;
    this.gainRecyclerView = gainRecyclerView;
    this.gainTitleView = gainTitleView;
    this.iconBack = iconBack;
    this.priceView = priceView;
    this.productItemLayout = productItemLayout;
    this.protocolView = protocolView;
    this.scrollView = scrollView;
    this.tileLeftView = tileLeftView;
    this.timeLeftBottomView = timeLeftBottomView;
    this.timeLeftLayout = timeLeftLayout;
    this.toolBar = toolBar;
    this.toolBarBgView = toolBarBgView;
    this.userNameView = userNameView;
    this.userPlusMessageView = userPlusMessageView;
    this.vipPrivilegeListView = vipPrivilegeListView;
    this.vipPrivilegeTitleView = vipPrivilegeTitleView;
    this.vipTimeLeftBottomLayout = vipTimeLeftBottomLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot: it returns the same instance bind received, already
   * typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent; its layout_
   * attributes take effect only once the view is added to some container.
   */
  @NonNull
  public static ActivityGuideBuyPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBuyPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when a parent is given. The parent then only supplies
    // LayoutParams for the root, and LayoutInflater returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_guide_buy_plus, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this throws
      // NullPointerException, so attaching requires a parent. The view is added before bind runs,
      // so if bind throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBuyPlusBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    // Labeled block used as a jump target. Each lookup that returns null breaks out to the throw
    // after the block, and only falling through every check reaches the return inside it. The
    // label shares its name with a later String local, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The lookups stop at the first null, so if both bgView and
      // priceView are absent, the break happens at bgView and the message names only bgView.
      CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyChaoMenuView;
      LinearLayout buyChaoMenuView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoMenuView == null) {
        break missingId;
      }

      id = R.id.buyChaoPlusView;
      ImageView buyChaoPlusView = ViewBindings.findChildViewById(rootView, id);
      if (buyChaoPlusView == null) {
        break missingId;
      }

      id = R.id.buyNowView;
      TextView buyNowView = ViewBindings.findChildViewById(rootView, id);
      if (buyNowView == null) {
        break missingId;
      }

      id = R.id.buyUserLayout;
      LinearLayout buyUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyUserLayout == null) {
        break missingId;
      }

      id = R.id.buyView;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.codeValueView;
      TextView codeValueView = ViewBindings.findChildViewById(rootView, id);
      if (codeValueView == null) {
        break missingId;
      }

      id = R.id.codeView;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.gainRecyclerView;
      RecyclerView gainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gainRecyclerView == null) {
        break missingId;
      }

      id = R.id.gainTitleView;
      TextView gainTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gainTitleView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productItemLayout;
      PlusItemLayout productItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (productItemLayout == null) {
        break missingId;
      }

      id = R.id.protocolView;
      TextView protocolView = ViewBindings.findChildViewById(rootView, id);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tileLeftView;
      TextView tileLeftView = ViewBindings.findChildViewById(rootView, id);
      if (tileLeftView == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomView;
      SCTextView timeLeftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftBottomView == null) {
        break missingId;
      }

      id = R.id.timeLeftLayout;
      LinearLayout timeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarBgView;
      View toolBarBgView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBgView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.userPlusMessageView;
      TextView userPlusMessageView = ViewBindings.findChildViewById(rootView, id);
      if (userPlusMessageView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeListView;
      MyListView vipPrivilegeListView = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeListView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeTitleView;
      TextView vipPrivilegeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeTitleView == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftBottomLayout;
      LinearLayout vipTimeLeftBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeLeftBottomLayout == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The RelativeLayout cast runs after the child
      // lookups, so a root of the wrong class with all children present fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityGuideBuyPlusBinding((RelativeLayout) rootView, avatarView, bgView,
          bottomLayout, buyChaoMenuView, buyChaoPlusView, buyNowView, buyUserLayout, buyView,
          codeValueView, codeView, contentView, gainRecyclerView, gainTitleView, iconBack,
          priceView, productItemLayout, protocolView, scrollView, tileLeftView, timeLeftBottomView,
          timeLeftLayout, toolBar, toolBarBgView, userNameView, userPlusMessageView,
          vipPrivilegeListView, vipPrivilegeTitleView, vipTimeLeftBottomLayout);
    }
    // getResourceName gives the package:type/name form, e.g. com.norrizo:id/priceView, which
    // makes the message readable. It throws Resources.NotFoundException if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all or nothing: no partial binding is returned, and the views found before the
    // missing one are dropped. Because both inflate overloads end in bind, they throw this too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
