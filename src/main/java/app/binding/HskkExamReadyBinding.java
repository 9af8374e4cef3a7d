/*
 * Binds the activity_hskk_exam_ready layout to typed fields: inflate builds the tree and passes it
 * to bind, which looks up eight ids in order and wraps the toolbar part in a nested
 * ToolbarClearStatusBarBinding. The result gives callers direct access to the text views, layouts
 * and the nested binding. The root kept by getRoot is the exact view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HskkExamReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buyMaxView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView examReadyTitleView;

  @NonNull
  public final TextView restartView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView tipsView;

  /**
   * This holds the nested binding for the toolbar part, not the toolbar view itself. Its views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  /**
   * The constructor is private so that instances come only from bind, after every child has been
   * found non-null.
   */
  private HskkExamReadyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buyMaxView, @NonNull LinearLayout contentLayout,
      @NonNull TextView continueView, @NonNull TextView examReadyTitleView,
      @NonNull TextView restartView, @NonNull LinearLayout sectionLayout,
      @NonNull TextView tipsView, @NonNull ToolbarClearStatusBarBinding tooBarLayout) {
    this.rootView = rootView;
    this.buyMaxView = buyMaxView;
    this.contentLayout = contentLayout;
    this.continueView = continueView;
    this.examReadyTitleView = examReadyTitleView;
    this.restartView = restartView;
    this.sectionLayout = sectionLayout;
    this.tipsView = tipsView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskkExamReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkExamReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only to make fitting layout params. Attachment happens
    // below through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hskk_exam_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskkExamReadyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its id.
    int id;
    // The label lets any failed lookup jump straight past the return. For example, if
    // sectionLayout is absent, buyMaxView through restartView have already been found, id equals
    // R.id.sectionLayout, and the exception names it.
    missingId: {
      id = R.id.buyMaxView;
      RelativeLayout buyMaxView = ViewBindings.findChildViewById(rootView, id);
      if (buyMaxView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.examReadyTitleView;
      TextView examReadyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (examReadyTitleView == null) {
        break missingId;
      }

      id = R.id.restartView;
      TextView restartView = ViewBindings.findChildViewById(rootView, id);
      if (restartView == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.tipsView;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // The toolbar part is found as a plain View and then wrapped by
      // ToolbarClearStatusBarBinding.bind. That call runs only after the seven earlier lookups
      // have succeeded.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new HskkExamReadyBinding((LinearLayout) rootView, buyMaxView, contentLayout,
          continueView, examReadyTitleView, restartView, sectionLayout, tipsView,
          binding_tooBarLayout);
    }
    // The resource name has the form package:id/entry, which identifies the missing view more
    // precisely than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
