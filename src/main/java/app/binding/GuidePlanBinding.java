/*
 * Wraps the inflated activity_guide_plan layout, whose root is a RelativeLayout, and exposes its
 * eighteen required child views as final fields. Both inflate overloads end in bind, and callers
 * with an existing root can call bind directly. bind looks up each child by id in a fixed order.
 * It calls the private constructor only if every lookup succeeds; otherwise the first missing id
 * becomes a NullPointerException that names the resource. The fields never change after
 * construction, and no other state is kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ContentViewPager;

public final class GuidePlanBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutYouLayout;

  @NonNull
  public final TextView aboutYouTitleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final RecyclerView collegeRecyclerView;

  @NonNull
  public final TextView collegeTitleView;

  /**
   * Found by the same id lookup as the plain widgets. A view with this id that is not a
   * ContentViewPager makes bind fail with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ContentViewPager commentPager;

  @NonNull
  public final TextView commentTitleView;

  @NonNull
  public final TextView dayFormatView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView levelMessageView;

  @NonNull
  public final RelativeLayout levelTagLayout;

  @NonNull
  public final LinearLayout mandatoryPlanLayout;

  @NonNull
  public final TextView mandatoryPlanTipsView;

  @NonNull
  public final TextView mandatoryPlanTitleView;

  @NonNull
  public final RecyclerView studyContentRecyclerView;

  @NonNull
  public final TextView studyContentTitleView;

  @NonNull
  public final TextView tagHSKLevelView;

  @NonNull
  public final TextView topMessageView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor itself only stores the references.
   */
  private GuidePlanBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutYouLayout,
      @NonNull TextView aboutYouTitleView, @NonNull TextView actionView,
      @NonNull RecyclerView collegeRecyclerView, @NonNull TextView collegeTitleView,
      @NonNull ContentViewPager commentPager, @NonNull TextView commentTitleView,
      @NonNull TextView dayFormatView, @NonNull ImageView iconBack,
      @NonNull TextView levelMessageView, @NonNull RelativeLayout levelTagLayout,
      @NonNull LinearLayout mandatoryPlanLayout, @NonNull TextView mandatoryPlanTipsView,
      @NonNull TextView mandatoryPlanTitleView, @NonNull RecyclerView studyContentRecyclerView,
      @NonNull TextView studyContentTitleView, @NonNull TextView tagHSKLevelView,
      @NonNull TextView topMessageView) {
    this.rootView = rootView;
    this.aboutYouLayout = aboutYouLayout;
    this.aboutYouTitleView = aboutYouTitleView;
    this.actionView = actionView;
    this.collegeRecyclerView = collegeRecyclerView;
    this.collegeTitleView = collegeTitleView;
    this.commentPager = commentPager;
    this.commentTitleView = commentTitleView;
    this.dayFormatView = dayFormatView;
    this.iconBack = iconBack;
    this.levelMessageView = levelMessageView;
    this.levelTagLayout = levelTagLayout;
    this.mandatoryPlanLayout = mandatoryPlanLayout;
    this.mandatoryPlanTipsView = mandatoryPlanTipsView;
    this.mandatoryPlanTitleView = mandatoryPlanTitleView;
    this.studyContentRecyclerView = studyContentRecyclerView;
    this.studyContentTitleView = studyContentTitleView;
    this.tagHSKLevelView = tagHSKLevelView;
    this.topMessageView = topMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attachment is
    // always false here. Adding to the parent happens in the next step, only when asked. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_guide_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups are the same whether or not the root was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static GuidePlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.aboutYouLayout;
      // findChildViewById searches the views beneath rootView, so null means no view there carries
      // the id. A match of the wrong class fails the cast to the local's type instead.
      LinearLayout aboutYouLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutYouLayout == null) {
        break missingId;
      }

      id = R.id.aboutYouTitleView;
      TextView aboutYouTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aboutYouTitleView == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.collegeRecyclerView;
      RecyclerView collegeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.collegeTitleView;
      TextView collegeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (collegeTitleView == null) {
        break missingId;
      }

      id = R.id.commentPager;
      ContentViewPager commentPager = ViewBindings.findChildViewById(rootView, id);
      if (commentPager == null) {
        break missingId;
      }

      id = R.id.commentTitleView;
      TextView commentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleView == null) {
        break missingId;
      }

      id = R.id.dayFormatView;
      TextView dayFormatView = ViewBindings.findChildViewById(rootView, id);
      if (dayFormatView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.levelMessageView;
      TextView levelMessageView = ViewBindings.findChildViewById(rootView, id);
      if (levelMessageView == null) {
        break missingId;
      }

      id = R.id.levelTagLayout;
      RelativeLayout levelTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelTagLayout == null) {
        break missingId;
      }

      id = R.id.mandatoryPlanLayout;
      LinearLayout mandatoryPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryPlanLayout == null) {
        break missingId;
      }

      id = R.id.mandatoryPlanTipsView;
      TextView mandatoryPlanTipsView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryPlanTipsView == null) {
        break missingId;
      }

      id = R.id.mandatoryPlanTitleView;
      TextView mandatoryPlanTitleView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryPlanTitleView == null) {
        break missingId;
      }

      id = R.id.studyContentRecyclerView;
      RecyclerView studyContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studyContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.studyContentTitleView;
      TextView studyContentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (studyContentTitleView == null) {
        break missingId;
      }

      id = R.id.tagHSKLevelView;
      TextView tagHSKLevelView = ViewBindings.findChildViewById(rootView, id);
      if (tagHSKLevelView == null) {
        break missingId;
      }

      id = R.id.topMessageView;
      TextView topMessageView = ViewBindings.findChildViewById(rootView, id);
      if (topMessageView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast requires rootView
      // itself to be a RelativeLayout, or a ClassCastException is thrown here.
      return new GuidePlanBinding((RelativeLayout) rootView, aboutYouLayout, aboutYouTitleView,
          actionView, collegeRecyclerView, collegeTitleView, commentPager, commentTitleView,
          dayFormatView, iconBack, levelMessageView, levelTagLayout, mandatoryPlanLayout,
          mandatoryPlanTipsView, mandatoryPlanTitleView, studyContentRecyclerView,
          studyContentTitleView, tagHSKLevelView, topMessageView);
    }
    // Example: if aboutYouLayout and aboutYouTitleView are found but actionView is not, the break
    // leaves id equal to R.id.actionView. getResourceName then turns it into the
    // package:id/actionView form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Leaving bind by this throw means no partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
