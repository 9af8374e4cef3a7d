/*
 * Binds a LinearLayout-rooted view tree to twenty-three child views, among them six numbered
 * groups of TextView, ImageView and RelativeLayout, plus one view held as its own
 * ToolbarClearStatusBarBinding. The inflate overloads produce the root and pass it to bind, which
 * resolves children in field order and constructs the holder only after every lookup succeeds. A
 * null lookup jumps out of the labeled block with that view's id, and the id's resource name
 * becomes the NullPointerException message. The nested binding is built from the view found under
 * tooBarLayout, so any exception its bind throws propagates out of this bind as well.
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

public final class CourseIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final LinearLayout btnTest;

  @NonNull
  public final TextView currentHsk;

  @NonNull
  public final TextView currentHskContent;

  @NonNull
  public final TextView hsk1Layout;

  @NonNull
  public final TextView hsk2Layout;

  @NonNull
  public final TextView hsk3Layout;

  @NonNull
  public final TextView hsk4Layout;

  @NonNull
  public final TextView hsk5Layout;

  @NonNull
  public final TextView hsk6Layout;

  @NonNull
  public final ImageView hskTag1;

  @NonNull
  public final ImageView hskTag2;

  @NonNull
  public final ImageView hskTag3;

  @NonNull
  public final ImageView hskTag4;

  @NonNull
  public final ImageView hskTag5;

  @NonNull
  public final ImageView hskTag6;

  @NonNull
  public final RelativeLayout hskTagLayout1;

  @NonNull
  public final RelativeLayout hskTagLayout2;

  @NonNull
  public final RelativeLayout hskTagLayout3;

  @NonNull
  public final RelativeLayout hskTagLayout4;

  @NonNull
  public final RelativeLayout hskTagLayout5;

  @NonNull
  public final RelativeLayout hskTagLayout6;

  /**
   * Holds the nested binding rather than the view found under tooBarLayout, so that view's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  /**
   * Parameters are positional and many share a type, e.g. six TextViews in a row, so swapping two
   * of them in bind's call would still compile but wire the wrong views to the fields.
   */
  private CourseIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull LinearLayout btnTest, @NonNull TextView currentHsk,
      @NonNull TextView currentHskContent, @NonNull TextView hsk1Layout,
      @NonNull TextView hsk2Layout, @NonNull TextView hsk3Layout, @NonNull TextView hsk4Layout,
      @NonNull TextView hsk5Layout, @NonNull TextView hsk6Layout, @NonNull ImageView hskTag1,
      @NonNull ImageView hskTag2, @NonNull ImageView hskTag3, @NonNull ImageView hskTag4,
      @NonNull ImageView hskTag5, @NonNull ImageView hskTag6,
      @NonNull RelativeLayout hskTagLayout1, @NonNull RelativeLayout hskTagLayout2,
      @NonNull RelativeLayout hskTagLayout3, @NonNull RelativeLayout hskTagLayout4,
      @NonNull RelativeLayout hskTagLayout5, @NonNull RelativeLayout hskTagLayout6,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnTest = btnTest;
    this.currentHsk = currentHsk;
    this.currentHskContent = currentHskContent;
    this.hsk1Layout = hsk1Layout;
    this.hsk2Layout = hsk2Layout;
    this.hsk3Layout = hsk3Layout;
    this.hsk4Layout = hsk4Layout;
    this.hsk5Layout = hsk5Layout;
    this.hsk6Layout = hsk6Layout;
    this.hskTag1 = hskTag1;
    this.hskTag2 = hskTag2;
    this.hskTag3 = hskTag3;
    this.hskTag4 = hskTag4;
    this.hskTag5 = hskTag5;
    this.hskTag6 = hskTag6;
    this.hskTagLayout1 = hskTagLayout1;
    this.hskTagLayout2 = hskTagLayout2;
    this.hskTagLayout3 = hskTagLayout3;
    this.hskTagLayout4 = hskTagLayout4;
    this.hskTagLayout5 = hskTagLayout5;
    this.hskTagLayout6 = hskTagLayout6;
    this.tooBarLayout = tooBarLayout;
  }

  /**
   * Returns the LinearLayout cast in bind, typed narrower than the View the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build layout params from and the
   * root's own layout_ attributes are not applied.
   */
  @NonNull
  public static CourseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root, not parent; bind relies
    // on getting that root as the tree it searches.
    View root = inflater.inflate(R.layout.activity_course_index, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // attaching after inflation keeps the returned view the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseIndexBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when both btnAction and hsk1Layout are missing only
      // btnAction's id is reported and the later ones are never checked.
      id = R.id.btnAction;
      // findChildViewById looks only beneath rootView and returns null for an id it cannot find; a
      // found view of another class throws ClassCastException on this assignment.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnTest;
      LinearLayout btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.currentHsk;
      TextView currentHsk = ViewBindings.findChildViewById(rootView, id);
      if (currentHsk == null) {
        break missingId;
      }

      id = R.id.currentHskContent;
      TextView currentHskContent = ViewBindings.findChildViewById(rootView, id);
      if (currentHskContent == null) {
        break missingId;
      }

      // Each of the six numbered TextViews, ImageViews and RelativeLayouts has its own id and its
      // own null check, giving 18 lookups for indices 1 to 6.
      id = R.id.hsk1Layout;
      TextView hsk1Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk1Layout == null) {
        break missingId;
      }

      id = R.id.hsk2Layout;
      TextView hsk2Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk2Layout == null) {
        break missingId;
      }

      id = R.id.hsk3Layout;
      TextView hsk3Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk3Layout == null) {
        break missingId;
      }

      id = R.id.hsk4Layout;
      TextView hsk4Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk4Layout == null) {
        break missingId;
      }

      id = R.id.hsk5Layout;
      TextView hsk5Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk5Layout == null) {
        break missingId;
      }

      id = R.id.hsk6Layout;
      TextView hsk6Layout = ViewBindings.findChildViewById(rootView, id);
      if (hsk6Layout == null) {
        break missingId;
      }

      id = R.id.hskTag1;
      ImageView hskTag1 = ViewBindings.findChildViewById(rootView, id);
      if (hskTag1 == null) {
        break missingId;
      }

      id = R.id.hskTag2;
      ImageView hskTag2 = ViewBindings.findChildViewById(rootView, id);
      if (hskTag2 == null) {
        break missingId;
      }

      id = R.id.hskTag3;
      ImageView hskTag3 = ViewBindings.findChildViewById(rootView, id);
      if (hskTag3 == null) {
        break missingId;
      }

      id = R.id.hskTag4;
      ImageView hskTag4 = ViewBindings.findChildViewById(rootView, id);
      if (hskTag4 == null) {
        break missingId;
      }

      id = R.id.hskTag5;
      ImageView hskTag5 = ViewBindings.findChildViewById(rootView, id);
      if (hskTag5 == null) {
        break missingId;
      }

      id = R.id.hskTag6;
      ImageView hskTag6 = ViewBindings.findChildViewById(rootView, id);
      if (hskTag6 == null) {
        break missingId;
      }

      id = R.id.hskTagLayout1;
      RelativeLayout hskTagLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (hskTagLayout1 == null) {
        break missingId;
      }

      id = R.id.hskTagLayout2;
      RelativeLayout hskTagLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (hskTagLayout2 == null) {
        break missingId;
      }

      id = R.id.hskTagLayout3;
      RelativeLayout hskTagLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (hskTagLayout3 == null) {
        break missingId;
      }

      id = R.id.hskTagLayout4;
      RelativeLayout hskTagLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (hskTagLayout4 == null) {
        break missingId;
      }

      id = R.id.hskTagLayout5;
      RelativeLayout hskTagLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (hskTagLayout5 == null) {
        break missingId;
      }

      id = R.id.hskTagLayout6;
      RelativeLayout hskTagLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (hskTagLayout6 == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Kept as a plain View because it is handed to ToolbarClearStatusBarBinding.bind as that
      // binding's root instead of being cast here.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Reached only once tooBarLayout is non-null, so the nested bind never receives null; any
      // exception it throws leaves this method unchanged.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CourseIndexBinding((LinearLayout) rootView, btnAction, btnTest, currentHsk,
          currentHskContent, hsk1Layout, hsk2Layout, hsk3Layout, hsk4Layout, hsk5Layout, hsk6Layout,
          hskTag1, hskTag2, hskTag3, hskTag4, hskTag5, hskTag6, hskTagLayout1, hskTagLayout2,
          hskTagLayout3, hskTagLayout4, hskTagLayout5, hskTagLayout6, binding_tooBarLayout);
    }
    // id holds the last id tried, which is the one that failed; getResourceName yields a
    // package:type/entry string, and an id unknown to the resources raises
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
