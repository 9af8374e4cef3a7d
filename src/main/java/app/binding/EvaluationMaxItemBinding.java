/*
 * Maps the adapter_evaluation_max layout onto eight typed view fields, including the
 * ScrollTextView held in summaryView. inflate creates the tree without attaching it unless asked
 * to. bind resolves every field by ID before constructing the binding, so a returned binding has
 * no null fields. The fields are public and final, so callers use them directly but cannot
 * reassign them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ScrollTextView;

public final class EvaluationMaxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView certView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final TextView hskLevelView;

  @NonNull
  public final TextView hskScoreView;

  /**
   * Found by ID among the root's descendants, so it is a different view from the root even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ScrollTextView summaryView;

  private EvaluationMaxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView certView, @NonNull TextView countryView, @NonNull TextView hskLevelView,
      @NonNull TextView hskScoreView, @NonNull LinearLayout itemLayout, @NonNull TextView nameView,
      @NonNull ScrollTextView summaryView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.certView = certView;
    this.countryView = countryView;
    this.hskLevelView = hskLevelView;
    this.hskScoreView = hskScoreView;
    this.itemLayout = itemLayout;
    this.nameView = nameView;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationMaxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationMaxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies the root's layout parameters; the root is attached only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_evaluation_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationMaxItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in a fixed order and id always holds the ID being searched, so a break
    // reports the first missing view and later ones go unchecked.
    missingId: {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.certView;
      ImageView certView = ViewBindings.findChildViewById(rootView, id);
      if (certView == null) {
        break missingId;
      }

      id = R.id.countryView;
      TextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.hskLevelView;
      TextView hskLevelView = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelView == null) {
        break missingId;
      }

      id = R.id.hskScoreView;
      TextView hskScoreView = ViewBindings.findChildViewById(rootView, id);
      if (hskScoreView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      // Assigning to ScrollTextView casts the found view; a view of another type under this ID
      // throws ClassCastException here.
      ScrollTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Only reached after all eight lookups return views.
      return new EvaluationMaxItemBinding((LinearLayout) rootView, avatarView, certView,
          countryView, hskLevelView, hskScoreView, itemLayout, nameView, summaryView);
    }
    // Example: if avatarView and nameView were both absent, only the first is reported, since the
    // break happens at the avatarView step with id set to R.id.avatarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
