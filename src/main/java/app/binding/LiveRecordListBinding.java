/*
 * Binds layout R.layout.activity_live_record_list, whose root is a ConstraintLayout, to thirteen
 * typed views. Among them are a MySlidingTabLayout, a ViewPager and three views typed only as
 * View. inflate creates the tree and calls bind, and bind can also be called directly on a tree
 * inflated elsewhere. Either way, bind requires every view to be present and builds the binding
 * through the private constructor. A single absent view makes it throw instead, naming that view's
 * resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.MySlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for view and viewBg.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Fields tvBuy, tvContent, tvPriceOff and tvTitle are looked up under the ids tv_buy,
   * tv_content, tv_price_off and tv_title, which is why their names differ from the fields.
   */
  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPriceOff;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewPager;

  private LiveRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconRight, @NonNull View line,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolBarTitle, @NonNull TextView tvBuy, @NonNull TextView tvContent,
      @NonNull TextView tvPriceOff, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.line = line;
    this.slidingTabLayout = slidingTabLayout;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvPriceOff = tvPriceOff;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; attaching is done by addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price_off;
      TextView tvPriceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOff == null) {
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

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new LiveRecordListBinding((ConstraintLayout) rootView, iconBack, iconRight, line,
          slidingTabLayout, toolBar, toolBarTitle, tvBuy, tvContent, tvPriceOff, tvTitle, view,
          viewBg, viewPager);
    }
    // Example: if every lookup succeeds up to tvContent but tv_price_off is absent, id holds
    // R.id.tv_price_off at the break. The message names tv_price_off, and tv_title, view, view_bg
    // and viewPager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
