/*
 * Binds the feedback-with-stars layout: an addImage image, contact and content edit texts, five
 * star images, a submit text and an included toolbar. inflate builds the layout without attaching
 * it, optionally adds it to parent, then hands the root to bind. bind resolves the ten children in
 * a fixed order and turns the toolbar view into a nested ToolbarBinding. The private constructor
 * is reached only after every lookup succeeds, so no public field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class FeedbackStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText contactView;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final ImageView star1View;

  @NonNull
  public final ImageView star2View;

  @NonNull
  public final ImageView star3View;

  @NonNull
  public final ImageView star4View;

  @NonNull
  public final ImageView star5View;

  @NonNull
  public final TextView submit;

  /**
   * Holds a nested binding rather than the include's root View, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private FeedbackStarBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
      @NonNull EditText contactView, @NonNull EditText contentView, @NonNull ImageView star1View,
      @NonNull ImageView star2View, @NonNull ImageView star3View, @NonNull ImageView star4View,
      @NonNull ImageView star5View, @NonNull TextView submit,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.contactView = contactView;
    this.contentView = contentView;
    this.star1View = star1View;
    this.star2View = star2View;
    this.star3View = star3View;
    this.star4View = star4View;
    this.star5View = star5View;
    this.submit = submit;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackStarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the new view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent; bind needs
    // that root to find the children and cast it.
    View root = inflater.inflate(R.layout.activity_feedback_star, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackStarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.contactView;
      EditText contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.contentView;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The star images are checked from star1View to star5View. A gap reports the lowest-numbered
      // one, so missing star3View and star5View yields an error naming star3View.
      id = R.id.star1View;
      ImageView star1View = ViewBindings.findChildViewById(rootView, id);
      if (star1View == null) {
        break missingId;
      }

      id = R.id.star2View;
      ImageView star2View = ViewBindings.findChildViewById(rootView, id);
      if (star2View == null) {
        break missingId;
      }

      id = R.id.star3View;
      ImageView star3View = ViewBindings.findChildViewById(rootView, id);
      if (star3View == null) {
        break missingId;
      }

      id = R.id.star4View;
      ImageView star4View = ViewBindings.findChildViewById(rootView, id);
      if (star4View == null) {
        break missingId;
      }

      id = R.id.star5View;
      ImageView star5View = ViewBindings.findChildViewById(rootView, id);
      if (star5View == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // The included toolbar is checked here only as a View. Its own children are bound by
      // ToolbarBinding.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The nested binding is created here, after every earlier lookup has passed, and it is
      // stored in place of the raw View.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // The root must be a LinearLayout for this cast to pass.
      return new FeedbackStarBinding((LinearLayout) rootView, addImage, contactView, contentView,
          star1View, star2View, star3View, star4View, star5View, submit, binding_tooBarLayout);
    }
    // getResourceName turns the integer id into its full resource name, so the exception text
    // names the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
