/*
 * Binds the activity_hskk_exam layout to eleven typed child views, so callers reach them through
 * final fields instead of repeated lookups. inflate builds the tree from the layout and hands it
 * to bind. bind checks the children one by one and constructs the binding only when every one
 * exists; otherwise it throws with the resource name of the first absent ID. The private
 * constructor sets all fields once, so an instance stays tied to the root it was built from.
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
import com.norrizo.hskk.view.ContentLayout;

public final class HskkExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView contentCurrentIndexView;

  public final TextView contentCurrentTotalView;

  /**
   * Typed as the project's ContentLayout. The view carrying R.id.contentLayout must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  public final ContentLayout contentLayout;

  public final TextView contentTitleView;

  public final LinearLayout headMessageLayout;

  public final ImageView iconBack;

  public final TextView skipView;

  public final RelativeLayout stopExam;

  public final ImageView stopExamIconView;

  public final TextView timerView;

  public final TextView toolBarTitle;

  private HskkExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentCurrentIndexView, @NonNull TextView contentCurrentTotalView,
      @NonNull ContentLayout contentLayout, @NonNull TextView contentTitleView,
      @NonNull LinearLayout headMessageLayout, @NonNull ImageView iconBack,
      @NonNull TextView skipView, @NonNull RelativeLayout stopExam,
      @NonNull ImageView stopExamIconView, @NonNull TextView timerView,
      @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.contentCurrentIndexView = contentCurrentIndexView;
    this.contentCurrentTotalView = contentCurrentTotalView;
    this.contentLayout = contentLayout;
    this.contentTitleView = contentTitleView;
    this.headMessageLayout = headMessageLayout;
    this.iconBack = iconBack;
    this.skipView = skipView;
    this.stopExam = stopExam;
    this.stopExamIconView = stopExamIconView;
    this.timerView = timerView;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskkExamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached; the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater only uses parent for layout params. Attaching happens in the
    // next step, which dereferences parent, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_hskk_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskkExamBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this labeled block jumps to the throw below, with id still set to the
    // lookup that just failed; success leaves only through the return.
    missingId: {
      id = R.id.contentCurrentIndexView;
      // Lookups run in this fixed order. If both contentCurrentIndexView and timerView were
      // absent, the exception would name only contentCurrentIndexView, because the first break
      // stops the search.
      TextView contentCurrentIndexView = ViewBindings.findChildViewById(rootView, id);
      if (contentCurrentIndexView == null) {
        break missingId;
      }

      id = R.id.contentCurrentTotalView;
      TextView contentCurrentTotalView = ViewBindings.findChildViewById(rootView, id);
      if (contentCurrentTotalView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTitleView;
      TextView contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.headMessageLayout;
      LinearLayout headMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headMessageLayout == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.stopExam;
      RelativeLayout stopExam = ViewBindings.findChildViewById(rootView, id);
      if (stopExam == null) {
        break missingId;
      }

      id = R.id.stopExamIconView;
      ImageView stopExamIconView = ViewBindings.findChildViewById(rootView, id);
      if (stopExamIconView == null) {
        break missingId;
      }

      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is cast to LinearLayout, which
      // fails with a ClassCastException if the layout's top view is another type.
      return new HskkExamBinding((LinearLayout) rootView, contentCurrentIndexView,
          contentCurrentTotalView, contentLayout, contentTitleView, headMessageLayout, iconBack,
          skipView, stopExam, stopExamIconView, timerView, toolBarTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/name form so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
