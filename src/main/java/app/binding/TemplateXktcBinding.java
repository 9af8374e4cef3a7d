/*
 * Binds adapter_template_xktc. inflate builds the tree and hands its root to bind, which finds a
 * FlowLayout and two text views by id and passes them with the root to the private constructor.
 * bind throws at the first id it cannot find, so a returned binding holds all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.core.view.FlowLayout;

public final class TemplateXktcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlowLayout is an imported container view; bind casts the found view to it.
   */
  @NonNull
  public final FlowLayout subjectLayoutXKTC;

  @NonNull
  public final TextView valuePinyinXKTC;

  @NonNull
  public final TextView valueXKTC;

  private TemplateXktcBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout subjectLayoutXKTC, @NonNull TextView valuePinyinXKTC,
      @NonNull TextView valueXKTC) {
    this.rootView = rootView;
    this.subjectLayoutXKTC = subjectLayoutXKTC;
    this.valuePinyinXKTC = valuePinyinXKTC;
    this.valueXKTC = valueXKTC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateXktcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout params. addView attaches the root afterwards only when
   * attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static TemplateXktcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_template_xktc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateXktcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is subjectLayoutXKTC, valuePinyinXKTC, valueXKTC. If the first two are found
    // but valueXKTC is not, id holds R.id.valueXKTC when control leaves the block, and the message
    // names it.
    missingId: {
      id = R.id.subjectLayoutXKTC;
      FlowLayout subjectLayoutXKTC = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayoutXKTC == null) {
        break missingId;
      }

      id = R.id.valuePinyinXKTC;
      TextView valuePinyinXKTC = ViewBindings.findChildViewById(rootView, id);
      if (valuePinyinXKTC == null) {
        break missingId;
      }

      id = R.id.valueXKTC;
      TextView valueXKTC = ViewBindings.findChildViewById(rootView, id);
      if (valueXKTC == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for the cast.
      return new TemplateXktcBinding((LinearLayout) rootView, subjectLayoutXKTC, valuePinyinXKTC,
          valueXKTC);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
