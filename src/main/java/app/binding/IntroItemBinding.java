/*
 * Binds the two child views of the item_intro_ih layout, a TextView and a
 * HorizontalInfiniteCycleViewPager, under a LinearLayout root. Both inflate overloads inflate
 * without attaching, optionally add the root to the parent, and finish in bind. bind looks the
 * children up by ID and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleIh;

  /**
   * Third-party infinite-cycle pager; the layout must declare this exact class under viewPagerIh,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final HorizontalInfiniteCycleViewPager viewPagerIh;

  private IntroItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleIh,
      @NonNull HorizontalInfiniteCycleViewPager viewPagerIh) {
    this.rootView = rootView;
    this.titleIh = titleIh;
    this.viewPagerIh = viewPagerIh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters without attaching, so
    // the addView below attaches the view only once; that call also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_intro_ih, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.titleIh;
      TextView titleIh = ViewBindings.findChildViewById(rootView, id);
      if (titleIh == null) {
        break missingId;
      }

      id = R.id.viewPagerIh;
      HorizontalInfiniteCycleViewPager viewPagerIh = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIh == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must itself be a LinearLayout for this cast to pass.
      return new IntroItemBinding((LinearLayout) rootView, titleIh, viewPagerIh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
