/*
 * Binds the subject template layout: an included analysis section, a FlowLayout, a submit text and
 * two value texts. inflate builds the layout unattached and passes its root to bind. bind builds
 * the nested AnalysisLayoutBinding first and then checks the four remaining children in order. An
 * instance is only constructed after all five lookups succeed, so each public field is non-null.
 * getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.FlowLayout;

public final class SubjectTemplateBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the include and not a raw View.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public final FlowLayout subjectLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView valuePinyin;

  private SubjectTemplateBinding2(@NonNull RelativeLayout rootView,
      @NonNull AnalysisLayoutBinding layoutAnalysisLayout, @NonNull FlowLayout subjectLayout,
      @NonNull TextView submit, @NonNull TextView value, @NonNull TextView valuePinyin) {
    this.rootView = rootView;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.subjectLayout = subjectLayout;
    this.submit = submit;
    this.value = value;
    this.valuePinyin = valuePinyin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.subject_template_xktc, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layoutAnalysisLayout;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // bound by AnalysisLayoutBinding.
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // This nested bind runs before subjectLayout, submit, value and valuePinyin are checked, so
      // its work is already done when one of those turns out to be absent and the method throws.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.subjectLayout;
      // FlowLayout comes from com.norrizo.core.view; the view with this id must be of that class.
      FlowLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valuePinyin;
      TextView valuePinyin = ViewBindings.findChildViewById(rootView, id);
      if (valuePinyin == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root.
      return new SubjectTemplateBinding2((RelativeLayout) rootView, binding_layoutAnalysisLayout,
          subjectLayout, submit, value, valuePinyin);
    }
    // For example, if only valuePinyin is absent, every earlier lookup passes and the message
    // names valuePinyin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
