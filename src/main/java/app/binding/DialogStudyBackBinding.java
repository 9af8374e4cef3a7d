/*
 * Binds the study back dialog's layout by inflating it or taking an existing root, then looking up
 * four child views by id. The inflate overloads end in bind, which checks the children in
 * declaration order and throws on the first one absent. A constructed binding therefore has every
 * field non-null. The root is cast to LinearLayout and exposed only through getRoot.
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

public final class DialogStudyBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lessonBack;

  @NonNull
  public final LinearLayout lessonBackReport;

  @NonNull
  public final ImageView lessonBackTagView;

  @NonNull
  public final TextView lessonBackTitle;

  /**
   * Inflates without a parent, so the caller must add the returned root to a container itself.
   */
  @NonNull
  public static DialogStudyBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching happens below when the flag is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_study_back, parent, false);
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

  private DialogStudyBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lessonBack, @NonNull LinearLayout lessonBackReport,
      @NonNull ImageView lessonBackTagView, @NonNull TextView lessonBackTitle) {
    this.rootView = rootView;
    this.lessonBack = lessonBack;
    this.lessonBackReport = lessonBackReport;
    this.lessonBackTagView = lessonBackTagView;
    this.lessonBackTitle = lessonBackTitle;
  }

  @NonNull
  public static DialogStudyBackBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported. If both lessonBackTagView and
    // lessonBackTitle are missing, the message names lessonBackTagView, because it is checked
    // first.
    missingId: {
      id = R.id.lessonBack;
      LinearLayout lessonBack = ViewBindings.findChildViewById(view, id);
      if (lessonBack == null) {
        break missingId;
      }

      id = R.id.lessonBackReport;
      LinearLayout lessonBackReport = ViewBindings.findChildViewById(view, id);
      if (lessonBackReport == null) {
        break missingId;
      }

      id = R.id.lessonBackTagView;
      ImageView lessonBackTagView = ViewBindings.findChildViewById(view, id);
      if (lessonBackTagView == null) {
        break missingId;
      }

      id = R.id.lessonBackTitle;
      TextView lessonBackTitle = ViewBindings.findChildViewById(view, id);
      if (lessonBackTitle == null) {
        break missingId;
      }

      // This runs only after all four lookups have returned non-null views.
      return new DialogStudyBackBinding((LinearLayout) view, lessonBack, lessonBackReport,
          lessonBackTagView, lessonBackTitle);
    }
    // id still holds the value set just before the failing check, which is how the message names
    // the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
