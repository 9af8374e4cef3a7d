/*
 * Maps the activity_setting layout onto public final fields, one for each of twenty-six required
 * child views, for the settings screen. Creating the tree through inflate always ends in bind,
 * which looks up each id in order and breaks out at the first absent one. bind also turns the
 * toolbar child into a nested ToolbarBinding before the last lookup. Only when every lookup
 * succeeds does bind cast the root to LinearLayout and call the private constructor; otherwise it
 * throws with the resource name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.suke.widget.SwitchButton;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most rows here are bare LinearLayout fields; the type says nothing about their role, so the
   * field name is the only link back to the layout id of the same name.
   */
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final LinearLayout contactUS;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout debug;

  @NonNull
  public final LinearLayout delAccount;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout followUS;

  @NonNull
  public final LinearLayout language;

  /**
   * languageValueView and logoutBtnView are the only TextView children, and they are looked up and
   * cast as TextView.
   */
  @NonNull
  public final TextView languageValueView;

  @NonNull
  public final TextView logoutBtnView;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final LinearLayout nightItemLayout;

  /**
   * One of three SwitchButton fields, from the imported SwitchButton widget rather than the
   * platform Switch; its lookup casts to that class.
   */
  @NonNull
  public final SwitchButton nightItemSwitchButton;

  @NonNull
  public final LinearLayout pinyinLayout;

  @NonNull
  public final LinearLayout remindLayout;

  /**
   * Typed as the platform ScrollView, so the view under this id must be a ScrollView or a
   * subclass. An androidx NestedScrollView, which extends FrameLayout, would fail the cast in
   * bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final SwitchButton switchPinyinButton;

  @NonNull
  public final LinearLayout textSizeLayout;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final LinearLayout useHSK;

  /**
   * Twenty-seven parameters, most of them LinearLayout, so bind must pass arguments in exactly
   * this order. A swapped pair of same-typed views compiles and silently binds the wrong row.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout audioLayout, @NonNull LinearLayout card,
      @NonNull LinearLayout clearLayout, @NonNull LinearLayout comment,
      @NonNull LinearLayout contactUS, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout debug, @NonNull LinearLayout delAccount, @NonNull LinearLayout feedback,
      @NonNull LinearLayout followUS, @NonNull LinearLayout language,
      @NonNull TextView languageValueView, @NonNull TextView logoutBtnView,
      @NonNull LinearLayout networkLayout, @NonNull LinearLayout nightItemLayout,
      @NonNull SwitchButton nightItemSwitchButton, @NonNull LinearLayout pinyinLayout,
      @NonNull LinearLayout remindLayout, @NonNull ScrollView scrollView, @NonNull LinearLayout share,
      @NonNull SwitchButton switchButton, @NonNull SwitchButton switchPinyinButton,
      @NonNull LinearLayout textSizeLayout, @NonNull ToolbarBinding tooBarLayout,
      @NonNull LinearLayout useHSK) {
    this.rootView = rootView;
    this.about = about;
    this.audioLayout = audioLayout;
    this.card = card;
    this.clearLayout = clearLayout;
    this.comment = comment;
    this.contactUS = contactUS;
    this.contentLayout = contentLayout;
    this.debug = debug;
    this.delAccount = delAccount;
    this.feedback = feedback;
    this.followUS = followUS;
    this.language = language;
    this.languageValueView = languageValueView;
    this.logoutBtnView = logoutBtnView;
    this.networkLayout = networkLayout;
    this.nightItemLayout = nightItemLayout;
    this.nightItemSwitchButton = nightItemSwitchButton;
    this.pinyinLayout = pinyinLayout;
    this.remindLayout = remindLayout;
    this.scrollView = scrollView;
    this.share = share;
    this.switchButton = switchButton;
    this.switchPinyinButton = switchPinyinButton;
    this.textSizeLayout = textSizeLayout;
    this.tooBarLayout = tooBarLayout;
    this.useHSK = useHSK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the LinearLayout checked by the cast at the end of bind.
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false in the inflate call, because with true inflate would return parent rather
    // than the settings layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.about;
      // findChildViewById is generic, so each assignment casts to the declared type; a view under
      // this id with another class throws ClassCastException rather than breaking out.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.clearLayout;
      LinearLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.contactUS;
      LinearLayout contactUS = ViewBindings.findChildViewById(rootView, id);
      if (contactUS == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.debug;
      LinearLayout debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.delAccount;
      LinearLayout delAccount = ViewBindings.findChildViewById(rootView, id);
      if (delAccount == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.followUS;
      LinearLayout followUS = ViewBindings.findChildViewById(rootView, id);
      if (followUS == null) {
        break missingId;
      }

      id = R.id.language;
      LinearLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageValueView;
      TextView languageValueView = ViewBindings.findChildViewById(rootView, id);
      if (languageValueView == null) {
        break missingId;
      }

      id = R.id.logoutBtnView;
      TextView logoutBtnView = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtnView == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.nightItemLayout;
      LinearLayout nightItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightItemLayout == null) {
        break missingId;
      }

      id = R.id.nightItemSwitchButton;
      // Looked up under its own id, separate from switchButton and switchPinyinButton; each of the
      // three must exist.
      SwitchButton nightItemSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (nightItemSwitchButton == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      LinearLayout pinyinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchPinyinButton;
      SwitchButton switchPinyinButton = ViewBindings.findChildViewById(rootView, id);
      if (switchPinyinButton == null) {
        break missingId;
      }

      id = R.id.textSizeLayout;
      LinearLayout textSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textSizeLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Bound as soon as the toolbar view is found, before useHSK is checked, so a missing useHSK
      // still throws after this call has run.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.useHSK;
      LinearLayout useHSK = ViewBindings.findChildViewById(rootView, id);
      if (useHSK == null) {
        break missingId;
      }

      // Runs only after all twenty-six lookups pass; the LinearLayout cast fails if the layout
      // root is some other view type.
      return new SettingBinding((LinearLayout) rootView, about, audioLayout, card, clearLayout,
          comment, contactUS, contentLayout, debug, delAccount, feedback, followUS, language,
          languageValueView, logoutBtnView, networkLayout, nightItemLayout, nightItemSwitchButton,
          pinyinLayout, remindLayout, scrollView, share, switchButton, switchPinyinButton,
          textSizeLayout, binding_tooBarLayout, useHSK);
    }
    // id holds the first absent id in lookup order; with both debug and share missing, the message
    // names debug, since share is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
