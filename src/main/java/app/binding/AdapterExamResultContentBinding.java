/*
 * Binds the adapter_exam_result_content layout. inflate builds the tree from the resource and bind
 * checks for its single contentListView child, casting the root to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyListView;

public final class AdapterExamResultContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyListView contentListView;

  private AdapterExamResultContentBinding(@NonNull RelativeLayout rootView,
      @NonNull MyListView contentListView) {
    this.rootView = rootView;
    this.contentListView = contentListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExamResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExamResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than the parent. Adding it to
    // the parent is done separately below, and only on request.
    View root = inflater.inflate(R.layout.adapter_exam_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExamResultContentBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup here, so the only way to reach the throw is a missing
    // contentListView.
    missingId: {
      id = R.id.contentListView;
      MyListView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      // The root cast is unchecked. A layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new AdapterExamResultContentBinding((RelativeLayout) rootView, contentListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
