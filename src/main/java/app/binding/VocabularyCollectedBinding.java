/*
 * Binds the f_vocabulary_collected layout, exposing a SwipeMenuListView and a MyPtrFrameLayout.
 * inflate creates the LinearLayout root unattached and hands it to bind. bind finds listView first
 * and ptrFrame second and throws a NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norrizo.R;
import com.norrizo.view.MyPtrFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VocabularyCollectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final MyPtrFrameLayout ptrFrame;

  @NonNull
  public static VocabularyCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the return value is the layout root itself rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.f_vocabulary_collected, parent, false);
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

  private VocabularyCollectedBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuListView listView, @NonNull MyPtrFrameLayout ptrFrame) {
    this.rootView = rootView;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
  }

  @NonNull
  public static VocabularyCollectedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listView;
      // The variable's type drives the generic lookup; a view with this id of another class throws
      // ClassCastException on assignment.
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      MyPtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      // Only reached when both views are found; the root must be a LinearLayout.
      return new VocabularyCollectedBinding((LinearLayout) rootView, listView, ptrFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
