/*
 * Binds the item_intro_se layout, a LinearLayout that holds a title text and a ContentViewPager.
 * inflate builds the views and passes the root to bind. bind looks up both children and throws if
 * either is absent, naming whichever comes first in the order title, then pager.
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

public final class ItemIntroSeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleSe;

  /**
   * The lookup casts to this custom pager type, so the view under this id must be this class or a
   * subclass.
   */
  @NonNull
  public final ContentViewPager viewPagerSe;

  private ItemIntroSeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleSe,
      @NonNull ContentViewPager viewPagerSe) {
    this.rootView = rootView;
    this.titleSe = titleSe;
    this.viewPagerSe = viewPagerSe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroSeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the explicit addView runs just when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_intro_se, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroSeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.titleSe;
      TextView titleSe = ViewBindings.findChildViewById(rootView, id);
      if (titleSe == null) {
        break missingId;
      }

      id = R.id.viewPagerSe;
      ContentViewPager viewPagerSe = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSe == null) {
        break missingId;
      }

      return new ItemIntroSeBinding((LinearLayout) rootView, titleSe, viewPagerSe);
    }
    // Reached only by a break; if titleSe is missing, this reports its id and viewPagerSe is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
