/*
 * Binds the vocabulary search layout to typed fields for its close icon, search text field, result
 * list and pull-to-refresh frame. The inflate overloads build the view tree and delegate to bind.
 * bind resolves the four ids in a fixed order and fails on the first absent one, so each call
 * reports at most one missing view. The root must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

public final class ActivityVocabularySearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeView;

  public final ListView listView;

  public final MyPtrFrameLayout ptrFrame;

  public final EditText searchView;

  private ActivityVocabularySearchBinding(LinearLayout rootView,
      ImageView closeView, ListView listView,
      MyPtrFrameLayout ptrFrame, EditText searchView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.searchView = searchView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVocabularySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVocabularySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_vocabulary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVocabularySearchBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      // Each step stores the id before its lookup. On a failed lookup, the break leaves id naming
      // that view, and the code after the block turns it into the error message.
      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.searchView;
      // A view under this id that is not an EditText fails at this assignment with a
      // ClassCastException, not with the missing-view error.
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityVocabularySearchBinding((LinearLayout) rootView, closeView, listView,
          ptrFrame, searchView);
    }
    // getResourceName gives the qualified resource name, so a missing search field is reported by
    // its entry name searchView rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
