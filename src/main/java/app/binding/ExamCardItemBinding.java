/*
 * Ties the hskk_item_exam_card layout to typed references: a MyGridView and three TextViews under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves each child by
 * ID and builds the holder only when all four are present. Otherwise it throws with the name of
 * the first missing ID. The holder keeps no other state, so getRoot and the fields simply return
 * what bind found.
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
import com.norrizo.view.MyGridView;

public final class ExamCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as MyGridView rather than a framework grid. bind succeeds for this ID only
   * if the layout uses that class there; any other view class causes a ClassCastException at the
   * lookup.
   */
  @NonNull
  public final MyGridView itemExamGridView;

  @NonNull
  public final TextView itemExamSectionExrNumView;

  @NonNull
  public final TextView itemExamSectionExrTotalView;

  @NonNull
  public final TextView itemExamSectionView;

  /**
   * The parameter order must match the argument order in bind. The two ExrNum and ExrTotal
   * TextViews sit next to each other and share a type, so swapping them would still compile and
   * would show each value in the other's view.
   */
  private ExamCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView itemExamGridView, @NonNull TextView itemExamSectionExrNumView,
      @NonNull TextView itemExamSectionExrTotalView, @NonNull TextView itemExamSectionView) {
    this.rootView = rootView;
    this.itemExamGridView = itemExamGridView;
    this.itemExamSectionExrNumView = itemExamSectionExrNumView;
    this.itemExamSectionExrTotalView = itemExamSectionExrTotalView;
    this.itemExamSectionView = itemExamSectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater leaves the root unattached. The addView
    // below then attaches it only on request, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.hskk_item_exam_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run grid first, then ExrNum, ExrTotal and the section title. Example: if only
    // the section title is missing, three lookups succeed, the fourth fails, and the message names
    // itemExamSectionView.
    missingId: {
      id = R.id.itemExamGridView;
      MyGridView itemExamGridView = ViewBindings.findChildViewById(rootView, id);
      if (itemExamGridView == null) {
        break missingId;
      }

      id = R.id.itemExamSectionExrNumView;
      TextView itemExamSectionExrNumView = ViewBindings.findChildViewById(rootView, id);
      if (itemExamSectionExrNumView == null) {
        break missingId;
      }

      id = R.id.itemExamSectionExrTotalView;
      TextView itemExamSectionExrTotalView = ViewBindings.findChildViewById(rootView, id);
      if (itemExamSectionExrTotalView == null) {
        break missingId;
      }

      id = R.id.itemExamSectionView;
      TextView itemExamSectionView = ViewBindings.findChildViewById(rootView, id);
      if (itemExamSectionView == null) {
        break missingId;
      }

      return new ExamCardItemBinding((LinearLayout) rootView, itemExamGridView,
          itemExamSectionExrNumView, itemExamSectionExrTotalView, itemExamSectionView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception
    // identifies the missing view by name instead of by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
