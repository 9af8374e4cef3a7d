/*
 * Wraps the adapter_exam_result layout, whose LinearLayout root must contain one
 * ExpandableLayoutItem. inflate creates the tree and hands it to bind, which checks for that child
 * and throws if it is absent.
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

public final class AdapterExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding requires; a layout without it cannot be bound at all.
   */
  @NonNull
  public final ExpandableLayoutItem expandableLayoutItem;

  private AdapterExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayoutItem expandableLayoutItem) {
    this.rootView = rootView;
    this.expandableLayoutItem = expandableLayoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than parent, which is what bind
    // expects. attachToParent is carried out by the addView call instead, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.adapter_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExamResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.expandableLayoutItem;
      ExpandableLayoutItem expandableLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutItem == null) {
        break missingId;
      }

      return new AdapterExamResultBinding((LinearLayout) rootView, expandableLayoutItem);
    }
    // This line is reached only when the single lookup returned null, so id here always equals
    // R.id.expandableLayoutItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
