/*
 * Binds the activity_qa_chat layout, a FrameLayout root with two ImageViews and a QaChatView. bind
 * looks up back, iconRight and qaChatView in that order and builds the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.ai.view.QaChatView;

public final class ActivityQaChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final QaChatView qaChatView;

  private ActivityQaChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconRight, @NonNull QaChatView qaChatView) {
    this.rootView = rootView;
    this.back = back;
    this.iconRight = iconRight;
    this.qaChatView = qaChatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; it is attached on the next lines, and with
    // attachToParent true and a null parent that step throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qa_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaChatBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.qaChatView;
      // The QaChatView type is enforced only by the cast inserted on this assignment, so a view of
      // another class under this id throws ClassCastException rather than the missing-view error.
      QaChatView qaChatView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatView == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all three children were found.
      return new ActivityQaChatBinding((FrameLayout) rootView, back, iconRight, qaChatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
