package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

/**
 * The type Dialog exam card binding.
 */
public final class DialogExamCardBinding implements ViewBinding {
  /**
   * Root of the exam card dialog; the six views below are all resolved under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under this id is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View examCardCloseView;

  @NonNull
  public final LinearLayout examCardContent;

  @NonNull
  public final ScrollView examCardScrollView;

  @NonNull
  public final TextView examCardSubmit;

  @NonNull
  public final TextView examCardTotalNum;

  @NonNull
  public final TextView examCardUserNum;

  private DialogExamCardBinding(@NonNull LinearLayout rootView, @NonNull View examCardCloseView,
      @NonNull LinearLayout examCardContent, @NonNull ScrollView examCardScrollView,
      @NonNull TextView examCardSubmit, @NonNull TextView examCardTotalNum,
      @NonNull TextView examCardUserNum) {
    this.rootView = rootView;
    this.examCardCloseView = examCardCloseView;
    this.examCardContent = examCardContent;
    this.examCardScrollView = examCardScrollView;
    this.examCardSubmit = examCardSubmit;
    this.examCardTotalNum = examCardTotalNum;
    this.examCardUserNum = examCardUserNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dialog exam card binding.
   *
   * @param inflater the inflater
   * @return the dialog exam card binding
   */
  @NonNull
  public static DialogExamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog exam card binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the dialog exam card binding
   */
  @NonNull
  public static DialogExamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root, not parent; bind needs that root
    // to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_exam_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog exam card binding.
   *
   * @param rootView the root view
   * @return the dialog exam card binding
   */
  @NonNull
  public static DialogExamCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Stops at the first missing child; id then names that child, and the ones after it go
    // unchecked.
    missingId: {
      id = R.id.examCardCloseView;
      View examCardCloseView = ViewBindings.findChildViewById(rootView, id);
      if (examCardCloseView == null) {
        break missingId;
      }

      id = R.id.examCardContent;
      LinearLayout examCardContent = ViewBindings.findChildViewById(rootView, id);
      if (examCardContent == null) {
        break missingId;
      }

      id = R.id.examCardScrollView;
      ScrollView examCardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (examCardScrollView == null) {
        break missingId;
      }

      id = R.id.examCardSubmit;
      TextView examCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (examCardSubmit == null) {
        break missingId;
      }

      id = R.id.examCardTotalNum;
      TextView examCardTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (examCardTotalNum == null) {
        break missingId;
      }

      id = R.id.examCardUserNum;
      TextView examCardUserNum = ViewBindings.findChildViewById(rootView, id);
      if (examCardUserNum == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, raised only after all six
      // children were found.
      return new DialogExamCardBinding((LinearLayout) rootView, examCardCloseView, examCardContent,
          examCardScrollView, examCardSubmit, examCardTotalNum, examCardUserNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
