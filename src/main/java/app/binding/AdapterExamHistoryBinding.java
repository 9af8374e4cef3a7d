/*
 * Binds the adapter_exam_history layout, a RelativeLayout root holding six TextViews, to typed
 * public fields. inflate creates the tree and defers to bind. bind resolves each view by id in a
 * fixed order and constructs the binding only once every lookup succeeds. A single missing id
 * aborts the whole bind with an exception naming it, so a binding with a null field is never
 * returned.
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

public final class AdapterExamHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to RelativeLayout, so passing a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView errorNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView rightNum;

  @NonNull
  public final TextView updateTime;

  private AdapterExamHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull TextView errorNum, @NonNull TextView name, @NonNull TextView percent,
      @NonNull TextView rightNum, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.action = action;
    this.errorNum = errorNum;
    this.name = name;
    this.percent = percent;
    this.rightNum = rightNum;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then attaches by addView;
    // parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.adapter_exam_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExamHistoryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups go action, errorNum, name, percent, rightNum, updateTime; e.g. with name absent, the
    // block exits after errorNum succeeds, and percent onward are never searched.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.errorNum;
      TextView errorNum = ViewBindings.findChildViewById(rootView, id);
      if (errorNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.rightNum;
      TextView rightNum = ViewBindings.findChildViewById(rootView, id);
      if (rightNum == null) {
        break missingId;
      }

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new AdapterExamHistoryBinding((RelativeLayout) rootView, action, errorNum, name,
          percent, rightNum, updateTime);
    }
    // id still holds the value that failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
