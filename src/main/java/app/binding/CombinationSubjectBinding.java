/*
 * Wraps the adapter_combination_subject layout. inflate builds the view tree and passes it to
 * bind. bind looks up both required children by ID and builds an instance only when both exist. If
 * either is absent, bind throws a NullPointerException naming that ID instead of returning a
 * partly filled binding.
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

public final class CombinationSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final View combinationSubjectLine;

  public final TextView combinationSubjectText;

  private CombinationSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull View combinationSubjectLine, @NonNull TextView combinationSubjectText) {
    this.rootView = rootView;
    this.combinationSubjectLine = combinationSubjectLine;
    this.combinationSubjectText = combinationSubjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params from it, but attaching
    // is left false and done by hand below. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_combination_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id holding the ID that
    // failed.
    missingId: {
      id = R.id.combinationSubjectLine;
      View combinationSubjectLine = ViewBindings.findChildViewById(rootView, id);
      if (combinationSubjectLine == null) {
        break missingId;
      }

      id = R.id.combinationSubjectText;
      TextView combinationSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (combinationSubjectText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CombinationSubjectBinding((LinearLayout) rootView, combinationSubjectLine,
          combinationSubjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
