/*
 * Binds the adapter_combination_options layout, a LinearLayout root holding one required TextView
 * exposed as combinationOptionsText. Both inflate overloads build the tree and delegate to bind,
 * which creates the binding only if that child is found.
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

public final class CombinationOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView combinationOptionsText;

  @NonNull
  public static CombinationOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout parameters and leaves attaching to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_combination_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CombinationOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView combinationOptionsText) {
    this.rootView = rootView;
    this.combinationOptionsText = combinationOptionsText;
  }

  @NonNull
  public static CombinationOptionsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.combinationOptionsText;
      TextView combinationOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (combinationOptionsText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CombinationOptionsItemBinding((LinearLayout) rootView, combinationOptionsText);
    }
    // There is only one lookup, so when this line runs id is always combinationOptionsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
