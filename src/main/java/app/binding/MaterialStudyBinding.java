/*
 * Wraps the activity_material_study layout in one object that has a typed, non-null field for each
 * required view found by id. The inflate overloads inflate the layout and pass its root to bind,
 * and bind may also be called on a tree the caller already has. bind checks fifteen ids in a fixed
 * order and throws at the first one that is absent. When all are present it builds the object
 * through the private constructor. Unlike the other two bindings, it holds no nested binding:
 * toolBar is a plain RelativeLayout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrizo.R;

public final class MaterialStudyBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final RelativeLayout bottomAction;

  /**
   * Declared as plain View, so callers get only View methods from it without a cast.
   */
  @NonNull
  public final View bottomAlpha;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView leftAction;

  @NonNull
  public final ImageView pinYinView;

  @NonNull
  public final ImageView rightAction;

  @NonNull
  public final TextView testView;

  /**
   * A RelativeLayout looked up like any other view, not a nested binding. Views inside it are
   * reached through their own fields, such as iconBack.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final LinearLayout topAction;

  @NonNull
  public final ImageView tortoise;

  @NonNull
  public final ImageView trView;

  /**
   * The ViewPager comes from androidx.viewpager, not from the framework widget package.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the sole creator and each argument has been null-checked. Eight ImageView
   * arguments sit side by side, so argument order is the only thing keeping them in their right
   * fields.
   */
  private MaterialStudyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull TextView actionView, @NonNull RelativeLayout bottomAction, @NonNull View bottomAlpha,
      @NonNull ImageView collectView, @NonNull ImageView iconBack, @NonNull ImageView leftAction,
      @NonNull ImageView pinYinView, @NonNull ImageView rightAction, @NonNull TextView testView,
      @NonNull RelativeLayout toolBar, @NonNull LinearLayout topAction, @NonNull ImageView tortoise,
      @NonNull ImageView trView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionView = actionView;
    this.bottomAction = bottomAction;
    this.bottomAlpha = bottomAlpha;
    this.collectView = collectView;
    this.iconBack = iconBack;
    this.leftAction = leftAction;
    this.pinYinView = pinYinView;
    this.rightAction = rightAction;
    this.testView = testView;
    this.toolBar = toolBar;
    this.topAction = topAction;
    this.tortoise = tortoise;
    this.trView = trView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialStudyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that parent, and
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_material_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from root whether or not it was attached, so attaching does not affect the
    // lookups.
    return bind(root);
  }

  @NonNull
  public static MaterialStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If actionView and tortoise are both
      // absent, actionView is named.
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.bottomAction;
      RelativeLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.bottomAlpha;
      View bottomAlpha = ViewBindings.findChildViewById(rootView, id);
      if (bottomAlpha == null) {
        break missingId;
      }

      id = R.id.collectView;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.leftAction;
      ImageView leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.pinYinView;
      ImageView pinYinView = ViewBindings.findChildViewById(rootView, id);
      if (pinYinView == null) {
        break missingId;
      }

      id = R.id.rightAction;
      ImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.testView;
      TextView testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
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

      // trView and the other ImageView lookups differ only in id, so a wrong id with a matching
      // type still passes these checks.
      id = R.id.trView;
      ImageView trView = ViewBindings.findChildViewById(rootView, id);
      if (trView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have found views. The cast on the root happens here,
      // after every child check.
      return new MaterialStudyBinding((LinearLayout) rootView, actionLayout, actionView,
          bottomAction, bottomAlpha, collectView, iconBack, leftAction, pinYinView, rightAction,
          testView, toolBar, topAction, tortoise, trView, viewPager);
    }
    // This is reached only via a break, and id still holds the failed lookup. For example,
    // R.id.viewPager yields "com.norrizo:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id, so a layout lacking several views fails again
    // on the next one once that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
