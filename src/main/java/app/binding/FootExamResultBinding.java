/*
 * Binds foot_exam_result, whose single required child is examCardContent. inflate builds the tree
 * and calls bind, which returns a binding holding the root and that container, or throws.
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

public final class FootExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examCardContent;

  /**
   * Private; bind is its only caller.
   */
  private FootExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examCardContent) {
    this.rootView = rootView;
    this.examCardContent = examCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflating.
   */
  @NonNull
  public static FootExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.foot_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootExamResultBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; the throw sits directly in the null branch.
    int id = R.id.examCardContent;
    LinearLayout examCardContent = ViewBindings.findChildViewById(rootView, id);
    if (examCardContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a layout with a different root type fails here with
    // ClassCastException.
    return new FootExamResultBinding((LinearLayout) rootView, examCardContent);
  }
}
