/*
 * Wraps one adapter_study_week_select row, a LinearLayout with a single text view that bind looks
 * up once and stores in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyWeekSelectItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView value;

  private StudyWeekSelectItemBinding(LinearLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudyWeekSelectItemBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so attaching never happens and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static StudyWeekSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A true attachToParent triggers the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_study_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudyWeekSelectItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The sole required child; if it is absent, the exception names this id.
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new StudyWeekSelectItemBinding((LinearLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
