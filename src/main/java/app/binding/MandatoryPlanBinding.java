/*
 * Gives typed access to two TextViews inside a layout whose root LinearLayout doubles as its item
 * container. inflate builds the tree, and bind resolves the text views by id while filling the
 * container field from the root itself. The first text view not found stops binding with an
 * exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MandatoryPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mandatoryPlanContentView;

  /**
   * Same object as rootView, set from the root in bind rather than found by lookup.
   */
  @NonNull
  public final LinearLayout mandatoryPlanItemLayout;

  @NonNull
  public final TextView mandatoryPlanView;

  private MandatoryPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mandatoryPlanContentView, @NonNull LinearLayout mandatoryPlanItemLayout,
      @NonNull TextView mandatoryPlanView) {
    this.rootView = rootView;
    this.mandatoryPlanContentView = mandatoryPlanContentView;
    this.mandatoryPlanItemLayout = mandatoryPlanItemLayout;
    this.mandatoryPlanView = mandatoryPlanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandatoryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandatoryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToParent true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.mandatory_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mandatoryPlanContentView;
      TextView mandatoryPlanContentView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryPlanContentView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the content
      // view has already been found.
      LinearLayout mandatoryPlanItemLayout = (LinearLayout) rootView;

      id = R.id.mandatoryPlanView;
      // If both text views are absent, only mandatoryPlanContentView's id is reported, since the
      // first break already leaves the block.
      TextView mandatoryPlanView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryPlanView == null) {
        break missingId;
      }

      return new MandatoryPlanBinding((LinearLayout) rootView, mandatoryPlanContentView,
          mandatoryPlanItemLayout, mandatoryPlanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
