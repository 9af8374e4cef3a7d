/*
 * Gives typed access to the views of the activity_practice layout. inflate creates the tree,
 * optionally adds it to a parent, and calls bind. bind looks up twenty-two required children one
 * at a time, in field order, and stops at the first missing one with an exception that names it.
 * The root fills two slots, rootView and contentView. The fields are final and set once, so later
 * changes to the tree, such as a replaced child, are not reflected in them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrizo.R;

public final class PracticeBinding implements ViewBinding {
  /**
   * The same object as contentView; getRoot returns it typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView analysis;

  public final RelativeLayout contentView;

  public final ImageView datika;

  public final TextView duration;

  public final ImageView edit;

  /**
   * Typed as androidx.legacy.widget.Space, so the element with this id must be that class or bind
   * throws ClassCastException.
   */
  public final Space editSpaceView;

  public final ImageView error;

  public final RelativeLayout headerLayout;

  public final ImageView iconBack;

  /**
   * Kept as a plain View, so an element of any view class with this id is accepted.
   */
  public final View lineView;

  public final TextView maxNum;

  public final ImageView more;

  public final ImageView planSpeed;

  public final ImageView practiceBeiKao;

  public final TextView practiceTitle;

  public final TextView submit;

  public final ViewPager2 viewPager;

  public final RelativeLayout yd;

  public final ImageView yd1;

  public final ImageView yd2;

  public final ImageView yd3;

  public final RelativeLayout ydHorizontal;

  public final LinearLayout ydVertical;

  /**
   * Arguments follow field order. Eleven of them are ImageView and several are TextView or
   * RelativeLayout, so swapping two same-typed arguments in the call at the end of bind would
   * compile and silently bind the wrong view.
   */
  private PracticeBinding(RelativeLayout rootView, ImageView analysis,
      RelativeLayout contentView, ImageView datika, TextView duration,
      ImageView edit, Space editSpaceView, ImageView error,
      RelativeLayout headerLayout, ImageView iconBack, View lineView,
      TextView maxNum, ImageView more, ImageView planSpeed,
      ImageView practiceBeiKao, TextView practiceTitle, TextView submit,
      ViewPager2 viewPager, RelativeLayout yd, ImageView yd1,
      ImageView yd2, ImageView yd3, RelativeLayout ydHorizontal,
      LinearLayout ydVertical) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.contentView = contentView;
    this.datika = datika;
    this.duration = duration;
    this.edit = edit;
    this.editSpaceView = editSpaceView;
    this.error = error;
    this.headerLayout = headerLayout;
    this.iconBack = iconBack;
    this.lineView = lineView;
    this.maxNum = maxNum;
    this.more = more;
    this.planSpeed = planSpeed;
    this.practiceBeiKao = practiceBeiKao;
    this.practiceTitle = practiceTitle;
    this.submit = submit;
    this.viewPager = viewPager;
    this.yd = yd;
    this.yd1 = yd1;
    this.yd2 = yd2;
    this.yd3 = yd3;
    this.ydHorizontal = ydHorizontal;
    this.ydVertical = ydVertical;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PracticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PracticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attaching, addView below adds the root once and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PracticeBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the label break leaves id at the first view
      // found missing. For example, if edit and more are both absent, only edit is reported.
      id = R.id.analysis;
      // The generic return of findChildViewById is checked at this assignment, so an element of
      // the wrong class throws ClassCastException before the null check.
      ImageView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check. id still holds R.id.analysis here,
      // which is harmless because no break can occur before the next assignment.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.datika;
      ImageView datika = ViewBindings.findChildViewById(rootView, id);
      if (datika == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editSpaceView;
      Space editSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (editSpaceView == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Plain View, so only presence is checked, not class.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.maxNum;
      TextView maxNum = ViewBindings.findChildViewById(rootView, id);
      if (maxNum == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.planSpeed;
      ImageView planSpeed = ViewBindings.findChildViewById(rootView, id);
      if (planSpeed == null) {
        break missingId;
      }

      id = R.id.practiceBeiKao;
      ImageView practiceBeiKao = ViewBindings.findChildViewById(rootView, id);
      if (practiceBeiKao == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      TextView practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Must be an androidx ViewPager2 in the layout, since the assignment checks the class.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yd;
      RelativeLayout yd = ViewBindings.findChildViewById(rootView, id);
      if (yd == null) {
        break missingId;
      }

      id = R.id.yd1;
      ImageView yd1 = ViewBindings.findChildViewById(rootView, id);
      if (yd1 == null) {
        break missingId;
      }

      id = R.id.yd2;
      ImageView yd2 = ViewBindings.findChildViewById(rootView, id);
      if (yd2 == null) {
        break missingId;
      }

      id = R.id.yd3;
      ImageView yd3 = ViewBindings.findChildViewById(rootView, id);
      if (yd3 == null) {
        break missingId;
      }

      id = R.id.ydHorizontal;
      RelativeLayout ydHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ydHorizontal == null) {
        break missingId;
      }

      id = R.id.ydVertical;
      LinearLayout ydVertical = ViewBindings.findChildViewById(rootView, id);
      if (ydVertical == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the root is passed twice, once as
      // rootView and once as contentView.
      return new PracticeBinding((RelativeLayout) rootView, analysis, contentView, datika, duration,
          edit, editSpaceView, error, headerLayout, iconBack, lineView, maxNum, more, planSpeed,
          practiceBeiKao, practiceTitle, submit, viewPager, yd, yd1, yd2, yd3, ydHorizontal,
          ydVertical);
    }
    // Builds the package:id/name form of the missing id; if datika is absent, for instance, the
    // message ends in id/datika.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
