/*
 * Binds the dialog_stop_exam layout to a holder for its LinearLayout root and one TextView,
 * continueExam. inflate creates the views and calls bind, which finds the child by id and either
 * builds the holder through the private constructor or throws with the missing id's resource name.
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

public final class StopExamDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueExam;

  @NonNull
  public static StopExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopExamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view detached so parent only supplies layout params; addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stop_exam, parent, false);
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

  private StopExamDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView continueExam) {
    this.rootView = rootView;
    this.continueExam = continueExam;
  }

  @NonNull
  public static StopExamDialogBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the error after the block can name it.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.continueExam;
      // Returns null when no view with this id is found under rootView, which breaks out of the
      // block.
      TextView continueExam = ViewBindings.findChildViewById(rootView, id);
      if (continueExam == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new StopExamDialogBinding((LinearLayout) rootView, continueExam);
    }
    // Turns the missing id into its full resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
