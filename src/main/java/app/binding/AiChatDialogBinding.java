/*
 * Inflates or wraps the dialog_ai_chat layout and gives typed access to four views: the
 * aiChatClose and aiChatHelp icons, the aiChatEmptyClose view and a QaChatView. Both inflate
 * overloads end in bind. bind looks up the four children by id and builds the holder only when all
 * of them are found. If one is absent, it throws and names the first missing id. Callers then use
 * the public final fields and take getRoot as the dialog's content view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.ai.view.QaChatView;

public final class AiChatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiChatClose;

  @NonNull
  public final View aiChatEmptyClose;

  @NonNull
  public final ImageView aiChatHelp;

  @NonNull
  public final QaChatView aiQaChatView;

  private AiChatDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiChatClose,
      @NonNull View aiChatEmptyClose, @NonNull ImageView aiChatHelp,
      @NonNull QaChatView aiQaChatView) {
    this.rootView = rootView;
    this.aiChatClose = aiChatClose;
    this.aiChatEmptyClose = aiChatEmptyClose;
    this.aiChatHelp = aiChatHelp;
    this.aiQaChatView = aiQaChatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is done by addView below. That means attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aiChatClose;
      ImageView aiChatClose = ViewBindings.findChildViewById(rootView, id);
      if (aiChatClose == null) {
        break missingId;
      }

      id = R.id.aiChatEmptyClose;
      View aiChatEmptyClose = ViewBindings.findChildViewById(rootView, id);
      if (aiChatEmptyClose == null) {
        break missingId;
      }

      id = R.id.aiChatHelp;
      ImageView aiChatHelp = ViewBindings.findChildViewById(rootView, id);
      if (aiChatHelp == null) {
        break missingId;
      }

      id = R.id.aiQaChatView;
      QaChatView aiQaChatView = ViewBindings.findChildViewById(rootView, id);
      if (aiQaChatView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new AiChatDialogBinding((LinearLayout) rootView, aiChatClose, aiChatEmptyClose,
          aiChatHelp, aiQaChatView);
    }
    // This is reached only through a break, so id holds the lookup that returned null. For
    // example, a missing help icon gives a resource name ending in id/aiChatHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
