/*
 * Gives typed access to the four views of the adapter_combination_subject_pdt layout, with a
 * LinearLayout root. Callers either inflate the layout, which hands the new root to bind, or call
 * bind on a view inflated elsewhere. bind resolves the four ids in a fixed order and returns a
 * binding only when every one is present; otherwise it throws and names the first absent id. The
 * instance holds only final references, so it reflects the views found at bind time.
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

public final class CombinationSubjectPdtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView combinationPDTSubjectAnswer;

  /**
   * A nested LinearLayout inside the root, kept apart from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout combinationPDTSubjectItem;

  @NonNull
  public final TextView combinationPDTSubjectText;

  @NonNull
  public final TextView combinationPDTSubjectTrans;

  private CombinationSubjectPdtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView combinationPDTSubjectAnswer,
      @NonNull LinearLayout combinationPDTSubjectItem,
      @NonNull TextView combinationPDTSubjectText, @NonNull TextView combinationPDTSubjectTrans) {
    this.rootView = rootView;
    this.combinationPDTSubjectAnswer = combinationPDTSubjectAnswer;
    this.combinationPDTSubjectItem = combinationPDTSubjectItem;
    this.combinationPDTSubjectText = combinationPDTSubjectText;
    this.combinationPDTSubjectTrans = combinationPDTSubjectTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationSubjectPdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationSubjectPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params; attaching is left to the
    // explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_combination_subject_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationSubjectPdtBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup leave with a break, and id still holds the id that
    // failed. If only combinationPDTSubjectTrans is missing, the three earlier lookups succeed and
    // the exception names combinationPDTSubjectTrans.
    int id;
    missingId: {
      id = R.id.combinationPDTSubjectAnswer;
      TextView combinationPDTSubjectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (combinationPDTSubjectAnswer == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectItem;
      LinearLayout combinationPDTSubjectItem = ViewBindings.findChildViewById(rootView, id);
      if (combinationPDTSubjectItem == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectText;
      TextView combinationPDTSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (combinationPDTSubjectText == null) {
        break missingId;
      }

      id = R.id.combinationPDTSubjectTrans;
      TextView combinationPDTSubjectTrans = ViewBindings.findChildViewById(rootView, id);
      if (combinationPDTSubjectTrans == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null, which is why every constructor
      // parameter can be marked NonNull.
      return new CombinationSubjectPdtBinding((LinearLayout) rootView, combinationPDTSubjectAnswer,
          combinationPDTSubjectItem, combinationPDTSubjectText, combinationPDTSubjectTrans);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
