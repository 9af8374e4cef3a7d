/*
 * Binds the layout_hskk_exam_ready_item layout, rooted in a LinearLayout, to four TextViews:
 * readyItemContentView, readyItemExrNumView, readyItemTimeView and readyItemTitleView. Both
 * inflate overloads end in bind, which looks up the four ids in order. It either builds the
 * binding or throws a NullPointerException naming the first absent id.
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

public final class LayoutHskkExamReadyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView readyItemContentView;

  @NonNull
  public final TextView readyItemExrNumView;

  @NonNull
  public final TextView readyItemTimeView;

  @NonNull
  public final TextView readyItemTitleView;

  private LayoutHskkExamReadyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView readyItemContentView, @NonNull TextView readyItemExrNumView,
      @NonNull TextView readyItemTimeView, @NonNull TextView readyItemTitleView) {
    this.rootView = rootView;
    this.readyItemContentView = readyItemContentView;
    this.readyItemExrNumView = readyItemExrNumView;
    this.readyItemTimeView = readyItemTimeView;
    this.readyItemTitleView = readyItemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHskkExamReadyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHskkExamReadyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the detached view layout params suited
    // to that parent. addView then attaches only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_hskk_exam_ready_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHskkExamReadyItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order (content, ExrNum, time, title) decides which id a failure reports.
      id = R.id.readyItemContentView;
      TextView readyItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (readyItemContentView == null) {
        break missingId;
      }

      id = R.id.readyItemExrNumView;
      TextView readyItemExrNumView = ViewBindings.findChildViewById(rootView, id);
      if (readyItemExrNumView == null) {
        break missingId;
      }

      id = R.id.readyItemTimeView;
      TextView readyItemTimeView = ViewBindings.findChildViewById(rootView, id);
      if (readyItemTimeView == null) {
        break missingId;
      }

      id = R.id.readyItemTitleView;
      TextView readyItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (readyItemTitleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast depends on the layout's root being a
      // LinearLayout.
      return new LayoutHskkExamReadyItemBinding((LinearLayout) rootView, readyItemContentView,
          readyItemExrNumView, readyItemTimeView, readyItemTitleView);
    }
    // id still holds the failed lookup, for example R.id.readyItemTimeView when the first two are
    // present and it is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
