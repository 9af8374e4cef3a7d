/*
 * Binds the subject_template_xbj layout, whose root is a RelativeLayout, to a submit text view, an
 * XBJLayout and a nested AnalysisLayoutBinding. inflate builds the tree and hands it to bind. bind
 * resolves the children in order and wraps the analysis part through its own bind before finishing
 * the lookups.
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
import com.norrizo.core.view.XBJLayout;

public final class SubjectTemplateXbjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemsXBJSubmit;

  /**
   * This field holds the nested binding of the analysis part. Its views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public final XBJLayout subjectXBJ;

  private SubjectTemplateXbjBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemsXBJSubmit, @NonNull AnalysisLayoutBinding layoutAnalysisLayout,
      @NonNull XBJLayout subjectXBJ) {
    this.rootView = rootView;
    this.itemsXBJSubmit = itemsXBJSubmit;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.subjectXBJ = subjectXBJ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateXbjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateXbjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the root gets matching layout params.
    // Attachment is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.subject_template_xbj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateXbjBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.itemsXBJSubmit;
      TextView itemsXBJSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemsXBJSubmit == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisLayout;
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // The nested binding is created before subjectXBJ is checked, so this call runs even when
      // subjectXBJ then turns out to be absent.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.subjectXBJ;
      XBJLayout subjectXBJ = ViewBindings.findChildViewById(rootView, id);
      if (subjectXBJ == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one casts to RelativeLayout. A layout with
      // another root type throws ClassCastException.
      return new SubjectTemplateXbjBinding((RelativeLayout) rootView, itemsXBJSubmit,
          binding_layoutAnalysisLayout, subjectXBJ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
