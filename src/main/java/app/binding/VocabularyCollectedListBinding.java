/*
 * Binds the activity_vocabulary_collected_list layout: a RelativeLayout root holding a back icon,
 * two text views, a tab strip and a pager. Both inflate overloads end in bind. bind finds the five
 * children by id in order and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MySlidingTabLayout;
import com.norrizo.view.NoScrollViewPager;

public final class VocabularyCollectedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final ImageView iconBack;

  /**
   * The tab strip and the pager below are only located here; linking one to the other is left to
   * the code that uses this binding.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView startTest;

  @NonNull
  public final NoScrollViewPager viewPager;

  private VocabularyCollectedListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView editView, @NonNull ImageView iconBack,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull TextView startTest,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.editView = editView;
    this.iconBack = iconBack;
    this.slidingTabLayout = slidingTabLayout;
    this.startTest = startTest;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyCollectedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyCollectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters, and a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_vocabulary_collected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyCollectedListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.editView;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.startTest;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup. If it succeeds, the constructor runs; if not, id still holds
      // R.id.viewPager for the message.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise a ClassCastException is thrown instead
      // of the missing-view error.
      return new VocabularyCollectedListBinding((RelativeLayout) rootView, editView, iconBack,
          slidingTabLayout, startTest, viewPager);
    }
    // Example: editView found but iconBack missing leaves id at R.id.iconBack, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
