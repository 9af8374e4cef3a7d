/*
 * Binds the activity_qa_search view tree so callers get typed references to its children. inflate
 * builds the tree, optionally attaches it to a parent, and passes it to bind. bind resolves seven
 * children by ID and casts the root to LinearLayout. The resulting object exposes two ImageViews,
 * the search EditText, a LinearLayout, a RecyclerView, a SwipeRefreshLayout and a
 * StatusBarLinearLayout as final fields. Construction happens only after every lookup succeeds, so
 * a caller holding an instance can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.StatusBarLinearLayout;

public final class ActivityQaSearchBinding implements ViewBinding {
  /**
   * Found children are searched below this root, so qaSearchLayout is never the root view itself
   * even though both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView qaSearchClearView;

  @NonNull
  public final EditText qaSearchEditText;

  @NonNull
  public final LinearLayout qaSearchLayout;

  @NonNull
  public final RecyclerView qaSearchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout qaSearchRefreshLayout;

  /**
   * findChildViewById casts to StatusBarLinearLayout on assignment, so a view of an unrelated
   * class under R.id.topLayout throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public final StatusBarLinearLayout topLayout;

  private ActivityQaSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView qaSearchClearView, @NonNull EditText qaSearchEditText,
      @NonNull LinearLayout qaSearchLayout, @NonNull RecyclerView qaSearchRecyclerView,
      @NonNull SwipeRefreshLayout qaSearchRefreshLayout, @NonNull StatusBarLinearLayout topLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.qaSearchClearView = qaSearchClearView;
    this.qaSearchEditText = qaSearchEditText;
    this.qaSearchLayout = qaSearchLayout;
    this.qaSearchRecyclerView = qaSearchRecyclerView;
    this.qaSearchRefreshLayout = qaSearchRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the layout's root are not applied until the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies LayoutParams, and a null parent with
    // attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.activity_qa_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.qaSearchClearView;
      ImageView qaSearchClearView = ViewBindings.findChildViewById(rootView, id);
      if (qaSearchClearView == null) {
        break missingId;
      }

      id = R.id.qaSearchEditText;
      EditText qaSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (qaSearchEditText == null) {
        break missingId;
      }

      id = R.id.qaSearchLayout;
      LinearLayout qaSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaSearchLayout == null) {
        break missingId;
      }

      id = R.id.qaSearchRecyclerView;
      RecyclerView qaSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qaSearchRecyclerView == null) {
        break missingId;
      }

      // The SwipeRefreshLayout and the RecyclerView are separate lookups from the root, so bind
      // succeeds whichever of them is nested in the other, as long as both IDs exist below the
      // root.
      id = R.id.qaSearchRefreshLayout;
      SwipeRefreshLayout qaSearchRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaSearchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      StatusBarLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all seven
      // children were found.
      return new ActivityQaSearchBinding((LinearLayout) rootView, backView, qaSearchClearView,
          qaSearchEditText, qaSearchLayout, qaSearchRecyclerView, qaSearchRefreshLayout,
          topLayout);
    }
    // Example: if qaSearchEditText is missing, backView and qaSearchClearView are found first, the
    // block exits with id equal to R.id.qaSearchEditText, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
