/*
 * Binds the special practice screen: current, title and total texts, back, more and planSpeed
 * images, a SeekBar and a ViewPager. inflate builds the layout unattached and passes its root to
 * bind. bind checks all eight children in declaration order and fails on the first absent one. The
 * private constructor receives only non-null views, so callers can use every public field without
 * null checks. getRoot returns the same LinearLayout that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HskSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exrCurrentView;

  @NonNull
  public final TextView exrTitleView;

  @NonNull
  public final TextView exrTotalView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final ImageView planSpeed;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ViewPager viewPager;

  private HskSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView exrCurrentView,
      @NonNull TextView exrTitleView, @NonNull TextView exrTotalView, @NonNull ImageView iconBack,
      @NonNull ImageView moreView, @NonNull ImageView planSpeed, @NonNull SeekBar seekBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.exrCurrentView = exrCurrentView;
    this.exrTitleView = exrTitleView;
    this.exrTotalView = exrTotalView;
    this.iconBack = iconBack;
    this.moreView = moreView;
    this.planSpeed = planSpeed;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the view is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind casts; attaching afterwards
    // keeps that return value unchanged.
    View root = inflater.inflate(R.layout.activity_hskk_special, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskSpecialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only the first absent child is reported, because each failed lookup leaves the block at once
    // with id set to that child.
    missingId: {
      id = R.id.exrCurrentView;
      TextView exrCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (exrCurrentView == null) {
        break missingId;
      }

      id = R.id.exrTitleView;
      TextView exrTitleView = ViewBindings.findChildViewById(rootView, id);
      if (exrTitleView == null) {
        break missingId;
      }

      id = R.id.exrTotalView;
      TextView exrTotalView = ViewBindings.findChildViewById(rootView, id);
      if (exrTotalView == null) {
        break missingId;
      }

      // The lookups switch here from the three TextViews to the three ImageViews. A null result
      // stops the search even when later views exist.
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.planSpeed;
      ImageView planSpeed = ViewBindings.findChildViewById(rootView, id);
      if (planSpeed == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, so a layout whose root is another type fails here with
      // ClassCastException.
      return new HskSpecialBinding((LinearLayout) rootView, exrCurrentView, exrTitleView,
          exrTotalView, iconBack, moreView, planSpeed, seekBar, viewPager);
    }
    // For example, a layout that lacks only seekBar ends here with id set to seekBar, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
