/*
 * Gives typed access to the views of the adapter_choice_text_tkt layout: its LinearLayout root, a
 * KeyWordTextView, a RecyclerFlowLayout and an inner LinearLayout. Both inflate overloads end in
 * bind, which looks up the three children by id in a fixed order and builds the holder only once
 * all are found. A missing child surfaces as a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.KeyWordTextView;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class ChoiceTextTktBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyWordTextView choiceTKTContent;

  @NonNull
  public final RecyclerFlowLayout choiceTKTFlowContent;

  @NonNull
  public final LinearLayout choiceTKTView;

  private ChoiceTextTktBinding(@NonNull LinearLayout rootView,
      @NonNull KeyWordTextView choiceTKTContent, @NonNull RecyclerFlowLayout choiceTKTFlowContent,
      @NonNull LinearLayout choiceTKTView) {
    this.rootView = rootView;
    this.choiceTKTContent = choiceTKTContent;
    this.choiceTKTFlowContent = choiceTKTFlowContent;
    this.choiceTKTView = choiceTKTView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceTextTktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTextTktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the parent only supplies layout params; attaching happens below, at
    // most once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_choice_text_tkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTextTktBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choiceTKTContent;
      KeyWordTextView choiceTKTContent = ViewBindings.findChildViewById(rootView, id);
      if (choiceTKTContent == null) {
        break missingId;
      }

      // If choiceTKTContent was found but this lookup is null, id still holds
      // R.id.choiceTKTFlowContent when the block is left, so that name ends up in the message.
      id = R.id.choiceTKTFlowContent;
      RecyclerFlowLayout choiceTKTFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (choiceTKTFlowContent == null) {
        break missingId;
      }

      id = R.id.choiceTKTView;
      LinearLayout choiceTKTView = ViewBindings.findChildViewById(rootView, id);
      if (choiceTKTView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here instead of the missing-view message.
      return new ChoiceTextTktBinding((LinearLayout) rootView, choiceTKTContent,
          choiceTKTFlowContent, choiceTKTView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
