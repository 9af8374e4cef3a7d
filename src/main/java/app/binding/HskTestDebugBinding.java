/*
 * Binds the views of one test screen: a content frame, a scroll area, two RoundCornerProgressBar
 * views, two text views, two buttons, and an included toolbar wrapped in its own ToolbarBinding.
 * inflate creates the tree and delegates to bind. bind resolves each child by ID in declaration
 * order, stops at the first missing one, and builds the nested toolbar binding as soon as its root
 * is found. Callers reach the toolbar's own children through tooBarLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.norrizo.R;

public final class HskTestDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final RoundCornerProgressBar progressTime;

  @NonNull
  public final TextView randomView;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView testData;

  @NonNull
  public final Button testNo;

  @NonNull
  public final Button testYes;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's children are typed and
   * checked by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private HskTestDebugBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mainContent,
      @NonNull RoundCornerProgressBar progress, @NonNull RoundCornerProgressBar progressTime,
      @NonNull TextView randomView, @NonNull ScrollView scrollContent, @NonNull TextView testData,
      @NonNull Button testNo, @NonNull Button testYes, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.progress = progress;
    this.progressTime = progressTime;
    this.randomView = randomView;
    this.scrollContent = scrollContent;
    this.testData = testData;
    this.testNo = testNo;
    this.testYes = testYes;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskTestDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskTestDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hsk_test_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskTestDebugBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup overwrites id before searching, and a null result breaks out of this block with
    // id still set to the missing child, so the message after the block can report it.
    missingId: {
      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressTime;
      RoundCornerProgressBar progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.randomView;
      TextView randomView = ViewBindings.findChildViewById(rootView, id);
      if (randomView == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.testData;
      TextView testData = ViewBindings.findChildViewById(rootView, id);
      if (testData == null) {
        break missingId;
      }

      id = R.id.testNo;
      Button testNo = ViewBindings.findChildViewById(rootView, id);
      if (testNo == null) {
        break missingId;
      }

      id = R.id.testYes;
      Button testYes = ViewBindings.findChildViewById(rootView, id);
      if (testYes == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested bind call.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the outer constructor, so a child missing inside the toolbar
      // layout fails there, with that binding's own message, even though every outer child was
      // found.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The root is cast to LinearLayout, so bind fails with a ClassCastException if it is given a
      // root of another type.
      return new HskTestDebugBinding((LinearLayout) rootView, mainContent, progress, progressTime,
          randomView, scrollContent, testData, testNo, testYes, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
