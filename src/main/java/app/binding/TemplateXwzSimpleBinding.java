/*
 * Holds the four views of the adapter_template_xwz_simple layout, three TextViews and a
 * MyRoundedImageView, under a LinearLayout root. inflate builds the tree and calls bind. bind
 * resolves each id in turn. It returns a complete holder, or throws for the first id not found
 * below the root.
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
import com.norrizo.view.MyRoundedImageView;

public final class TemplateXwzSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentXWZSimpleMsg;

  @NonNull
  public final TextView contentXWZSimpleView;

  /**
   * The lookup's generic result is assigned to MyRoundedImageView, so a view with this id of
   * another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final MyRoundedImageView imageXWZSimple;

  @NonNull
  public final TextView subjectXWZSimple;

  private TemplateXwzSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentXWZSimpleMsg, @NonNull TextView contentXWZSimpleView,
      @NonNull MyRoundedImageView imageXWZSimple, @NonNull TextView subjectXWZSimple) {
    this.rootView = rootView;
    this.contentXWZSimpleMsg = contentXWZSimpleMsg;
    this.contentXWZSimpleView = contentXWZSimpleView;
    this.imageXWZSimple = imageXWZSimple;
    this.subjectXWZSimple = subjectXWZSimple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateXwzSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateXwzSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_template_xwz_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateXwzSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; the first missing one leaves its id in id and jumps past the
    // return.
    missingId: {
      id = R.id.contentXWZSimpleMsg;
      TextView contentXWZSimpleMsg = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleMsg == null) {
        break missingId;
      }

      id = R.id.contentXWZSimpleView;
      TextView contentXWZSimpleView = ViewBindings.findChildViewById(rootView, id);
      if (contentXWZSimpleView == null) {
        break missingId;
      }

      id = R.id.imageXWZSimple;
      MyRoundedImageView imageXWZSimple = ViewBindings.findChildViewById(rootView, id);
      if (imageXWZSimple == null) {
        break missingId;
      }

      id = R.id.subjectXWZSimple;
      TextView subjectXWZSimple = ViewBindings.findChildViewById(rootView, id);
      if (subjectXWZSimple == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout for the root field; a different root type throws here
      // after all lookups have passed.
      return new TemplateXwzSimpleBinding((LinearLayout) rootView, contentXWZSimpleMsg,
          contentXWZSimpleView, imageXWZSimple, subjectXWZSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
