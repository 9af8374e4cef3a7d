/*
 * Gives typed access to the adapter_qa_chat_list layout: a LinearLayout root with three required
 * TextViews. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * passes it to bind. bind rejects the view if any of the three is absent, naming the first missing
 * one in check order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class AdapterQaChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaChatListLessonView;

  @NonNull
  public final TextView qaChatListTextView;

  @NonNull
  public final TextView qaChatListTimeView;

  private AdapterQaChatListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qaChatListLessonView, @NonNull TextView qaChatListTextView,
      @NonNull TextView qaChatListTimeView) {
    this.rootView = rootView;
    this.qaChatListLessonView = qaChatListLessonView;
    this.qaChatListTextView = qaChatListTextView;
    this.qaChatListTimeView = qaChatListTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQaChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQaChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; parent only informs the layout
    // parameters.
    View root = inflater.inflate(R.layout.adapter_qa_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQaChatListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run lesson, text, then time. If the text and time views are both missing, the
      // exception names R.id.qaChatListTextView, because that check fails first.
      id = R.id.qaChatListLessonView;
      TextView qaChatListLessonView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatListLessonView == null) {
        break missingId;
      }

      id = R.id.qaChatListTextView;
      TextView qaChatListTextView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatListTextView == null) {
        break missingId;
      }

      id = R.id.qaChatListTimeView;
      TextView qaChatListTimeView = ViewBindings.findChildViewById(rootView, id);
      if (qaChatListTimeView == null) {
        break missingId;
      }

      // Reached only with all three views found, which leaves the LinearLayout cast as the last
      // way bind can fail.
      return new AdapterQaChatListBinding((LinearLayout) rootView, qaChatListLessonView,
          qaChatListTextView, qaChatListTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
