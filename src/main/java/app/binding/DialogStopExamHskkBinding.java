/*
 * Binds the dialog_stop_exam_hskk layout, rooted in a LinearLayout, to three TextViews and one
 * plain View, resetExamLine. inflate produces the root and passes it to bind. bind finds the four
 * ids in order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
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

public final class DialogStopExamHskkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueExamHSKK;

  @NonNull
  public final TextView resetExamHSKK;

  @NonNull
  public final TextView resetExamHSKKMsg;

  /**
   * Held as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View resetExamLine;

  private DialogStopExamHskkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueExamHSKK, @NonNull TextView resetExamHSKK,
      @NonNull TextView resetExamHSKKMsg, @NonNull View resetExamLine) {
    this.rootView = rootView;
    this.continueExamHSKK = continueExamHSKK;
    this.resetExamHSKK = resetExamHSKK;
    this.resetExamHSKKMsg = resetExamHSKKMsg;
    this.resetExamLine = resetExamLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopExamHskkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopExamHskkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_stop_exam_hskk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopExamHskkBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.continueExamHSKK;
      TextView continueExamHSKK = ViewBindings.findChildViewById(rootView, id);
      if (continueExamHSKK == null) {
        break missingId;
      }

      id = R.id.resetExamHSKK;
      TextView resetExamHSKK = ViewBindings.findChildViewById(rootView, id);
      if (resetExamHSKK == null) {
        break missingId;
      }

      id = R.id.resetExamHSKKMsg;
      TextView resetExamHSKKMsg = ViewBindings.findChildViewById(rootView, id);
      if (resetExamHSKKMsg == null) {
        break missingId;
      }

      id = R.id.resetExamLine;
      // Looked up as View, so any view type under this id satisfies the check.
      View resetExamLine = ViewBindings.findChildViewById(rootView, id);
      if (resetExamLine == null) {
        break missingId;
      }

      return new DialogStopExamHskkBinding((LinearLayout) rootView, continueExamHSKK, resetExamHSKK,
          resetExamHSKKMsg, resetExamLine);
    }
    // Reached only through a break, with id naming the failed lookup, for example
    // R.id.resetExamHSKKMsg when the first two TextViews exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
