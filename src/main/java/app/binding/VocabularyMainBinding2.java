/*
 * Gives typed access to the vocabulary main screen: a FrameLayout root with several ImageViews, a
 * ShadowLayout, a plain View, LinearLayouts, a RelativeLayout, a TextView, a MySlidingTabLayout
 * and a ViewPager. inflate builds the tree from the layout resource, and bind finds all thirteen
 * children by id, one at a time in field order. The first missing child ends the search and is
 * reported by resource name in a NullPointerException. Callers either get a holder with every
 * field non-null or no holder at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;
import com.norrizo.view.MySlidingTabLayout;
import com.norrizo.view.shadow.ShadowLayout;

public final class VocabularyMainBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView iconBack;

  /**
   * Typed as a plain View, so any view class under this id is accepted; callers who need a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View moreHintView;

  @NonNull
  public final ShadowLayout moreView;

  @NonNull
  public final LinearLayout selectTypeLayout;

  /**
   * bind only checks that this tab layout is present and of this type; it does not connect it to
   * viewPager.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView typeTitleView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout vocabularyCollectView;

  @NonNull
  public final LinearLayout vocabularyHanziView;

  @NonNull
  public final ImageView vocabularyMore;

  @NonNull
  public final ImageView vocabularySearch;

  /**
   * Private, so instances exist only through bind, once all thirteen lookups have succeeded.
   */
  private VocabularyMainBinding2(@NonNull FrameLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView iconBack, @NonNull View moreHintView, @NonNull ShadowLayout moreView,
      @NonNull LinearLayout selectTypeLayout, @NonNull MySlidingTabLayout slidingTabLayout,
      @NonNull RelativeLayout toolBar, @NonNull TextView typeTitleView,
      @NonNull ViewPager viewPager, @NonNull LinearLayout vocabularyCollectView,
      @NonNull LinearLayout vocabularyHanziView, @NonNull ImageView vocabularyMore,
      @NonNull ImageView vocabularySearch) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iconBack = iconBack;
    this.moreHintView = moreHintView;
    this.moreView = moreView;
    this.selectTypeLayout = selectTypeLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.toolBar = toolBar;
    this.typeTitleView = typeTitleView;
    this.viewPager = viewPager;
    this.vocabularyCollectView = vocabularyCollectView;
    this.vocabularyHanziView = vocabularyHanziView;
    this.vocabularyMore = vocabularyMore;
    this.vocabularySearch = vocabularySearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyMainBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's own layout_width and layout_height from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyMainBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching follows by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vocabulary_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyMainBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup resets id first, so on a break id names exactly the view that failed; with
      // bgView present and iconBack absent, the message names iconBack.
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.moreHintView;
      // The lookup is generic and the target is a plain View, so no type check happens here,
      // unlike the typed lookups, which throw ClassCastException on a mismatch.
      View moreHintView = ViewBindings.findChildViewById(rootView, id);
      if (moreHintView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ShadowLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.selectTypeLayout;
      LinearLayout selectTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeLayout == null) {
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

      id = R.id.typeTitleView;
      TextView typeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vocabularyCollectView;
      LinearLayout vocabularyCollectView = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyCollectView == null) {
        break missingId;
      }

      id = R.id.vocabularyHanziView;
      LinearLayout vocabularyHanziView = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyHanziView == null) {
        break missingId;
      }

      id = R.id.vocabularyMore;
      ImageView vocabularyMore = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyMore == null) {
        break missingId;
      }

      id = R.id.vocabularySearch;
      ImageView vocabularySearch = ViewBindings.findChildViewById(rootView, id);
      if (vocabularySearch == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded, and it throws
      // ClassCastException for any other root type.
      return new VocabularyMainBinding2((FrameLayout) rootView, bgView, iconBack, moreHintView,
          moreView, selectTypeLayout, slidingTabLayout, toolBar, typeTitleView, viewPager,
          vocabularyCollectView, vocabularyHanziView, vocabularyMore, vocabularySearch);
    }
    // The name reads package:type/entry, e.g. "com.norrizo:id/viewPager" when the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
