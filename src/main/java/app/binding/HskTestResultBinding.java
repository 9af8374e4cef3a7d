/*
 * Wraps the activity_hsk_test_result layout in one object that has a typed, non-null field for
 * each required view found by id. The two inflate overloads inflate the layout and hand the root
 * to bind, and bind can also be applied to an existing tree. bind checks the ids one at a time in
 * a set order, stops at the first missing one and throws with its resource name. Otherwise it
 * passes every found view to the private constructor. The toolbar include is bound into a nested
 * ToolbarBinding, so its children are reached through tooBarLayout. The object holds only
 * references and looks nothing up again after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class HskTestResultBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout because bind casts to that type. A root of another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's CircleImageView, so bind's lookup must return that class for this id.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final TextView currentHSK;

  @NonNull
  public final TextView currentHSKMessage;

  @NonNull
  public final LinearLayout currentLayout;

  @NonNull
  public final LinearLayout downloadLayout;

  /**
   * hsk1Layout to hsk6Layout are six separate fields with no array or list form. Code that treats
   * them as a series must name each one, and a seventh level needs its own field, constructor
   * argument and lookup.
   */
  @NonNull
  public final RelativeLayout hsk1Layout;

  @NonNull
  public final RelativeLayout hsk2Layout;

  @NonNull
  public final RelativeLayout hsk3Layout;

  @NonNull
  public final RelativeLayout hsk4Layout;

  @NonNull
  public final RelativeLayout hsk5Layout;

  @NonNull
  public final RelativeLayout hsk6Layout;

  /**
   * One of three RoundCornerProgressBar fields, together with readLevel and wordsCount. The type
   * comes from an external library, so its API is not android.widget's.
   */
  @NonNull
  public final RoundCornerProgressBar listenLevel;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundCornerProgressBar readLevel;

  /**
   * An android.widget.ScrollView here, unlike the NestedScrollView in the exam-list binding. Code
   * shared between the two screens cannot assume one scroll type.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout shareContent;

  @NonNull
  public final TextView shareTitleView;

  @NonNull
  public final TextView startReTest;

  @NonNull
  public final TextView tjHSK;

  @NonNull
  public final TextView tjHSKMessage;

  /**
   * Holds the nested ToolbarBinding for the include, not the View that the lookup returned.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  /**
   * Declared after the toolbar and found only after the nested toolbar bind has run.
   */
  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final RoundCornerProgressBar wordsCount;

  /**
   * Private, so only bind creates instances. Its argument order must match the order of the call
   * at the end of bind, or same-typed views would land in the wrong fields.
   */
  private HskTestResultBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView codeImage, @NonNull TextView currentHSK,
      @NonNull TextView currentHSKMessage, @NonNull LinearLayout currentLayout,
      @NonNull LinearLayout downloadLayout, @NonNull RelativeLayout hsk1Layout,
      @NonNull RelativeLayout hsk2Layout, @NonNull RelativeLayout hsk3Layout,
      @NonNull RelativeLayout hsk4Layout, @NonNull RelativeLayout hsk5Layout,
      @NonNull RelativeLayout hsk6Layout, @NonNull RoundCornerProgressBar listenLevel,
      @NonNull TextView name, @NonNull RoundCornerProgressBar readLevel,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout shareContent,
      @NonNull TextView shareTitleView, @NonNull TextView startReTest, @NonNull TextView tjHSK,
      @NonNull TextView tjHSKMessage, @NonNull ToolbarBinding tooBarLayout,
      @NonNull RelativeLayout userLayout, @NonNull RoundCornerProgressBar wordsCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.codeImage = codeImage;
    this.currentHSK = currentHSK;
    this.currentHSKMessage = currentHSKMessage;
    this.currentLayout = currentLayout;
    this.downloadLayout = downloadLayout;
    this.hsk1Layout = hsk1Layout;
    this.hsk2Layout = hsk2Layout;
    this.hsk3Layout = hsk3Layout;
    this.hsk4Layout = hsk4Layout;
    this.hsk5Layout = hsk5Layout;
    this.hsk6Layout = hsk6Layout;
    this.listenLevel = listenLevel;
    this.name = name;
    this.readLevel = readLevel;
    this.scrollView = scrollView;
    this.shareContent = shareContent;
    this.shareTitleView = shareTitleView;
    this.startReTest = startReTest;
    this.tjHSK = tjHSK;
    this.tjHSKMessage = tjHSKMessage;
    this.tooBarLayout = tooBarLayout;
    this.userLayout = userLayout;
    this.wordsCount = wordsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskTestResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params suited to that parent and
    // leaves attaching to addView. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_hsk_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach and searches from root itself, so the result is the same either
    // way.
    return bind(root);
  }

  @NonNull
  public static HskTestResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Twenty-four lookups run in field order. If hsk3Layout and name are both missing, the error
      // names hsk3Layout because it is checked first.
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.codeImage;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.currentHSK;
      TextView currentHSK = ViewBindings.findChildViewById(rootView, id);
      if (currentHSK == null) {
        break missingId;
      }

      id = R.id.currentHSKMessage;
      TextView currentHSKMessage = ViewBindings.findChildViewById(rootView, id);
      if (currentHSKMessage == null) {
        break missingId;
      }

      id = R.id.currentLayout;
      LinearLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      // The six level layouts are checked in ascending order, so a gap at hsk2Layout is reported
      // before one at hsk5Layout.
      id = R.id.hsk1Layout;
      RelativeLayout hsk1Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk1Layout == null) {
        break missingId;
      }

      id = R.id.hsk2Layout;
      RelativeLayout hsk2Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk2Layout == null) {
        break missingId;
      }

      id = R.id.hsk3Layout;
      RelativeLayout hsk3Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk3Layout == null) {
        break missingId;
      }

      id = R.id.hsk4Layout;
      RelativeLayout hsk4Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk4Layout == null) {
        break missingId;
      }

      id = R.id.hsk5Layout;
      RelativeLayout hsk5Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk5Layout == null) {
        break missingId;
      }

      id = R.id.hsk6Layout;
      RelativeLayout hsk6Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk6Layout == null) {
        break missingId;
      }

      id = R.id.listenLevel;
      RoundCornerProgressBar listenLevel = ViewBindings.findChildViewById(rootView, id);
      if (listenLevel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.readLevel;
      RoundCornerProgressBar readLevel = ViewBindings.findChildViewById(rootView, id);
      if (readLevel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareContent;
      RelativeLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.shareTitleView;
      TextView shareTitleView = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleView == null) {
        break missingId;
      }

      id = R.id.startReTest;
      TextView startReTest = ViewBindings.findChildViewById(rootView, id);
      if (startReTest == null) {
        break missingId;
      }

      id = R.id.tjHSK;
      TextView tjHSK = ViewBindings.findChildViewById(rootView, id);
      if (tjHSK == null) {
        break missingId;
      }

      id = R.id.tjHSKMessage;
      TextView tjHSKMessage = ViewBindings.findChildViewById(rootView, id);
      if (tjHSKMessage == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // This bind runs in the middle of the sequence, after the toolbar null check and before
      // userLayout and wordsCount are looked up.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.userLayout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.wordsCount;
      RoundCornerProgressBar wordsCount = ViewBindings.findChildViewById(rootView, id);
      if (wordsCount == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Several arguments share a type, such as the
      // six RelativeLayouts, so the compiler cannot catch a swap among them.
      return new HskTestResultBinding((LinearLayout) rootView, avatar, codeImage, currentHSK,
          currentHSKMessage, currentLayout, downloadLayout, hsk1Layout, hsk2Layout, hsk3Layout,
          hsk4Layout, hsk5Layout, hsk6Layout, listenLevel, name, readLevel, scrollView,
          shareContent, shareTitleView, startReTest, tjHSK, tjHSKMessage, binding_tooBarLayout,
          userLayout, wordsCount);
    }
    // This is reached only through a break, with id still holding the failed lookup. For example,
    // R.id.wordsCount gives "com.norrizo:id/wordsCount".
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the resource name of whichever id ended the block, so the message changes with
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
