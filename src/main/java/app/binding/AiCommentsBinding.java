/*
 * Binds the ai_comments layout, whose root is a FrameLayout containing one TextView and four
 * LinearLayouts. inflate creates the tree, optionally attaches it, and passes it to bind; bind can
 * also wrap a view inflated some other way. The five lookups run in a fixed order and stop at the
 * first absent id. A returned binding holds every view, while a partial layout produces an
 * exception naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class AiCommentsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings in this package, this root is a FrameLayout, so bind
   * casts to that type and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aiCommentsContentView;

  @NonNull
  public final LinearLayout aiCommentsLayout;

  @NonNull
  public final LinearLayout aiCommentsLoadingView;

  @NonNull
  public final LinearLayout aiCommentsReloadView;

  @NonNull
  public final LinearLayout aiCommentsTitleLayout;

  private AiCommentsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aiCommentsContentView, @NonNull LinearLayout aiCommentsLayout,
      @NonNull LinearLayout aiCommentsLoadingView, @NonNull LinearLayout aiCommentsReloadView,
      @NonNull LinearLayout aiCommentsTitleLayout) {
    this.rootView = rootView;
    this.aiCommentsContentView = aiCommentsContentView;
    this.aiCommentsLayout = aiCommentsLayout;
    this.aiCommentsLoadingView = aiCommentsLoadingView;
    this.aiCommentsReloadView = aiCommentsReloadView;
    this.aiCommentsTitleLayout = aiCommentsTitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the return value. If attachToParent is set, addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If aiCommentsLoadingView and aiCommentsTitleLayout were both absent, the checks would stop
      // at aiCommentsLoadingView, because it is checked third and the title layout fifth.
      id = R.id.aiCommentsContentView;
      TextView aiCommentsContentView = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsContentView == null) {
        break missingId;
      }

      id = R.id.aiCommentsLayout;
      LinearLayout aiCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsLayout == null) {
        break missingId;
      }

      id = R.id.aiCommentsLoadingView;
      LinearLayout aiCommentsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsLoadingView == null) {
        break missingId;
      }

      id = R.id.aiCommentsReloadView;
      LinearLayout aiCommentsReloadView = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsReloadView == null) {
        break missingId;
      }

      id = R.id.aiCommentsTitleLayout;
      LinearLayout aiCommentsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsTitleLayout == null) {
        break missingId;
      }

      return new AiCommentsBinding((FrameLayout) rootView, aiCommentsContentView, aiCommentsLayout,
          aiCommentsLoadingView, aiCommentsReloadView, aiCommentsTitleLayout);
    }
    // getResourceName turns the numeric id from the failed check into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
