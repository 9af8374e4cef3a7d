/*
 * Turns the activity_bng_exam_ready layout into typed references so callers reach its views
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds eight descendants by ID, wraps the included toolbar view in a ToolbarBinding, and
 * passes them all to the private constructor. Every field is final and set once, so a binding
 * always reflects the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;

public final class BngExamReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView playingImage;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView startView;

  @NonNull
  public final LinearLayout tableContent;

  /**
   * Holds a nested binding instead of a plain View; bind builds it from the view found under
   * R.id.tooBarLayout.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeTitle;

  private BngExamReadyBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull ImageView playingImage, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView startView, @NonNull LinearLayout tableContent,
      @NonNull ToolbarBinding tooBarLayout, @NonNull ImageView typeImage,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.message = message;
    this.playingImage = playingImage;
    this.progress = progress;
    this.startView = startView;
    this.tableContent = tableContent;
    this.tooBarLayout = tooBarLayout;
    this.typeImage = typeImage;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BngExamReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BngExamReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from it, while false
    // keeps the root detached so that attaching is left to the flag below; with attachToParent
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bng_exam_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BngExamReadyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is written before each lookup, so a break leaves it holding the ID of the first absent
    // view and skips every later lookup.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.playingImage;
      ImageView playingImage = ViewBindings.findChildViewById(rootView, id);
      if (playingImage == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.startView;
      TextView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tableContent;
      LinearLayout tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Built right after its view is found, so an exception from ToolbarBinding.bind is thrown
      // before the remaining lookups run.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new BngExamReadyBinding((RelativeLayout) rootView, message, playingImage, progress,
          startView, tableContent, binding_tooBarLayout, typeImage, typeTitle);
    }
    // For example, if no view had the ID progress, id would still be R.id.progress here and the
    // message would end with its resource name, id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
