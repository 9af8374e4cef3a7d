/*
 * Gives typed access to two TextViews and a ContentViewPager under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind. bind looks the three views up one by one
 * and either builds the binding or throws at the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.view.ContentViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroDreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleDream;

  @NonNull
  public final TextView titleDreamSub;

  @NonNull
  public final ContentViewPager viewPagerDream;

  /**
   * Private, so instances come only from bind after all three lookups have returned non-null
   * views.
   */
  private IntroDreamBinding(@NonNull LinearLayout rootView, @NonNull TextView titleDream,
      @NonNull TextView titleDreamSub, @NonNull ContentViewPager viewPagerDream) {
    this.rootView = rootView;
    this.titleDream = titleDream;
    this.titleDreamSub = titleDreamSub;
    this.viewPagerDream = viewPagerDream;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_intro_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroDreamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after any break it holds exactly the id that failed. That
    // lets one throw below serve every check.
    missingId: {
      id = R.id.titleDream;
      TextView titleDream = ViewBindings.findChildViewById(rootView, id);
      if (titleDream == null) {
        break missingId;
      }

      id = R.id.titleDreamSub;
      // Example: titleDream is found but titleDreamSub is absent. The break leaves id at
      // titleDreamSub's id, and viewPagerDream is never searched.
      TextView titleDreamSub = ViewBindings.findChildViewById(rootView, id);
      if (titleDreamSub == null) {
        break missingId;
      }

      id = R.id.viewPagerDream;
      // A view with this id but of another class throws ClassCastException on assignment instead
      // of taking the break.
      ContentViewPager viewPagerDream = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDream == null) {
        break missingId;
      }

      return new IntroDreamBinding((LinearLayout) rootView, titleDream, titleDreamSub,
          viewPagerDream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
