/*
 * Ties the dialog_practice_card layout to typed references: a GridView, an ImageView and a
 * TextView under a RelativeLayout root. inflate creates the tree and hands it to bind. bind finds
 * each child by ID and returns an immutable holder, or throws naming the first ID it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class PracticeCardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView iconBackCard;

  @NonNull
  public final TextView practiceCardSubmit;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument has
   * already been checked for null. The three parameters have distinct types, so an order mistake
   * here would not compile.
   */
  private PracticeCardDialogBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridView,
      @NonNull ImageView iconBackCard, @NonNull TextView practiceCardSubmit) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.iconBackCard = iconBackCard;
    this.practiceCardSubmit = practiceCardSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the next
    // step and only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_practice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeCardDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run grid, back icon, then submit text. The first failure leaves id pointing at
    // that view, so with all three missing the message names gridView.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iconBackCard;
      ImageView iconBackCard = ViewBindings.findChildViewById(rootView, id);
      if (iconBackCard == null) {
        break missingId;
      }

      id = R.id.practiceCardSubmit;
      TextView practiceCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (practiceCardSubmit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of any other type throws
      // ClassCastException here, after the three lookups have succeeded.
      return new PracticeCardDialogBinding((RelativeLayout) rootView, gridView, iconBackCard,
          practiceCardSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
