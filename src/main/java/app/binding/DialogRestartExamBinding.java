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

/**
 * The type Dialog restart exam binding.
 */
public final class DialogRestartExamBinding implements ViewBinding {
  /**
   * Root of the restart dialog; cancel, ok and saveToHistory are all required beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView saveToHistory;

  private DialogRestartExamBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView ok, @NonNull TextView saveToHistory) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.saveToHistory = saveToHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate dialog restart exam binding.
   *
   * @param inflater the inflater
   * @return the dialog restart exam binding
   */
  @NonNull
  public static DialogRestartExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate dialog restart exam binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the dialog restart exam binding
   */
  @NonNull
  public static DialogRestartExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned and can be cast in bind; adding it to
    // parent is done separately.
    View root = inflater.inflate(R.layout.dialog_restart_exam, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind dialog restart exam binding.
   *
   * @param rootView the root view
   * @return the dialog restart exam binding
   */
  @NonNull
  public static DialogRestartExamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A missing cancel is reported before ok or saveToHistory are even looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.saveToHistory;
      TextView saveToHistory = ViewBindings.findChildViewById(rootView, id);
      if (saveToHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRestartExamBinding((LinearLayout) rootView, cancel, ok, saveToHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
