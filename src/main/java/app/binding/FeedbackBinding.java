/*
 * Binds a form layout with a RelativeLayout root, an ImageView, three EditText fields, a submit
 * text and an included toolbar. inflate inflates the layout and calls bind. bind resolves the six
 * children in field order and builds the binding only when all are found, so callers can read the
 * fields and attach listeners to submit without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText contactView;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText titleView;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  /**
   * The constructor is private, so instances come only from bind; each argument is a view already
   * confirmed to exist under the root.
   */
  private FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImage,
      @NonNull EditText contactView, @NonNull EditText contentView, @NonNull TextView submit,
      @NonNull EditText titleView, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.contactView = contactView;
    this.contentView = contentView;
    this.submit = submit;
    this.titleView = titleView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams
    // until the root is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so the first missing view in this order is the one
    // reported; if both contentView and submit were absent, the exception would name contentView.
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

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleView;
      EditText titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The toolbar's inner views are bound through ToolbarBinding and reached as tooBarLayout's
      // fields, not as fields of this class.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new FeedbackBinding((RelativeLayout) rootView, addImage, contactView, contentView,
          submit, titleView, binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets every public field be used without a null
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
