/*
 * Binds the adapter_bng_sentence layout to typed view references. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind finds six child views by id and
 * builds the holder only when every one is present. Callers then read the public fields or getRoot
 * instead of searching the tree themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class AdapterBngSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView composition;

  @NonNull
  public final RelativeLayout compositionLayout;

  @NonNull
  public final TextView explain;

  @NonNull
  public final TextView explainTr;

  @NonNull
  public final ImageView imageExplain;

  @NonNull
  public final LinearLayout sentencesLayout;

  /**
   * Private, so bind is the only caller, and each argument has already passed bind's null check.
   */
  private AdapterBngSentenceBinding(@NonNull LinearLayout rootView, @NonNull TextView composition,
      @NonNull RelativeLayout compositionLayout, @NonNull TextView explain,
      @NonNull TextView explainTr, @NonNull ImageView imageExplain,
      @NonNull LinearLayout sentencesLayout) {
    this.rootView = rootView;
    this.composition = composition;
    this.compositionLayout = compositionLayout;
    this.explain = explain;
    this.explainTr = explainTr;
    this.imageExplain = imageExplain;
    this.sentencesLayout = sentencesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBngSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBngSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters. Attaching stays false so inflate
    // returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.adapter_bng_sentence, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBngSentenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labelled block skips the return and reaches the throw with id still set to
    // the lookup that failed. For example, if composition and compositionLayout are found but
    // explain is not, the message names explain.
    missingId: {
      id = R.id.composition;
      TextView composition = ViewBindings.findChildViewById(rootView, id);
      if (composition == null) {
        break missingId;
      }

      id = R.id.compositionLayout;
      RelativeLayout compositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (compositionLayout == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.explainTr;
      TextView explainTr = ViewBindings.findChildViewById(rootView, id);
      if (explainTr == null) {
        break missingId;
      }

      id = R.id.imageExplain;
      ImageView imageExplain = ViewBindings.findChildViewById(rootView, id);
      if (imageExplain == null) {
        break missingId;
      }

      id = R.id.sentencesLayout;
      LinearLayout sentencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentencesLayout == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-id error.
      return new AdapterBngSentenceBinding((LinearLayout) rootView, composition, compositionLayout,
          explain, explainTr, imageExplain, sentencesLayout);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
