/*
 * Binds a layout with a RelativeLayout root holding a title text and a ContentViewPager. inflate
 * inflates the layout and calls bind. bind finds tv_title and then viewPagerSe, and throws naming
 * the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.view.ContentViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBuyNewCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * ContentViewPager is a project view class; the binding only stores it, so the caller sets its
   * adapter and pages.
   */
  @NonNull
  public final ContentViewPager viewPagerSe;

  private VipBuyNewCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull ContentViewPager viewPagerSe) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewPagerSe = viewPagerSe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached, and the caller decides where to add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_buy_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyNewCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The ID constant is R.id.tv_title, so a missing title is reported under tv_title rather
      // than the field name tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerSe;
      ContentViewPager viewPagerSe = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSe == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type fails here with a
      // ClassCastException after both lookups succeed.
      return new VipBuyNewCommentBinding((RelativeLayout) rootView, tvTitle, viewPagerSe);
    }
    // For a missing pager, the message ends in ":id/viewPagerSe", since id was last set to that
    // constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
