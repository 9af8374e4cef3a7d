/*
 * Gives an activity typed access to the activity_course_type_select layout. It covers two panels,
 * bg_new and bg_old, each paired with an image, a course label and a description, plus a tool bar,
 * its title, back and right icons, a recommend label and a bottom background view. inflate creates
 * the view tree and always delegates to bind. bind resolves all fourteen children by id in a fixed
 * order and builds the holder only if every lookup succeeds. getRoot returns the ConstraintLayout
 * root for the caller to install.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once a binding exists.
 */
public final class CourseTypeSelectActivityBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgNew;

  @NonNull
  public final ConstraintLayout bgOld;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView descNew;

  @NonNull
  public final TextView descOld;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final ImageView imageOld;

  @NonNull
  public final TextView newCourse;

  @NonNull
  public final TextView oldCourse;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvRecommend;

  private CourseTypeSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgNew, @NonNull ConstraintLayout bgOld, @NonNull View bottomBg,
      @NonNull TextView descNew, @NonNull TextView descOld, @NonNull ImageView iconBack,
      @NonNull ImageView iconRight, @NonNull ImageView imageNew, @NonNull ImageView imageOld,
      @NonNull TextView newCourse, @NonNull TextView oldCourse, @NonNull RelativeLayout toolBar,
      @NonNull TextView toolBarTitle, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.bgNew = bgNew;
    this.bgOld = bgOld;
    this.bottomBg = bottomBg;
    this.descNew = descNew;
    this.descOld = descOld;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.imageNew = imageNew;
    this.imageOld = imageOld;
    this.newCourse = newCourse;
    this.oldCourse = oldCourse;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates a detached root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_course_type_select, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, the caller attaches the root later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTypeSelectActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null. If both bg_new and tv_recommend
    // are missing, only bg_new is reported.
    missingId: {
      // Ids follow the layout's XML names, so bg_new fills field bgNew, bottom_bg fills bottomBg
      // and tv_recommend fills tvRecommend.
      id = R.id.bg_new;
      ConstraintLayout bgNew = ViewBindings.findChildViewById(rootView, id);
      if (bgNew == null) {
        break missingId;
      }

      id = R.id.bg_old;
      ConstraintLayout bgOld = ViewBindings.findChildViewById(rootView, id);
      if (bgOld == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.descNew;
      TextView descNew = ViewBindings.findChildViewById(rootView, id);
      if (descNew == null) {
        break missingId;
      }

      id = R.id.descOld;
      TextView descOld = ViewBindings.findChildViewById(rootView, id);
      if (descOld == null) {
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

      id = R.id.imageNew;
      ImageView imageNew = ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.imageOld;
      ImageView imageOld = ViewBindings.findChildViewById(rootView, id);
      if (imageOld == null) {
        break missingId;
      }

      id = R.id.newCourse;
      TextView newCourse = ViewBindings.findChildViewById(rootView, id);
      if (newCourse == null) {
        break missingId;
      }

      id = R.id.oldCourse;
      TextView oldCourse = ViewBindings.findChildViewById(rootView, id);
      if (oldCourse == null) {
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

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CourseTypeSelectActivityBinding((ConstraintLayout) rootView, bgNew, bgOld,
          bottomBg, descNew, descOld, iconBack, iconRight, imageNew, imageOld, newCourse, oldCourse,
          toolBar, toolBarTitle, tvRecommend);
    }
    // getResourceName gives the full package:type/entry form, so a missing tool bar title is
    // reported with a name ending in id/toolBarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
