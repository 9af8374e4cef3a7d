/*
 * Binds the activity_vocabulary_type layout, rooted in a FrameLayout, to an ImageView, a
 * RecyclerView, a SwipeRefreshLayout and a nested ToolbarClearStatusBarBinding. inflate creates
 * the tree and calls bind, and bind resolves bgView, tooBarLayout, wordTypeRecyclerView and
 * wordTypeRefreshLayout in that order. The tooBarLayout view is not stored as found but wrapped by
 * ToolbarClearStatusBarBinding.bind, so callers reach the views inside it through that second
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VocabularyTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgView;

  /**
   * Holds the nested binding built from the tooBarLayout view, not the view itself.
   */
  @NonNull
  public final ToolbarClearStatusBarBinding tooBarLayout;

  @NonNull
  public final RecyclerView wordTypeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout wordTypeRefreshLayout;

  private VocabularyTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgView,
      @NonNull ToolbarClearStatusBarBinding tooBarLayout,
      @NonNull RecyclerView wordTypeRecyclerView,
      @NonNull SwipeRefreshLayout wordTypeRefreshLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tooBarLayout = tooBarLayout;
    this.wordTypeRecyclerView = wordTypeRecyclerView;
    this.wordTypeRefreshLayout = wordTypeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vocabulary_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Typed as View here; it is only handed on to ToolbarClearStatusBarBinding.bind below and
      // never stored directly.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs before the last two lookups, and nothing is caught here, so anything it throws passes
      // out of this method unchanged, even if later views are also missing.
      ToolbarClearStatusBarBinding binding_tooBarLayout = ToolbarClearStatusBarBinding.bind(tooBarLayout);

      id = R.id.wordTypeRecyclerView;
      RecyclerView wordTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.wordTypeRefreshLayout;
      SwipeRefreshLayout wordTypeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordTypeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, matching the type getRoot returns.
      return new VocabularyTypeBinding((FrameLayout) rootView, bgView, binding_tooBarLayout,
          wordTypeRecyclerView, wordTypeRefreshLayout);
    }
    // Also reached when wordTypeRecyclerView or wordTypeRefreshLayout is absent, after the toolbar
    // binding was already built and then discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
