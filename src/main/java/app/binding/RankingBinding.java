/*
 * Binds the f_ranking layout, whose root is a RelativeLayout, to nineteen typed child views: four
 * plain Views, five TextViews named menu1 to menu5, the rankGroupLayout and rankingMain widgets, a
 * MySlidingTabLayout, a LinearLayout and a ViewPager. Creation follows the same path as the other
 * bindings: inflate without attaching, optionally add the root to the parent, then bind. bind
 * looks up each ID in a fixed order and either builds the object or throws a NullPointerException
 * naming the first ID it cannot find. The binding holds no other state and does not link the tab
 * layout to the pager; that is left to callers.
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
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;
import com.norrizo.view.MySlidingTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the LinearLayout-rooted bindings, this one returns a RelativeLayout from getRoot.
 */
public final class RankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any widget class placed under this ID in the layout satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * menu1 through menu5 are separate fields and are not grouped into an array here, so code that
   * handles all of them must name each one.
   */
  @NonNull
  public final TextView menu1;

  @NonNull
  public final TextView menu2;

  @NonNull
  public final TextView menu3;

  @NonNull
  public final TextView menu4;

  @NonNull
  public final TextView menu5;

  @NonNull
  public final LinearLayout rankGroupLayout;

  /**
   * CircleImageView from the app's own view package; the layout must use this class under
   * rankingMainAvatar.
   */
  @NonNull
  public final CircleImageView rankingMainAvatar;

  @NonNull
  public final TextView rankingMainContentValue;

  @NonNull
  public final TextView rankingMainFollowMe;

  @NonNull
  public final TextView rankingMainIndex;

  @NonNull
  public final TextView rankingMainName;

  @NonNull
  public final ImageView rankingMainStar;

  /**
   * App-specific tab strip; it is bound here but not connected to viewPager.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final LinearLayout topMenu;

  /**
   * androidx ViewPager; this binding sets no adapter on it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor fed only by bind, so every field is non-null once an instance exists.
   */
  private RankingBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView menu1,
      @NonNull TextView menu2, @NonNull TextView menu3, @NonNull TextView menu4,
      @NonNull TextView menu5, @NonNull LinearLayout rankGroupLayout,
      @NonNull CircleImageView rankingMainAvatar, @NonNull TextView rankingMainContentValue,
      @NonNull TextView rankingMainFollowMe, @NonNull TextView rankingMainIndex,
      @NonNull TextView rankingMainName, @NonNull ImageView rankingMainStar,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull LinearLayout topMenu,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.menu5 = menu5;
    this.rankGroupLayout = rankGroupLayout;
    this.rankingMainAvatar = rankingMainAvatar;
    this.rankingMainContentValue = rankingMainContentValue;
    this.rankingMainFollowMe = rankingMainFollowMe;
    this.rankingMainIndex = rankingMainIndex;
    this.rankingMainName = rankingMainName;
    this.rankingMainStar = rankingMainStar;
    this.slidingTabLayout = slidingTabLayout;
    this.topMenu = topMenu;
    this.viewPager = viewPager;
  }

  /**
   * Covariant return of the RelativeLayout root, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and the layout parameters from its XML are not
   * applied.
   */
  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never attaches the view; the explicit
    // addView is the single attach point.
    View root = inflater.inflate(R.layout.f_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the nineteen IDs in declaration order. For example, if only line3 were absent, the
   * lookups for line1 and line2 pass, id stays at R.id.line3, the error names it, and no later ID
   * is checked.
   */
  @NonNull
  public static RankingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.line1;
      // Declared as View, so the generic result of findChildViewById needs no narrower type and
      // cannot fail a cast.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.menu1;
      TextView menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      TextView menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      TextView menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      TextView menu4 = ViewBindings.findChildViewById(rootView, id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.menu5;
      TextView menu5 = ViewBindings.findChildViewById(rootView, id);
      if (menu5 == null) {
        break missingId;
      }

      id = R.id.rankGroupLayout;
      LinearLayout rankGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankGroupLayout == null) {
        break missingId;
      }

      id = R.id.rankingMainAvatar;
      CircleImageView rankingMainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rankingMainAvatar == null) {
        break missingId;
      }

      id = R.id.rankingMainContentValue;
      TextView rankingMainContentValue = ViewBindings.findChildViewById(rootView, id);
      if (rankingMainContentValue == null) {
        break missingId;
      }

      id = R.id.rankingMainFollowMe;
      TextView rankingMainFollowMe = ViewBindings.findChildViewById(rootView, id);
      if (rankingMainFollowMe == null) {
        break missingId;
      }

      id = R.id.rankingMainIndex;
      TextView rankingMainIndex = ViewBindings.findChildViewById(rootView, id);
      if (rankingMainIndex == null) {
        break missingId;
      }

      id = R.id.rankingMainName;
      TextView rankingMainName = ViewBindings.findChildViewById(rootView, id);
      if (rankingMainName == null) {
        break missingId;
      }

      id = R.id.rankingMainStar;
      ImageView rankingMainStar = ViewBindings.findChildViewById(rootView, id);
      if (rankingMainStar == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All lookups passed; the root must be a RelativeLayout, or this cast throws a
      // ClassCastException before any binding exists.
      return new RankingBinding((RelativeLayout) rootView, line1, line2, line3, line4, menu1, menu2,
          menu3, menu4, menu5, rankGroupLayout, rankingMainAvatar, rankingMainContentValue,
          rankingMainFollowMe, rankingMainIndex, rankingMainName, rankingMainStar, slidingTabLayout,
          topMenu, viewPager);
    }
    // Converts the failing numeric ID into its full resource name so the message identifies the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
