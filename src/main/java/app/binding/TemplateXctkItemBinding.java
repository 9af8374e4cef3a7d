/*
 * Inflates the adapter_template_xctk layout and binds a FlowLayout and a PinyinLayout under a
 * LinearLayout root. bind checks the FlowLayout first, then the PinyinLayout, and throws
 * NullPointerException naming the first missing id; both inflate overloads return through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.FlowLayout;
import com.norrizo.core.view.PinyinLayout;

public final class TemplateXctkItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlowLayout optionFlowLayoutXCTK;

  public final PinyinLayout subjectLayoutXCTK;

  private TemplateXctkItemBinding(LinearLayout rootView,
      FlowLayout optionFlowLayoutXCTK, PinyinLayout subjectLayoutXCTK) {
    this.rootView = rootView;
    this.optionFlowLayoutXCTK = optionFlowLayoutXCTK;
    this.subjectLayoutXCTK = subjectLayoutXCTK;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateXctkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateXctkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root, which bind casts; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_template_xctk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateXctkItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.optionFlowLayoutXCTK;
      FlowLayout optionFlowLayoutXCTK = ViewBindings.findChildViewById(rootView, id);
      if (optionFlowLayoutXCTK == null) {
        break missingId;
      }

      // Reached only when the FlowLayout was found, so a missing PinyinLayout leaves id at
      // R.id.subjectLayoutXCTK for the message.
      id = R.id.subjectLayoutXCTK;
      PinyinLayout subjectLayoutXCTK = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayoutXCTK == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a LinearLayout.
      return new TemplateXctkItemBinding((LinearLayout) rootView, optionFlowLayoutXCTK,
          subjectLayoutXCTK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
