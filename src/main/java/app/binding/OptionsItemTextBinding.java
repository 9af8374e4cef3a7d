/*
 * Gives typed access to the views of the options_item_text layout, whose root is a LinearLayout
 * holding a title, two LinearLayouts and a RecyclerFlowLayout. inflate creates the tree detached
 * and defers to bind, which also accepts a root inflated elsewhere. bind resolves four children by
 * id in a fixed order and throws on the first one absent. choiceItemView is not looked up at all;
 * it is the root itself.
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
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class OptionsItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout choiceFlowValue;

  /**
   * Same object as rootView, exposed under its layout id; it is never searched for, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout choiceItemView;

  @NonNull
  public final TextView choiceTitle;

  @NonNull
  public final LinearLayout choiceValue;

  @NonNull
  public final LinearLayout choiceView;

  private OptionsItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout choiceFlowValue, @NonNull LinearLayout choiceItemView,
      @NonNull TextView choiceTitle, @NonNull LinearLayout choiceValue,
      @NonNull LinearLayout choiceView) {
    this.rootView = rootView;
    this.choiceFlowValue = choiceFlowValue;
    this.choiceItemView = choiceItemView;
    this.choiceTitle = choiceTitle;
    this.choiceValue = choiceValue;
    this.choiceView = choiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, as bind requires; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.options_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsItemTextBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.choiceFlowValue;
      RecyclerFlowLayout choiceFlowValue = ViewBindings.findChildViewById(rootView, id);
      if (choiceFlowValue == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken by cast rather than searched for, and id
      // keeps the value from the previous lookup, choiceFlowValue.
      LinearLayout choiceItemView = (LinearLayout) rootView;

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

      // rootView is passed twice, once as the private root and once as choiceItemView.
      return new OptionsItemTextBinding((LinearLayout) rootView, choiceFlowValue, choiceItemView,
          choiceTitle, choiceValue, choiceView);
    }
    // Only a failed lookup reaches here; with choiceTitle and choiceView both absent, the message
    // names choiceTitle because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
