/*
 * Binds the language dialog's layout by inflating it or wrapping an existing root, then finding
 * its single list view by id. Both inflate overloads route through bind, which throws if the list
 * is absent. As a result, every instance holds a non-null languageListView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView languageListView;

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag check below, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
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

  private DialogLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ListView languageListView) {
    this.rootView = rootView;
    this.languageListView = languageListView;
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one lookup, a break can happen only when languageListView is missing.
    missingId: {
      id = R.id.languageListView;
      ListView languageListView = ViewBindings.findChildViewById(view, id);
      if (languageListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLanguageBinding((LinearLayout) view, languageListView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
