/*
 * Binds the dialog_star_feedback layout: a FrameLayout root with a content text, a skip text and
 * five star image views. inflate inflates the layout without attaching, adds it to the parent on
 * request and passes the root to bind. bind resolves the seven children in a fixed order, from the
 * content text through star 1 to star 5. It constructs the binding only once all are present, so
 * each public field is non-null for the life of the object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class StarFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView starContentView;

  @NonNull
  public final TextView starFeedbackSkipView;

  /**
   * The five star views are separate fields rather than an array, so code that treats them as a
   * row has to list them in order itself.
   */
  @NonNull
  public final ImageView starFeedbackStar1View;

  @NonNull
  public final ImageView starFeedbackStar2View;

  @NonNull
  public final ImageView starFeedbackStar3View;

  @NonNull
  public final ImageView starFeedbackStar4View;

  @NonNull
  public final ImageView starFeedbackStar5View;

  @NonNull
  public static StarFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies it for layout parameters, while false keeps the FrameLayout root
    // as the returned view.
    View root = inflater.inflate(R.layout.dialog_star_feedback, parent, false);
    if (attachToParent) {
      // Only reached when the caller asks to attach; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private StarFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView starContentView,
      @NonNull TextView starFeedbackSkipView, @NonNull ImageView starFeedbackStar1View,
      @NonNull ImageView starFeedbackStar2View, @NonNull ImageView starFeedbackStar3View,
      @NonNull ImageView starFeedbackStar4View, @NonNull ImageView starFeedbackStar5View) {
    this.rootView = rootView;
    this.starContentView = starContentView;
    this.starFeedbackSkipView = starFeedbackSkipView;
    this.starFeedbackStar1View = starFeedbackStar1View;
    this.starFeedbackStar2View = starFeedbackStar2View;
    this.starFeedbackStar3View = starFeedbackStar3View;
    this.starFeedbackStar4View = starFeedbackStar4View;
    this.starFeedbackStar5View = starFeedbackStar5View;
  }

  @NonNull
  public static StarFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set. If only
    // star 4 were missing, the first five lookups would succeed, id would end as
    // R.id.starFeedbackStar4View, and that name would appear in the message.
    missingId: {
      id = R.id.starContentView;
      TextView starContentView = ViewBindings.findChildViewById(rootView, id);
      if (starContentView == null) {
        break missingId;
      }

      id = R.id.starFeedbackSkipView;
      TextView starFeedbackSkipView = ViewBindings.findChildViewById(rootView, id);
      if (starFeedbackSkipView == null) {
        break missingId;
      }

      id = R.id.starFeedbackStar1View;
      ImageView starFeedbackStar1View = ViewBindings.findChildViewById(rootView, id);
      if (starFeedbackStar1View == null) {
        break missingId;
      }

      id = R.id.starFeedbackStar2View;
      ImageView starFeedbackStar2View = ViewBindings.findChildViewById(rootView, id);
      if (starFeedbackStar2View == null) {
        break missingId;
      }

      id = R.id.starFeedbackStar3View;
      ImageView starFeedbackStar3View = ViewBindings.findChildViewById(rootView, id);
      if (starFeedbackStar3View == null) {
        break missingId;
      }

      id = R.id.starFeedbackStar4View;
      ImageView starFeedbackStar4View = ViewBindings.findChildViewById(rootView, id);
      if (starFeedbackStar4View == null) {
        break missingId;
      }

      id = R.id.starFeedbackStar5View;
      ImageView starFeedbackStar5View = ViewBindings.findChildViewById(rootView, id);
      if (starFeedbackStar5View == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout with another root type throws
      // ClassCastException.
      return new StarFeedbackBinding((FrameLayout) rootView, starContentView, starFeedbackSkipView,
          starFeedbackStar1View, starFeedbackStar2View, starFeedbackStar3View, starFeedbackStar4View,
          starFeedbackStar5View);
    }
    // Runs only after a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
