/*
 * Binds the activity_qa_chat_list layout. The root is a StatusBarLinearLayout, and five required
 * children include a QaChatListView. inflate produces the view tree and bind fills the typed
 * fields, throwing a NullPointerException that names the first id it fails to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.ai.view.QaChatListView;
import com.norrizo.view.StatusBarLinearLayout;

public final class QaChatListBinding implements ViewBinding {
  @NonNull
  private final StatusBarLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final QaChatListView qaChatListView;

  @NonNull
  public final TextView tableClassView;

  @NonNull
  public final TextView tableFreeView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private QaChatListBinding(@NonNull StatusBarLinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconRight, @NonNull QaChatListView qaChatListView,
      @NonNull TextView tableClassView, @NonNull TextView tableFreeView) {
    this.rootView = rootView;
    this.back = back;
    this.iconRight = iconRight;
    this.qaChatListView = qaChatListView;
    this.tableClassView = tableClassView;
    this.tableFreeView = tableFreeView;
  }

  @Override
  @NonNull
  public StatusBarLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. Attaching to the parent,
    // when asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_qa_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaChatListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in order: back, iconRight, qaChatListView, tableClassView, tableFreeView. If
    // only tableClassView is missing, the first three succeed and the message names
    // tableClassView.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.qaChatListView;
      // The found view is assigned straight to QaChatListView. A view of another class under this
      // id raises ClassCastException, not the missing-id error.
      QaChatListView qaChatListView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatListView == null) {
        break missingId;
      }

      id = R.id.tableClassView;
      TextView tableClassView = ViewBindings.findChildViewById(rootView, id);
      if (tableClassView == null) {
        break missingId;
      }

      id = R.id.tableFreeView;
      TextView tableFreeView = ViewBindings.findChildViewById(rootView, id);
      if (tableFreeView == null) {
        break missingId;
      }

      // The root is cast to StatusBarLinearLayout only here, after every child is found. Another
      // root type throws ClassCastException.
      return new QaChatListBinding((StatusBarLinearLayout) rootView, back, iconRight,
          qaChatListView, tableClassView, tableFreeView);
    }
    // getResourceName maps the failed id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
