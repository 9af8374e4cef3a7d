/*
 * Gives typed access to the views of the activity_guide_info layout. Callers can inflate the
 * layout through inflate, which hands the new tree to bind. They can also pass an already inflated
 * tree straight to bind. bind looks up each of thirty-one child ids below the root and throws at
 * the first one that is absent. Otherwise it passes every found view, plus the root, to the
 * private constructor, which stores them in final fields. An instance therefore holds only views
 * found under one root, and its fields are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.norrizo.R;
import com.norrizo.view.MyGridView;
import com.suke.widget.SwitchButton;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every view field
 * is public final and is set once, in the constructor.
 */
public final class GuideInfoBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and exposed only through getRoot,
   * which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout createdLoadingLayout;

  @NonNull
  public final FrameLayout examTimeLayout;

  @NonNull
  public final LinearLayout guideItemsLayout;

  @NonNull
  public final NestedScrollView guideItemsScrollView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView levelDetailContentView;

  @NonNull
  public final LinearLayout levelDetailLayout;

  @NonNull
  public final TextView levelDetailView;

  @NonNull
  public final TextView levelInfoMsgView;

  @NonNull
  public final LinearLayout levelInfoView;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final NestedScrollView levelScrollView;

  @NonNull
  public final WheelView monthWheelView;

  @NonNull
  public final TextView nextBtnView;

  @NonNull
  public final LinearLayout remindContentLayout;

  @NonNull
  public final NestedScrollView remindInfoLayout;

  @NonNull
  public final RelativeLayout remindLayout;

  @NonNull
  public final SwitchButton remindSwitchButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView skipExamTimeView;

  @NonNull
  public final LinearLayout studyTimeLayout;

  @NonNull
  public final MyGridView studyTimeSelectGridView;

  @NonNull
  public final TextView studyTimeSelectMessage;

  @NonNull
  public final TextView studyTimeView;

  @NonNull
  public final MyGridView studyWeekSelectGridView;

  /**
   * Typed as LinearLayout even though the neighbouring studyTimeSelectMessage is a TextView, so
   * code that treats the two alike has to allow for the different types.
   */
  @NonNull
  public final LinearLayout studyWeekSelectMessage;

  @NonNull
  public final TextView titleView;

  /**
   * Declared as plain View, so callers must cast it themselves to use any subtype methods. bind
   * only checks that some view with this id exists.
   */
  @NonNull
  public final View wheelItemView;

  @NonNull
  public final WheelView yearWheelView;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is a non-null
   * view found under rootView. The body copies each argument into the field of the same name.
   */
  private GuideInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentView,
      @NonNull LinearLayout createdLoadingLayout, @NonNull FrameLayout examTimeLayout,
      @NonNull LinearLayout guideItemsLayout, @NonNull NestedScrollView guideItemsScrollView,
      @NonNull ImageView iconBack, @NonNull LinearLayout infoLayout,
      @NonNull TextView levelDetailContentView, @NonNull LinearLayout levelDetailLayout,
      @NonNull TextView levelDetailView, @NonNull TextView levelInfoMsgView,
      @NonNull LinearLayout levelInfoView, @NonNull LinearLayout levelLayout,
      @NonNull NestedScrollView levelScrollView, @NonNull WheelView monthWheelView,
      @NonNull TextView nextBtnView, @NonNull LinearLayout remindContentLayout,
      @NonNull NestedScrollView remindInfoLayout, @NonNull RelativeLayout remindLayout,
      @NonNull SwitchButton remindSwitchButton, @NonNull SeekBar seekBar,
      @NonNull TextView skipExamTimeView, @NonNull LinearLayout studyTimeLayout,
      @NonNull MyGridView studyTimeSelectGridView, @NonNull TextView studyTimeSelectMessage,
      @NonNull TextView studyTimeView, @NonNull MyGridView studyWeekSelectGridView,
      @NonNull LinearLayout studyWeekSelectMessage, @NonNull TextView titleView,
      @NonNull View wheelItemView, @NonNull WheelView yearWheelView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.createdLoadingLayout = createdLoadingLayout;
    this.examTimeLayout = examTimeLayout;
    this.guideItemsLayout = guideItemsLayout;
    this.guideItemsScrollView = guideItemsScrollView;
    this.iconBack = iconBack;
    this.infoLayout = infoLayout;
    this.levelDetailContentView = levelDetailContentView;
    this.levelDetailLayout = levelDetailLayout;
    this.levelDetailView = levelDetailView;
    this.levelInfoMsgView = levelInfoMsgView;
    this.levelInfoView = levelInfoView;
    this.levelLayout = levelLayout;
    this.levelScrollView = levelScrollView;
    this.monthWheelView = monthWheelView;
    this.nextBtnView = nextBtnView;
    this.remindContentLayout = remindContentLayout;
    this.remindInfoLayout = remindInfoLayout;
    this.remindLayout = remindLayout;
    this.remindSwitchButton = remindSwitchButton;
    this.seekBar = seekBar;
    this.skipExamTimeView = skipExamTimeView;
    this.studyTimeLayout = studyTimeLayout;
    this.studyTimeSelectGridView = studyTimeSelectGridView;
    this.studyTimeSelectMessage = studyTimeSelectMessage;
    this.studyTimeView = studyTimeView;
    this.studyWeekSelectGridView = studyWeekSelectGridView;
    this.studyWeekSelectMessage = studyWeekSelectMessage;
    this.titleView = titleView;
    this.wheelItemView = wheelItemView;
    this.yearWheelView = yearWheelView;
  }

  /**
   * Returns the same object that bind received, already cast to RelativeLayout, so callers need no
   * further cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the resulting tree is detached and the root's layout attributes
   * are not resolved against any container. The caller must add getRoot() to a container before it
   * is shown.
   */
  @NonNull
  public static GuideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so that the returned view is the layout's own root
    // and not parent. A parent, when given, only supplies the LayoutParams, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_guide_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception is thrown while the
    // root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static GuideInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup writes its id into id before searching. When a break leaves the labelled block,
    // id still names the view that was not found. The return inside the block is reached only when
    // all thirty-one lookups succeed. Because the lookups run in this order, if both seekBar and
    // titleView are absent, only seekBar is reported.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so an id placed on the root would not be found by these lookups.
      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.createdLoadingLayout;
      LinearLayout createdLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdLoadingLayout == null) {
        break missingId;
      }

      id = R.id.examTimeLayout;
      FrameLayout examTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (examTimeLayout == null) {
        break missingId;
      }

      id = R.id.guideItemsLayout;
      LinearLayout guideItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideItemsLayout == null) {
        break missingId;
      }

      id = R.id.guideItemsScrollView;
      NestedScrollView guideItemsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (guideItemsScrollView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.levelDetailContentView;
      TextView levelDetailContentView = ViewBindings.findChildViewById(rootView, id);
      if (levelDetailContentView == null) {
        break missingId;
      }

      id = R.id.levelDetailLayout;
      LinearLayout levelDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelDetailLayout == null) {
        break missingId;
      }

      id = R.id.levelDetailView;
      TextView levelDetailView = ViewBindings.findChildViewById(rootView, id);
      if (levelDetailView == null) {
        break missingId;
      }

      id = R.id.levelInfoMsgView;
      TextView levelInfoMsgView = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoMsgView == null) {
        break missingId;
      }

      id = R.id.levelInfoView;
      LinearLayout levelInfoView = ViewBindings.findChildViewById(rootView, id);
      if (levelInfoView == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.levelScrollView;
      NestedScrollView levelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (levelScrollView == null) {
        break missingId;
      }

      id = R.id.monthWheelView;
      WheelView monthWheelView = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelView == null) {
        break missingId;
      }

      id = R.id.nextBtnView;
      TextView nextBtnView = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnView == null) {
        break missingId;
      }

      id = R.id.remindContentLayout;
      LinearLayout remindContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindContentLayout == null) {
        break missingId;
      }

      id = R.id.remindInfoLayout;
      NestedScrollView remindInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindInfoLayout == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      RelativeLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remindSwitchButton;
      SwitchButton remindSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (remindSwitchButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.skipExamTimeView;
      TextView skipExamTimeView = ViewBindings.findChildViewById(rootView, id);
      if (skipExamTimeView == null) {
        break missingId;
      }

      id = R.id.studyTimeLayout;
      LinearLayout studyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeLayout == null) {
        break missingId;
      }

      id = R.id.studyTimeSelectGridView;
      MyGridView studyTimeSelectGridView = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeSelectGridView == null) {
        break missingId;
      }

      id = R.id.studyTimeSelectMessage;
      TextView studyTimeSelectMessage = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeSelectMessage == null) {
        break missingId;
      }

      id = R.id.studyTimeView;
      TextView studyTimeView = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeView == null) {
        break missingId;
      }

      id = R.id.studyWeekSelectGridView;
      MyGridView studyWeekSelectGridView = ViewBindings.findChildViewById(rootView, id);
      if (studyWeekSelectGridView == null) {
        break missingId;
      }

      id = R.id.studyWeekSelectMessage;
      LinearLayout studyWeekSelectMessage = ViewBindings.findChildViewById(rootView, id);
      if (studyWeekSelectMessage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wheelItemView;
      View wheelItemView = ViewBindings.findChildViewById(rootView, id);
      if (wheelItemView == null) {
        break missingId;
      }

      id = R.id.yearWheelView;
      WheelView yearWheelView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. That check happens
      // only after every child lookup has succeeded.
      return new GuideInfoBinding((RelativeLayout) rootView, contentView, createdLoadingLayout,
          examTimeLayout, guideItemsLayout, guideItemsScrollView, iconBack, infoLayout,
          levelDetailContentView, levelDetailLayout, levelDetailView, levelInfoMsgView,
          levelInfoView, levelLayout, levelScrollView, monthWheelView, nextBtnView,
          remindContentLayout, remindInfoLayout, remindLayout, remindSwitchButton, seekBar,
          skipExamTimeView, studyTimeLayout, studyTimeSelectGridView, studyTimeSelectMessage,
          studyTimeView, studyWeekSelectGridView, studyWeekSelectMessage, titleView, wheelItemView,
          yearWheelView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that wants to catch a missing view
    // must catch that type. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
