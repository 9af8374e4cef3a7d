/*
 * Binds the exam_res_status layout, rooted in a FrameLayout, to a background View, a LinearLayout
 * and a TextView. The inflate overloads end in bind, which resolves the three ids in order and
 * throws a NullPointerException naming the first one missing. A returned binding therefore always
 * has all three fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ExamResStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View; callers needing a subtype must cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout finishedView;

  @NonNull
  public final TextView textView;

  private ExamResStatusBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout finishedView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.finishedView = finishedView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below attaches on request and fails with a null
    // parent.
    View root = inflater.inflate(R.layout.exam_res_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResStatusBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.finishedView;
      LinearLayout finishedView = ViewBindings.findChildViewById(rootView, id);
      if (finishedView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast relies on the layout's root type and runs after all three lookups
      // succeed.
      return new ExamResStatusBinding((FrameLayout) rootView, bgView, finishedView, textView);
    }
    // For example, with bgView present and finishedView absent, id is R.id.finishedView here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
