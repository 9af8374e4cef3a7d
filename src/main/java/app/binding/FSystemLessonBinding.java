/*
 * Binds the f_system_lesson layout, a RelativeLayout root that holds a recycler list and a review
 * area with an icon and a text. inflate creates the tree and delegates to bind. bind resolves the
 * four child ids in order and either builds the binding or throws, naming the first id it could
 * not find. getRoot returns the same RelativeLayout the binding was built on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FSystemLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReviewView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by its own id, so it is a different object from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlReviewView;

  @NonNull
  public final TextView tvToReviewView;

  private FSystemLessonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReviewView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlReviewView,
      @NonNull TextView tvToReviewView) {
    this.rootView = rootView;
    this.ivReviewView = ivReviewView;
    this.recyclerView = recyclerView;
    this.rlReviewView = rlReviewView;
    this.tvToReviewView = tvToReviewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSystemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FSystemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params; the view joins
    // parent through addView below when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.f_system_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSystemLessonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivReviewView;
      ImageView ivReviewView = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewView == null) {
        break missingId;
      }

      // Reached only once ivReviewView was found; a missing recycler view ends the block here with
      // id set to R.id.recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlReviewView;
      RelativeLayout rlReviewView = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewView == null) {
        break missingId;
      }

      id = R.id.tvToReviewView;
      TextView tvToReviewView = ViewBindings.findChildViewById(rootView, id);
      if (tvToReviewView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FSystemLessonBinding((RelativeLayout) rootView, ivReviewView, recyclerView,
          rlReviewView, tvToReviewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
