/*
 * Binds one adapter row layout holding a title, a value container, a flow layout and an outer
 * choice view. bind looks up four children by id in order and throws on the first one that is
 * missing. The fifth field is taken directly from the root, so the same LinearLayout backs both
 * getRoot and choiceItemView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class AdapterChoiceTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerFlowLayout choiceFlowValue;

  /**
   * Refers to the same object as getRoot(). ViewBindings.findChildViewById skips the view it is
   * called on, so the root could not be found by its own id and is assigned directly instead.
   */
  public final LinearLayout choiceItemView;

  public final TextView choiceTitle;

  public final LinearLayout choiceValue;

  public final LinearLayout choiceView;

  private AdapterChoiceTextBinding(LinearLayout rootView,
      RecyclerFlowLayout choiceFlowValue, LinearLayout choiceItemView,
      TextView choiceTitle, LinearLayout choiceValue,
      LinearLayout choiceView) {
    this.rootView = rootView;
    this.choiceFlowValue = choiceFlowValue;
    this.choiceItemView = choiceItemView;
    this.choiceTitle = choiceTitle;
    this.choiceValue = choiceValue;
    this.choiceView = choiceView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterChoiceTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterChoiceTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching lets the root's layout attributes be resolved
    // against the parent. A caller that also sets attachToParent must pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_choice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterChoiceTextBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.choiceFlowValue;
      RecyclerFlowLayout choiceFlowValue = ViewBindings.findChildViewById(rootView, id);
      if (choiceFlowValue == null) {
        break missingId;
      }

      // The root view itself is the item view
      LinearLayout choiceItemView = (LinearLayout) rootView;

      // The root cast just above already ran, so a root that is not a LinearLayout fails with a
      // ClassCastException before this lookup, even when choiceTitle is also missing.
      id = R.id.choiceTitle;
      TextView choiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceTitle == null) {
        break missingId;
      }

      id = R.id.choiceValue;
      LinearLayout choiceValue = ViewBindings.findChildViewById(rootView, id);
      if (choiceValue == null) {
        break missingId;
      }

      id = R.id.choiceView;
      LinearLayout choiceView = ViewBindings.findChildViewById(rootView, id);
      if (choiceView == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded, so every public field of the result
      // is non-null.
      return new AdapterChoiceTextBinding((LinearLayout) rootView, choiceFlowValue, choiceItemView,
          choiceTitle, choiceValue, choiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
