/*
 * Binds the dialog_exam_tips layout, exposing its LinearLayout root plus one ImageView and one
 * TextView found by id. inflate builds the tree and hands it to bind. bind checks the close view
 * first and the content view second, and throws NullPointerException naming the first id it cannot
 * find. Only a fully resolved tree yields an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ExamTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView examTipsCloseView;

  @NonNull
  public final TextView examTipsContentView;

  private ExamTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView examTipsCloseView, @NonNull TextView examTipsContentView) {
    this.rootView = rootView;
    this.examTipsCloseView = examTipsCloseView;
    this.examTipsContentView = examTipsContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView controlled by
    // attachToParent, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_exam_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamTipsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.examTipsCloseView;
      ImageView examTipsCloseView = ViewBindings.findChildViewById(rootView, id);
      if (examTipsCloseView == null) {
        break missingId;
      }

      id = R.id.examTipsContentView;
      TextView examTipsContentView = ViewBindings.findChildViewById(rootView, id);
      if (examTipsContentView == null) {
        break missingId;
      }

      // Both children are known non-null here; a root that is not a LinearLayout still fails with
      // ClassCastException at this cast.
      return new ExamTipsDialogBinding((LinearLayout) rootView, examTipsCloseView,
          examTipsContentView);
    }
    // If both children are absent, the message names examTipsCloseView, because its check comes
    // first and the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
