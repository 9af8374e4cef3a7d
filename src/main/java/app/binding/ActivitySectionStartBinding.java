/*
 * Holds typed references to the views of the activity_section_start layout, so callers look each
 * one up only once. An instance comes from one of the two inflate methods, which end in bind, or
 * from calling bind directly on a root that is already inflated. bind looks up 36 children in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id, so a finished instance never holds a null view. The root must be a FrameLayout,
 * and it is stored both as the private root and as the public contentView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

/**
 * Implements the ViewBinding contract, in which getRoot returns the top view of the layout. Every
 * other public field is final and is set once by the private constructor.
 */
public final class ActivitySectionStartBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same object as contentView, because
   * bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View alphaLine;

  @NonNull
  public final RelativeLayout bottomAction;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Not found by a child search: bind assigns the root itself here, so any change made through
   * this field applies to the whole layout.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView currentIndexView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconSkillsBack;

  @NonNull
  public final RelativeLayout iconSkillsBar;

  @NonNull
  public final TextView nextAction;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final ImageView pageImageTitle;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final TextView pageTestTr;

  @NonNull
  public final ImageView pinYinView;

  /**
   * Typed as SeekBar, so progress and listener methods can be called directly without a cast.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView showTr;

  @NonNull
  public final TextView skillsContinue;

  @NonNull
  public final RelativeLayout skillsPageLayout;

  @NonNull
  public final ImageView skillsTeacher;

  @NonNull
  public final LinearLayout skillsTitleLayout;

  /**
   * Found like any other child. This class only stores the reference and applies no WebView
   * settings.
   */
  @NonNull
  public final WebView skillsWebView;

  @NonNull
  public final LinearLayout skillsWebViewLayout;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final LinearLayout titlePage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarSkillsTitle;

  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final ImageView tortoise;

  @NonNull
  public final TextView totalIndexView;

  @NonNull
  public final ImageView trView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the id view_buy, whose spelling differs from this field's name, so search the
   * layout for view_buy rather than viewBuy.
   */
  @NonNull
  public final View viewBuy;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Many parameters share a type, such as TextView or ImageView, so swapping two of them would
   * still compile. The argument order in bind must match this list exactly.
   */
  private ActivitySectionStartBinding(@NonNull FrameLayout rootView, @NonNull View alphaLine,
      @NonNull RelativeLayout bottomAction, @NonNull ImageView collectView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout contentView,
      @NonNull TextView currentIndexView, @NonNull ImageView iconBack,
      @NonNull ImageView iconSkillsBack, @NonNull RelativeLayout iconSkillsBar,
      @NonNull TextView nextAction, @NonNull LinearLayout nextLayout, @NonNull ImageView pageImage,
      @NonNull ImageView pageImageTitle, @NonNull RelativeLayout pageLayout,
      @NonNull TextView pageTestTr, @NonNull ImageView pinYinView, @NonNull SeekBar seekBar,
      @NonNull TextView showTr, @NonNull TextView skillsContinue,
      @NonNull RelativeLayout skillsPageLayout, @NonNull ImageView skillsTeacher,
      @NonNull LinearLayout skillsTitleLayout, @NonNull WebView skillsWebView,
      @NonNull LinearLayout skillsWebViewLayout, @NonNull TextView skipView,
      @NonNull LinearLayout timerLayout, @NonNull TextView timerView,
      @NonNull LinearLayout titlePage, @NonNull TextView titleView, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolBarSkillsTitle, @NonNull LinearLayout topAction,
      @NonNull ImageView tortoise, @NonNull TextView totalIndexView, @NonNull ImageView trView,
      @NonNull TextView tvTitle, @NonNull View viewBuy) {
    // Each line copies a reference as given. No view is recreated or changed.
    this.rootView = rootView;
    this.alphaLine = alphaLine;
    this.bottomAction = bottomAction;
    this.collectView = collectView;
    this.contentLayout = contentLayout;
    // Receives the root again, so contentView and rootView point to the same FrameLayout.
    this.contentView = contentView;
    this.currentIndexView = currentIndexView;
    this.iconBack = iconBack;
    this.iconSkillsBack = iconSkillsBack;
    this.iconSkillsBar = iconSkillsBar;
    this.nextAction = nextAction;
    this.nextLayout = nextLayout;
    this.pageImage = pageImage;
    this.pageImageTitle = pageImageTitle;
    this.pageLayout = pageLayout;
    this.pageTestTr = pageTestTr;
    this.pinYinView = pinYinView;
    this.seekBar = seekBar;
    this.showTr = showTr;
    this.skillsContinue = skillsContinue;
    this.skillsPageLayout = skillsPageLayout;
    this.skillsTeacher = skillsTeacher;
    this.skillsTitleLayout = skillsTitleLayout;
    this.skillsWebView = skillsWebView;
    this.skillsWebViewLayout = skillsWebViewLayout;
    this.skipView = skipView;
    this.timerLayout = timerLayout;
    this.timerView = timerView;
    this.titlePage = titlePage;
    this.titleView = titleView;
    this.toolBar = toolBar;
    this.toolBarSkillsTitle = toolBarSkillsTitle;
    this.topAction = topAction;
    this.tortoise = tortoise;
    this.totalIndexView = totalIndexView;
    this.trView = trView;
    this.tvTitle = tvTitle;
    this.viewBuy = viewBuy;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the layout's root get no parent to turn them
   * into layout params until the view is added somewhere.
   */
  @NonNull
  public static ActivitySectionStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attachToParent is true. The parent then only
   * supplies layout params, and attaching is done afterwards by addView.
   */
  @NonNull
  public static ActivitySectionStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_section_start, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a FrameLayout and it holds
   * every id below. ViewBindings.findChildViewById searches the root's children and their
   * descendants, never the root itself.
   */
  @NonNull
  public static ActivitySectionStartBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    // Each lookup writes id before it searches, so an early exit leaves id holding the lookup that
    // failed. For example, if pageImage is absent, id is R.id.pageImage and none of the later
    // lookups run.
    missingId: {
      id = R.id.alphaLine;
      View alphaLine = ViewBindings.findChildViewById(rootView, id);
      if (alphaLine == null) {
        break missingId;
      }

      id = R.id.bottomAction;
      RelativeLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.collectView;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no search. A root that is not a FrameLayout throws
      // ClassCastException here, before the remaining ids are checked.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.currentIndexView;
      TextView currentIndexView = ViewBindings.findChildViewById(rootView, id);
      if (currentIndexView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconSkillsBack;
      ImageView iconSkillsBack = ViewBindings.findChildViewById(rootView, id);
      if (iconSkillsBack == null) {
        break missingId;
      }

      id = R.id.iconSkillsBar;
      RelativeLayout iconSkillsBar = ViewBindings.findChildViewById(rootView, id);
      if (iconSkillsBar == null) {
        break missingId;
      }

      id = R.id.nextAction;
      TextView nextAction = ViewBindings.findChildViewById(rootView, id);
      if (nextAction == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.pageImage;
      ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.pageImageTitle;
      ImageView pageImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageImageTitle == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      RelativeLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pageTestTr;
      TextView pageTestTr = ViewBindings.findChildViewById(rootView, id);
      if (pageTestTr == null) {
        break missingId;
      }

      id = R.id.pinYinView;
      ImageView pinYinView = ViewBindings.findChildViewById(rootView, id);
      if (pinYinView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.showTr;
      TextView showTr = ViewBindings.findChildViewById(rootView, id);
      if (showTr == null) {
        break missingId;
      }

      id = R.id.skillsContinue;
      TextView skillsContinue = ViewBindings.findChildViewById(rootView, id);
      if (skillsContinue == null) {
        break missingId;
      }

      id = R.id.skillsPageLayout;
      RelativeLayout skillsPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsPageLayout == null) {
        break missingId;
      }

      id = R.id.skillsTeacher;
      ImageView skillsTeacher = ViewBindings.findChildViewById(rootView, id);
      if (skillsTeacher == null) {
        break missingId;
      }

      id = R.id.skillsTitleLayout;
      LinearLayout skillsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsTitleLayout == null) {
        break missingId;
      }

      id = R.id.skillsWebView;
      WebView skillsWebView = ViewBindings.findChildViewById(rootView, id);
      if (skillsWebView == null) {
        break missingId;
      }

      id = R.id.skillsWebViewLayout;
      LinearLayout skillsWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillsWebViewLayout == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.titlePage;
      LinearLayout titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarSkillsTitle;
      TextView toolBarSkillsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSkillsTitle == null) {
        break missingId;
      }

      id = R.id.topAction;
      LinearLayout topAction = ViewBindings.findChildViewById(rootView, id);
      if (topAction == null) {
        break missingId;
      }

      id = R.id.tortoise;
      ImageView tortoise = ViewBindings.findChildViewById(rootView, id);
      if (tortoise == null) {
        break missingId;
      }

      id = R.id.totalIndexView;
      TextView totalIndexView = ViewBindings.findChildViewById(rootView, id);
      if (totalIndexView == null) {
        break missingId;
      }

      id = R.id.trView;
      ImageView trView = ViewBindings.findChildViewById(rootView, id);
      if (trView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_buy;
      // Last required child. Reaching the return below means every lookup found its view.
      View viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      // Repeats the cast already done for contentView, so it cannot fail at this point.
      return new ActivitySectionStartBinding((FrameLayout) rootView, alphaLine, bottomAction,
          collectView, contentLayout, contentView, currentIndexView, iconBack, iconSkillsBack,
          iconSkillsBar, nextAction, nextLayout, pageImage, pageImageTitle, pageLayout, pageTestTr,
          pinYinView, seekBar, showTr, skillsContinue, skillsPageLayout, skillsTeacher,
          skillsTitleLayout, skillsWebView, skillsWebViewLayout, skipView, timerLayout, timerView,
          titlePage, titleView, toolBar, toolBarSkillsTitle, topAction, tortoise, totalIndexView,
          trView, tvTitle, viewBuy);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and a layout that lacks an id fails at bind time
    // rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
