package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

/**
 * The type Vocabulary list result binding.
 */
public final class VocabularyListResultBinding implements ViewBinding {
  /**
   * Root of the list result row; getRoot returns it, and the five public views below are all found
   * beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectedStatus;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  private VocabularyListResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectedStatus, @NonNull TextView msg, @NonNull TextView pinyin,
      @NonNull TextView type, @NonNull TextView value) {
    this.rootView = rootView;
    this.collectedStatus = collectedStatus;
    this.msg = msg;
    this.pinyin = pinyin;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate vocabulary list result binding.
   *
   * @param inflater the inflater
   * @return the vocabulary list result binding
   */
  @NonNull
  public static VocabularyListResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate vocabulary list result binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the vocabulary list result binding
   */
  @NonNull
  public static VocabularyListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout's own root rather than the parent;
    // bind needs that root to cast it.
    View root = inflater.inflate(R.layout.adapter_vocabulary_list_result, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind vocabulary list result binding.
   *
   * @param rootView the root view
   * @return the vocabulary list result binding
   */
  @NonNull
  public static VocabularyListResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the view that was not
      // found.
      id = R.id.collectedStatus;
      ImageView collectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (collectedStatus == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new VocabularyListResultBinding((RelativeLayout) rootView, collectedStatus, msg,
          pinyin, type, value);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
