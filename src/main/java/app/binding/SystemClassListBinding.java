/*
 * Binds the activity_system_class_list layout, whose root is a RelativeLayout, to twenty typed
 * view fields. Either inflate overload creates the layout and passes its root to bind. bind looks
 * up each id in a fixed order and constructs the binding only when all twenty are found. A missing
 * view stops the search at once and raises NullPointerException naming that id, so every view
 * listed here must exist in the layout. The object keeps no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class SystemClassListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout courseType;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView imageCourseType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final ImageView medalBg;

  @NonNull
  public final TextView medalContent;

  @NonNull
  public final LinearLayout medalEmptyLayout;

  @NonNull
  public final ImageView medalHelp;

  @NonNull
  public final RelativeLayout medalLayout;

  @NonNull
  public final TextView medalTitle;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View viewTipCourseType;

  /**
   * Several parameters share the type ImageView, RelativeLayout, TextView or LinearLayout.
   * Swapping two of the same type, here or in bind, still compiles but binds the wrong view to a
   * field.
   */
  private SystemClassListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseType, @NonNull ImageView iconBack,
      @NonNull ImageView iconRight, @NonNull ImageView imageCourseType, @NonNull ImageView ivClose,
      @NonNull ImageView ivFile, @NonNull ImageView ivReview, @NonNull LinearLayout llMenu,
      @NonNull ImageView medalBg, @NonNull TextView medalContent,
      @NonNull LinearLayout medalEmptyLayout, @NonNull ImageView medalHelp,
      @NonNull RelativeLayout medalLayout, @NonNull TextView medalTitle, @NonNull ImageView menu,
      @NonNull RelativeLayout rlMenu, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolBarTitle, @NonNull LinearLayout unitLayout,
      @NonNull View viewTipCourseType) {
    this.rootView = rootView;
    this.courseType = courseType;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.imageCourseType = imageCourseType;
    this.ivClose = ivClose;
    this.ivFile = ivFile;
    this.ivReview = ivReview;
    this.llMenu = llMenu;
    this.medalBg = medalBg;
    this.medalContent = medalContent;
    this.medalEmptyLayout = medalEmptyLayout;
    this.medalHelp = medalHelp;
    this.medalLayout = medalLayout;
    this.medalTitle = medalTitle;
    this.menu = menu;
    this.rlMenu = rlMenu;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.unitLayout = unitLayout;
    this.viewTipCourseType = viewTipCourseType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent layout params and is not attached, so the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind casts. With
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_system_class_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemClassListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The only normal exit from this block is the return at its end. Every break falls through to
    // the exception, with id set to the lookup that just failed.
    missingId: {
      id = R.id.courseType;
      RelativeLayout courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.imageCourseType;
      ImageView imageCourseType = ViewBindings.findChildViewById(rootView, id);
      if (imageCourseType == null) {
        break missingId;
      }

      // From here several ids use underscores (iv_close, iv_file, iv_review, ll_menu, rl_menu)
      // while the fields use camel case, so an id renamed in the layout must be matched in the
      // R.id reference here.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.medalBg;
      ImageView medalBg = ViewBindings.findChildViewById(rootView, id);
      if (medalBg == null) {
        break missingId;
      }

      id = R.id.medalContent;
      TextView medalContent = ViewBindings.findChildViewById(rootView, id);
      if (medalContent == null) {
        break missingId;
      }

      id = R.id.medalEmptyLayout;
      LinearLayout medalEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalEmptyLayout == null) {
        break missingId;
      }

      id = R.id.medalHelp;
      ImageView medalHelp = ViewBindings.findChildViewById(rootView, id);
      if (medalHelp == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      RelativeLayout medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalTitle;
      TextView medalTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.toolBar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.viewTipCourseType;
      // Looked up as plain View, so this check fails only when no view has the id, never because
      // of its class.
      View viewTipCourseType = ViewBindings.findChildViewById(rootView, id);
      if (viewTipCourseType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SystemClassListBinding((RelativeLayout) rootView, courseType, iconBack, iconRight,
          imageCourseType, ivClose, ivFile, ivReview, llMenu, medalBg, medalContent,
          medalEmptyLayout, medalHelp, medalLayout, medalTitle, menu, rlMenu, toolBar, toolBarTitle,
          unitLayout, viewTipCourseType);
    }
    // For example, if every view is present except toolBarTitle, the lookup for toolBar succeeds
    // and the one for toolBarTitle fails. id is then R.id.toolBarTitle and the message ends with
    // that resource's name. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
