/*
 * Binds the adapter_exam_report layout, a LinearLayout root holding one ExpandableLayoutItem.
 * inflate creates the view tree unattached, optionally adds it to the parent, then calls bind.
 * bind finds the item by id and throws a NullPointerException naming the id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.expandablelayout.ExpandableLayoutItem;

public final class ExamReportBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableLayoutItem expandableLayoutItem;

  @NonNull
  public static ExamReportBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamReportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from the parent
    // while still returning the layout root itself.
    View root = inflater.inflate(R.layout.adapter_exam_report, parent, false);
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

  private ExamReportBinding2(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayoutItem expandableLayoutItem) {
    this.rootView = rootView;
    this.expandableLayoutItem = expandableLayoutItem;
  }

  @NonNull
  public static ExamReportBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.expandableLayoutItem;
      // The local variable's type drives the generic lookup; a view with this id of another class
      // throws ClassCastException on assignment.
      ExpandableLayoutItem expandableLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItem == null) {
        break missingId;
      }

      return new ExamReportBinding2((LinearLayout) rootView, expandableLayoutItem);
    }
    // Reached only by the break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
