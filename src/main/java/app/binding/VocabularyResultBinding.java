/*
 * Binds the activity_vocabulary_result layout, whose root is a RelativeLayout, into one holder of
 * 25 public fields; one of them is a nested ToolbarClearBinding. inflate builds the tree and calls
 * bind. bind resolves 24 child ids in a fixed order and takes mainLayout from the root itself. As
 * its last step, it wraps the tooBarLayout view with ToolbarClearBinding.bind. If any child id is
 * missing, bind stops there and throws a NullPointerException that names that id's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.FallView;

public final class VocabularyResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final TextView boxViewTitle;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView clickContinue;

  /**
   * The FallView type is enforced at the assignment in bind; a view with this id of another class
   * throws ClassCastException there.
   */
  @NonNull
  public final FallView fallView;

  @NonNull
  public final LinearLayout hskLayout;

  @NonNull
  public final TextView hskLevel;

  @NonNull
  public final ImageView lightView;

  @NonNull
  public final ListView listView;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView nextGroup;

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
   * star1 to star3 are separate fields, so code that treats them as a group must collect them
   * itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final TextView timeView;

  /**
   * Holds a nested binding rather than a View; ToolbarClearBinding.bind builds it from the view
   * with id tooBarLayout.
   */
  @NonNull
  public final ToolbarClearBinding tooBarLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind supplies every argument after
   * checking it.
   */
  private VocabularyResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxLayout,
      @NonNull TextView boxViewTitle, @NonNull LinearLayout btnLayout,
      @NonNull TextView clickContinue, @NonNull FallView fallView,
      @NonNull LinearLayout hskLayout, @NonNull TextView hskLevel, @NonNull ImageView lightView,
      @NonNull ListView listView, @NonNull RelativeLayout mainLayout,
      @NonNull TextView messageTitle, @NonNull TextView nextGroup, @NonNull TextView nextGroup2,
      @NonNull TextView percentView, @NonNull TextView percentView2, @NonNull TextView reTest,
      @NonNull TextView reTest2, @NonNull LinearLayout resultBoxLayout,
      @NonNull TextView rightAndTotalView, @NonNull TextView rightAndTotalView2,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull TextView timeView, @NonNull ToolbarClearBinding tooBarLayout) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.boxViewTitle = boxViewTitle;
    this.btnLayout = btnLayout;
    this.clickContinue = clickContinue;
    this.fallView = fallView;
    this.hskLayout = hskLayout;
    this.hskLevel = hskLevel;
    this.lightView = lightView;
    this.listView = listView;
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
    this.tooBarLayout = tooBarLayout;
  }

  /**
   * Returns the RelativeLayout root; the same reference is also exposed as mainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root element are not applied, and the result is
   * not attached.
   */
  @NonNull
  public static VocabularyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards; a null parent with
   * attachToParent true makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static VocabularyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vocabulary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id first, so a break leaves id at the missing view. With 24 lookups
    // in field order, the message names the earliest missing id; for example, boxLayout is
    // reported before timeView.
    missingId: {
      id = R.id.boxLayout;
      RelativeLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.boxViewTitle;
      TextView boxViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxViewTitle == null) {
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

      id = R.id.fallView;
      FallView fallView = ViewBindings.findChildViewById(rootView, id);
      if (fallView == null) {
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root serves as both rootView and mainLayout. This cast runs only after nine successful
      // lookups. So a root of another type that also lacks boxLayout is reported as a missing
      // boxLayout, not as a ClassCastException.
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

      // The toolbar subtree is fetched as a plain View and wrapped only afterwards, so its absence
      // is reported here by id like any other view.
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after every other lookup has passed. Any exception thrown inside
      // ToolbarClearBinding.bind propagates as it is and is not converted by this block's error
      // path.
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      // rootView and mainLayout both receive the same RelativeLayout, and the nested binding
      // object is passed in place of the raw tooBarLayout view.
      return new VocabularyResultBinding((RelativeLayout) rootView, boxLayout, boxViewTitle,
          btnLayout, clickContinue, fallView, hskLayout, hskLevel, lightView, listView, mainLayout,
          messageTitle, nextGroup, nextGroup2, percentView, percentView2, reTest, reTest2,
          resultBoxLayout, rightAndTotalView, rightAndTotalView2, star1, star2, star3, timeView,
          binding_tooBarLayout);
    }
    // Reached only by a break. getResourceName turns the stored int into package:type/entry text,
    // so a missing star2 gives a message ending in id/star2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
