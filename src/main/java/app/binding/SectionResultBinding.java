/*
 * Binds the activity_section_result screen: a RelativeLayout root exposed through 36 public
 * fields. These cover result text, star images, list views, a grid, button rows and two nested
 * sub-layout bindings. bind looks the children up in field order and stops at the first missing
 * id, throwing a NullPointerException with that id's resource name. The two sub-layouts are found
 * as plain Views and wrapped in their own binding classes before the next lookup. inflate only
 * creates the tree, optionally attaches it and delegates to bind, so both creation paths yield the
 * same fully populated object.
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

import com.norrizo.R;
import com.norrizo.view.FallView;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final TextView boxViewTitleGrammar;

  @NonNull
  public final ImageView boxViewTitleGrammarIcon;

  @NonNull
  public final RelativeLayout boxViewTitleGrammarLayout;

  @NonNull
  public final TextView boxViewTitleGrid;

  @NonNull
  public final TextView boxViewTitleWord;

  @NonNull
  public final ImageView boxViewTitleWordIcon;

  @NonNull
  public final RelativeLayout boxViewTitleWordLayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView clickContinue;

  /**
   * Holds the binding of a sub-layout rather than the View found under errorDetailLayout; its own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutErrorDetailBinding errorDetailLayout;

  @NonNull
  public final FallView fallView;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final LinearLayout hskLayout;

  @NonNull
  public final TextView hskLevel;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final MyListView listViewGrammar;

  @NonNull
  public final MyListView listViewWord;

  /**
   * Refers to the same RelativeLayout as rootView, so mainLayout and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView nextGroup;

  /**
   * nextGroup2, percentView2, reTest2 and rightAndTotalView2 are separate views with their own
   * ids, each looked up independently of its unsuffixed counterpart.
   */
  @NonNull
  public final TextView nextGroup2;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final TextView percentView2;

  @NonNull
  public final TextView reTest;

  @NonNull
  public final TextView reTest2;

  @NonNull
  public final LinearLayout resultBoxLayout;

  @NonNull
  public final TextView rightAndTotalView;

  @NonNull
  public final TextView rightAndTotalView2;

  /**
   * The three star images are separate lookups; a missing star2 fails bind even when star1 exists.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * Wraps the toolbar sub-layout in a ToolbarClearBinding, a different class from the
   * ToolbarBinding that WebBinding stores under the same field name.
   */
  @NonNull
  public final ToolbarClearBinding tooBarLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * null-checked there.
   */
  private SectionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout boxLayout,
      @NonNull TextView boxViewTitleGrammar, @NonNull ImageView boxViewTitleGrammarIcon,
      @NonNull RelativeLayout boxViewTitleGrammarLayout, @NonNull TextView boxViewTitleGrid,
      @NonNull TextView boxViewTitleWord, @NonNull ImageView boxViewTitleWordIcon,
      @NonNull RelativeLayout boxViewTitleWordLayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView clickContinue, @NonNull LayoutErrorDetailBinding errorDetailLayout,
      @NonNull FallView fallView, @NonNull MyGridView gridView, @NonNull LinearLayout hskLayout,
      @NonNull TextView hskLevel, @NonNull ImageView lightView,
      @NonNull MyListView listViewGrammar, @NonNull MyListView listViewWord,
      @NonNull RelativeLayout mainLayout, @NonNull TextView messageTitle,
      @NonNull TextView nextGroup, @NonNull TextView nextGroup2, @NonNull TextView percentView,
      @NonNull TextView percentView2, @NonNull TextView reTest, @NonNull TextView reTest2,
      @NonNull LinearLayout resultBoxLayout, @NonNull TextView rightAndTotalView,
      @NonNull TextView rightAndTotalView2, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull TextView timeView, @NonNull LinearLayout tipsLayout,
      @NonNull ToolbarClearBinding tooBarLayout) {
    // Each field is assigned once and all are final, so the set of views a binding exposes cannot
    // change after construction.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.boxLayout = boxLayout;
    this.boxViewTitleGrammar = boxViewTitleGrammar;
    this.boxViewTitleGrammarIcon = boxViewTitleGrammarIcon;
    this.boxViewTitleGrammarLayout = boxViewTitleGrammarLayout;
    this.boxViewTitleGrid = boxViewTitleGrid;
    this.boxViewTitleWord = boxViewTitleWord;
    this.boxViewTitleWordIcon = boxViewTitleWordIcon;
    this.boxViewTitleWordLayout = boxViewTitleWordLayout;
    this.btnLayout = btnLayout;
    this.clickContinue = clickContinue;
    this.errorDetailLayout = errorDetailLayout;
    this.fallView = fallView;
    this.gridView = gridView;
    this.hskLayout = hskLayout;
    this.hskLevel = hskLevel;
    this.lightView = lightView;
    this.listViewGrammar = listViewGrammar;
    this.listViewWord = listViewWord;
    this.mainLayout = mainLayout;
    this.messageTitle = messageTitle;
    this.nextGroup = nextGroup;
    this.nextGroup2 = nextGroup2;
    this.percentView = percentView;
    this.percentView2 = percentView2;
    this.reTest = reTest;
    this.reTest2 = reTest2;
    this.resultBoxLayout = resultBoxLayout;
    this.rightAndTotalView = rightAndTotalView;
    this.rightAndTotalView2 = rightAndTotalView2;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.timeView = timeView;
    this.tipsLayout = tipsLayout;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes get no params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created from it. attachToRoot stays false,
    // so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_section_result, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The label missingId and the String variable missingId below live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      // Each step first stores the id in the shared id variable and then looks it up, so at any
      // break id names exactly the view that was null.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The lookup itself does not check type; the assignment's cast does, so the view under this
      // id must be a RelativeLayout or a subclass.
      id = R.id.boxLayout;
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.boxViewTitleGrammar;
      TextView boxViewTitleGrammar = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleGrammar == null) {
        break missingId;
      }

      id = R.id.boxViewTitleGrammarIcon;
      ImageView boxViewTitleGrammarIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleGrammarIcon == null) {
        break missingId;
      }

      id = R.id.boxViewTitleGrammarLayout;
      RelativeLayout boxViewTitleGrammarLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleGrammarLayout == null) {
        break missingId;
      }

      id = R.id.boxViewTitleGrid;
      TextView boxViewTitleGrid = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleGrid == null) {
        break missingId;
      }

      id = R.id.boxViewTitleWord;
      TextView boxViewTitleWord = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleWord == null) {
        break missingId;
      }

      id = R.id.boxViewTitleWordIcon;
      ImageView boxViewTitleWordIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleWordIcon == null) {
        break missingId;
      }

      id = R.id.boxViewTitleWordLayout;
      RelativeLayout boxViewTitleWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitleWordLayout == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.clickContinue;
      TextView clickContinue = ViewBindings.findChildViewById(rootView, id);
      if (clickContinue == null) {
        break missingId;
      }

      id = R.id.errorDetailLayout;
      // Fetched as a plain View and only checked for presence here, before it is wrapped in its
      // own binding.
      View errorDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailLayout == null) {
        break missingId;
      }
      // The nested bind runs before fallView and the rest are checked. If it throws, that
      // exception surfaces instead of the missing-id message built below.
      LayoutErrorDetailBinding binding_errorDetailLayout = LayoutErrorDetailBinding.bind(errorDetailLayout);

      id = R.id.fallView;
      FallView fallView = ViewBindings.findChildViewById(rootView, id);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.hskLayout;
      LinearLayout hskLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskLayout == null) {
        break missingId;
      }

      id = R.id.hskLevel;
      TextView hskLevel = ViewBindings.findChildViewById(rootView, id);
      if (hskLevel == null) {
        break missingId;
      }

      id = R.id.lightView;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.listViewGrammar;
      // The unchecked generic lookup is cast to MyListView on assignment, so a plain ListView
      // under this id would throw a ClassCastException.
      MyListView listViewGrammar = ViewBindings.findChildViewById(rootView, id);
      if (listViewGrammar == null) {
        break missingId;
      }

      id = R.id.listViewWord;
      MyListView listViewWord = ViewBindings.findChildViewById(rootView, id);
      if (listViewWord == null) {
        break missingId;
      }

      // No lookup happens for mainLayout, because findChildViewById searches below the root. The
      // root itself is taken and id is left unchanged, so this step can never trigger the
      // missing-id path.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.nextGroup;
      TextView nextGroup = ViewBindings.findChildViewById(rootView, id);
      if (nextGroup == null) {
        break missingId;
      }

      id = R.id.nextGroup2;
      TextView nextGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (nextGroup2 == null) {
        break missingId;
      }

      id = R.id.percentView;
      TextView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.percentView2;
      TextView percentView2 = ViewBindings.findChildViewById(rootView, id);
      if (percentView2 == null) {
        break missingId;
      }

      // reTest and reTest2 are distinct ids. If reTest exists but reTest2 does not, the break
      // leaves id at R.id.reTest2 and the exception names that view.
      id = R.id.reTest;
      TextView reTest = ViewBindings.findChildViewById(rootView, id);
      if (reTest == null) {
        break missingId;
      }

      id = R.id.reTest2;
      TextView reTest2 = ViewBindings.findChildViewById(rootView, id);
      if (reTest2 == null) {
        break missingId;
      }

      id = R.id.resultBoxLayout;
      LinearLayout resultBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultBoxLayout == null) {
        break missingId;
      }

      id = R.id.rightAndTotalView;
      TextView rightAndTotalView = ViewBindings.findChildViewById(rootView, id);
      if (rightAndTotalView == null) {
        break missingId;
      }

      id = R.id.rightAndTotalView2;
      TextView rightAndTotalView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightAndTotalView2 == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Like errorDetailLayout, this is fetched as a View and wrapped afterwards, so a null here
      // is reported as tooBarLayout before any nested binding is attempted.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      // The root is cast to RelativeLayout again for rootView. mainLayout was already cast
      // earlier, so a wrong root type would have thrown at that earlier cast.
      return new SectionResultBinding((RelativeLayout) rootView, bottomLayout, boxLayout,
          boxViewTitleGrammar, boxViewTitleGrammarIcon, boxViewTitleGrammarLayout, boxViewTitleGrid,
          boxViewTitleWord, boxViewTitleWordIcon, boxViewTitleWordLayout, btnLayout, clickContinue,
          binding_errorDetailLayout, fallView, gridView, hskLayout, hskLevel, lightView,
          listViewGrammar, listViewWord, mainLayout, messageTitle, nextGroup, nextGroup2,
          percentView, percentView2, reTest, reTest2, resultBoxLayout, rightAndTotalView,
          rightAndTotalView2, star1, star2, star3, timeView, tipsLayout, binding_tooBarLayout);
    }
    // Only the break statements reach this line; the successful path returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
