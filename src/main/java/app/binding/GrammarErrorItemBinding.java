/*
 * Wraps the adapter_bng_word_grammar_error layout, whose root is a RelativeLayout. It exposes a
 * collectedStatus image, the location, msg and type texts, and a textLayout container. Both
 * inflate forms end in bind. bind looks up the five children by id and returns a new holder only
 * when all exist. A missing one aborts with an exception that carries its resource name.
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

public final class GrammarErrorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectedStatus;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView type;

  private GrammarErrorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectedStatus, @NonNull TextView location, @NonNull TextView msg,
      @NonNull LinearLayout textLayout, @NonNull TextView type) {
    this.rootView = rootView;
    this.collectedStatus = collectedStatus;
    this.location = location;
    this.msg = msg;
    this.textLayout = textLayout;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's role is limited to layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.adapter_bng_word_grammar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarErrorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order collectedStatus, location, msg, textLayout, type. When several
    // are missing, the earliest in that order is the one reported.
    missingId: {
      id = R.id.collectedStatus;
      ImageView collectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (collectedStatus == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new GrammarErrorItemBinding((RelativeLayout) rootView, collectedStatus, location, msg,
          textLayout, type);
    }
    // For example, an absent textLayout gives a message ending in id/textLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
