/*
 * Binds activity_hskk_exam_history, a LinearLayout root with a RecyclerView and an included
 * toolbar layout. The include is resolved in two steps: it is first found under the root as a
 * View, then wrapped by ToolbarClearStatusBarBinding.bind, which does its own child lookups. A
 * missing include is reported here under tooBarLayout. Anything thrown by the nested bind is not
 * caught here and passes straight to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HskkExamHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView examHistoryRecyclerView;

  /**
   * A nested binding object rather than a View, built in bind from the include's root view.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  private HskkExamHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView examHistoryRecyclerView,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout) {
    this.rootView = rootView;
    this.examHistoryRecyclerView = examHistoryRecyclerView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskkExamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and no attaching, so the root gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkExamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root itself is returned because attachToParent is false. Attaching is done
    // separately and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hskk_exam_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskkExamHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.examHistoryRecyclerView;
      RecyclerView examHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The include is first fetched as a plain View so that its own ID is reported when it is
      // absent. Its children are then bound by ToolbarClearStatusBarBinding.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      return new HskkExamHistoryBinding((LinearLayout) rootView, examHistoryRecyclerView,
          binding_tooBarLayout);
    }
    // Only the two IDs looked up directly in this method can be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
