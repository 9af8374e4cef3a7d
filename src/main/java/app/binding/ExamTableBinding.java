/*
 * Binds the exam table layout, whose root view is its only bound element. No child lookup takes
 * place. bind checks the view for null and casts it, so getRoot and examTableContent refer to the
 * same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrizo.R;

public final class ExamTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field always holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout examTableContent;

  @NonNull
  public static ExamTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is handled by the flag check below.
    View root = inflater.inflate(R.layout.exam_table, parent, false);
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

  private ExamTableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout examTableContent) {
    this.rootView = rootView;
    this.examTableContent = examTableContent;
  }

  @NonNull
  public static ExamTableBinding bind(@NonNull View view) {
    // An explicit null check replaces the missing-id path that the other bindings use, because
    // there are no child ids to report here.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout is also the table content.
    LinearLayout examTableContent = (LinearLayout) view;

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ExamTableBinding((LinearLayout) view, examTableContent);
  }
}
