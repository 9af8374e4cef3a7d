/*
 * Binds the chat layout: two RecyclerViews, a SwipeRefreshLayout, an EditText, a send area with
 * two image views, and one plain click view, all under a LinearLayout root. inflate loads the
 * layout and passes its root to bind. bind finds each child in declaration order and builds an
 * instance only when all eight are present. Otherwise it throws a NullPointerException naming the
 * first missing id. Both inflate overloads end in bind, so a layout lacking any of these ids fails
 * at creation rather than when a field is first used.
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

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutQaChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView qaChatAssistRecyclerView;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted and no cast can fail for
   * this field.
   */
  @NonNull
  public final View qaChatClickView;

  @NonNull
  public final EditText qaChatEditView;

  @NonNull
  public final RecyclerView qaChatRecyclerView;

  @NonNull
  public final SwipeRefreshLayout qaChatRefreshLayout;

  @NonNull
  public final LinearLayout qaChatSendLayout;

  @NonNull
  public final ImageView qaChatSendStopView;

  @NonNull
  public final ImageView qaChatSendView;

  private LayoutQaChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView qaChatAssistRecyclerView, @NonNull View qaChatClickView,
      @NonNull EditText qaChatEditView, @NonNull RecyclerView qaChatRecyclerView,
      @NonNull SwipeRefreshLayout qaChatRefreshLayout,
      @NonNull LinearLayout qaChatSendLayout, @NonNull ImageView qaChatSendStopView,
      @NonNull ImageView qaChatSendView) {
    this.rootView = rootView;
    this.qaChatAssistRecyclerView = qaChatAssistRecyclerView;
    this.qaChatClickView = qaChatClickView;
    this.qaChatEditView = qaChatEditView;
    this.qaChatRecyclerView = qaChatRecyclerView;
    this.qaChatRefreshLayout = qaChatRefreshLayout;
    this.qaChatSendLayout = qaChatSendLayout;
    this.qaChatSendStopView = qaChatSendStopView;
    this.qaChatSendView = qaChatSendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself. That root is the view bind must search.
    View root = inflater.inflate(R.layout.layout_qa_chat, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaChatBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Each lookup assigns id before searching, so when a search yields null, the id left in id is
    // that view's. Any views listed after it are skipped.
    missingId: {
      id = R.id.qaChatAssistRecyclerView;
      // Searches the root's descendants but not the root itself. A view found under this id that
      // is not a RecyclerView throws ClassCastException at this assignment.
      RecyclerView qaChatAssistRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatAssistRecyclerView == null) {
        break missingId;
      }

      id = R.id.qaChatClickView;
      View qaChatClickView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatClickView == null) {
        break missingId;
      }

      id = R.id.qaChatEditView;
      EditText qaChatEditView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatEditView == null) {
        break missingId;
      }

      id = R.id.qaChatRecyclerView;
      RecyclerView qaChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.qaChatRefreshLayout;
      SwipeRefreshLayout qaChatRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaChatRefreshLayout == null) {
        break missingId;
      }

      id = R.id.qaChatSendLayout;
      LinearLayout qaChatSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaChatSendLayout == null) {
        break missingId;
      }

      id = R.id.qaChatSendStopView;
      ImageView qaChatSendStopView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatSendStopView == null) {
        break missingId;
      }

      id = R.id.qaChatSendView;
      ImageView qaChatSendView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatSendView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight lookups succeed. A root of another
      // type therefore fails only once every child is present.
      return new LayoutQaChatBinding((LinearLayout) rootView, qaChatAssistRecyclerView,
          qaChatClickView, qaChatEditView, qaChatRecyclerView, qaChatRefreshLayout,
          qaChatSendLayout, qaChatSendStopView, qaChatSendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
