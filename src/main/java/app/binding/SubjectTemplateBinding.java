/*
 * Binds a question template layout with a RelativeLayout root. It holds a ScrollView, a
 * PinyinLayout, an option FlowLayout with its LinearLayout and an optionEmptyView, a submit text
 * inside submitLayout, and an included analysis section exposed through AnalysisLayoutBinding. The
 * inflate overloads inflate the layout and call bind. bind finds and binds the include first, then
 * finds the eight remaining children in order, and builds the binding only when all of them
 * succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.core.view.FlowLayout;
import com.norrizo.core.view.PinyinLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubjectTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included analysis section; its inner views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Declared as a plain View, so any widget class that carries the optionEmptyView ID satisfies
   * the lookup.
   */
  @NonNull
  public final View optionEmptyView;

  /**
   * FlowLayout and PinyinLayout are project view classes; bind only locates them and sets nothing
   * on them.
   */
  @NonNull
  public final FlowLayout optionFlowLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PinyinLayout subjectLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Ten references are matched by position; the order here must match the order of the arguments
   * in the constructor call at the end of bind.
   */
  private SubjectTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalysisLayoutBinding layoutAnalysisLayout, @NonNull LinearLayout mainLayout,
      @NonNull View optionEmptyView, @NonNull FlowLayout optionFlowLayout,
      @NonNull LinearLayout optionsLayout, @NonNull ScrollView scrollView,
      @NonNull PinyinLayout subjectLayout, @NonNull TextView submit,
      @NonNull LinearLayout submitLayout) {
    this.rootView = rootView;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.mainLayout = mainLayout;
    this.optionEmptyView = optionEmptyView;
    this.optionFlowLayout = optionFlowLayout;
    this.optionsLayout = optionsLayout;
    this.scrollView = scrollView;
    this.subjectLayout = subjectLayout;
    this.submit = submit;
    this.submitLayout = submitLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subject_template_xctk, parent, false);
    if (attachToParent) {
      // Because the layout was inflated unattached, the root is added here as parent's last child,
      // and the returned binding still points at the layout's root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The include is resolved first, so a broken include stops bind before mainLayout is searched,
    // even when every later view exists.
    missingId: {
      id = R.id.layoutAnalysisLayout;
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // A view missing inside the included layout is reported by AnalysisLayoutBinding.bind with
      // its own message, not by the code below.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.optionEmptyView;
      View optionEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (optionEmptyView == null) {
        break missingId;
      }

      id = R.id.optionFlowLayout;
      // The result type is inferred from the local's declared type, so a view with this ID that is
      // not a FlowLayout causes a ClassCastException rather than a null.
      FlowLayout optionFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionFlowLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      PinyinLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; that, and not a lookup, decides the type returned by
      // getRoot.
      return new SubjectTemplateBinding((RelativeLayout) rootView, binding_layoutAnalysisLayout,
          mainLayout, optionEmptyView, optionFlowLayout, optionsLayout, scrollView, subjectLayout,
          submit, submitLayout);
    }
    // id holds the ID that was tried last; for a missing submit view, the message ends in
    // ":id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
