/*
 * Gives typed access to the title and the two action views of the dialog_essay layout. inflate
 * builds the layout and delegates to bind, which looks up essayCancel, essayOk and essayTitle in
 * that order. It returns a binding only if all three are found, and throws otherwise.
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

public final class DialogEssayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView essayCancel;

  @NonNull
  public final TextView essayOk;

  @NonNull
  public final TextView essayTitle;

  private DialogEssayBinding(@NonNull LinearLayout rootView, @NonNull TextView essayCancel,
      @NonNull TextView essayOk, @NonNull TextView essayTitle) {
    this.rootView = rootView;
    this.essayCancel = essayCancel;
    this.essayOk = essayOk;
    this.essayTitle = essayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEssayBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup comes back null the break leaves id
    // pointing at that view; with essayOk missing, the error names essayOk and essayTitle is never
    // searched.
    int id;
    missingId: {
      id = R.id.essayCancel;
      TextView essayCancel = ViewBindings.findChildViewById(rootView, id);
      if (essayCancel == null) {
        break missingId;
      }

      id = R.id.essayOk;
      TextView essayOk = ViewBindings.findChildViewById(rootView, id);
      if (essayOk == null) {
        break missingId;
      }

      id = R.id.essayTitle;
      TextView essayTitle = ViewBindings.findChildViewById(rootView, id);
      if (essayTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogEssayBinding((LinearLayout) rootView, essayCancel, essayOk, essayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
