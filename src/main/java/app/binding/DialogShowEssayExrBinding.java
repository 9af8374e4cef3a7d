/*
 * Binds the dialog_show_essay_exr layout to typed references for the seven child views under its
 * LinearLayout root. inflate builds the view tree and passes its root to bind, and bind also works
 * on a tree inflated elsewhere. Every id must resolve or bind throws before any object is built,
 * so a returned instance holds no null field.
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

import com.norrizo.R;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShowEssayExrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView essayExrCloseView;

  @NonNull
  public final TextView essayExrContentView;

  @NonNull
  public final RecyclerFlowLayout essayExrFlowContentView;

  @NonNull
  public final MyRoundedImageView essayExrImageView;

  /**
   * Typed as plain View, so any view class placed under this id passes the lookup.
   */
  @NonNull
  public final View essayExrLineView;

  @NonNull
  public final TextView essayExrTipsView;

  @NonNull
  public final TextView essayExrTitleView;

  private DialogShowEssayExrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView essayExrCloseView, @NonNull TextView essayExrContentView,
      @NonNull RecyclerFlowLayout essayExrFlowContentView,
      @NonNull MyRoundedImageView essayExrImageView, @NonNull View essayExrLineView,
      @NonNull TextView essayExrTipsView, @NonNull TextView essayExrTitleView) {
    this.rootView = rootView;
    this.essayExrCloseView = essayExrCloseView;
    this.essayExrContentView = essayExrContentView;
    this.essayExrFlowContentView = essayExrFlowContentView;
    this.essayExrImageView = essayExrImageView;
    this.essayExrLineView = essayExrLineView;
    this.essayExrTipsView = essayExrTipsView;
    this.essayExrTitleView = essayExrTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowEssayExrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowEssayExrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching happens in the next step only when attachToParent is set,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_show_essay_exr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowEssayExrBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Each assignment to id comes before its lookup, so after a break id holds exactly the id that
    // was not found; seven lookups run in order from essayExrCloseView to essayExrTitleView.
    missingId: {
      id = R.id.essayExrCloseView;
      ImageView essayExrCloseView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrCloseView == null) {
        break missingId;
      }

      id = R.id.essayExrContentView;
      TextView essayExrContentView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrContentView == null) {
        break missingId;
      }

      id = R.id.essayExrFlowContentView;
      RecyclerFlowLayout essayExrFlowContentView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrFlowContentView == null) {
        break missingId;
      }

      id = R.id.essayExrImageView;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view error.
      MyRoundedImageView essayExrImageView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrImageView == null) {
        break missingId;
      }

      id = R.id.essayExrLineView;
      View essayExrLineView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrLineView == null) {
        break missingId;
      }

      id = R.id.essayExrTipsView;
      TextView essayExrTipsView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrTipsView == null) {
        break missingId;
      }

      id = R.id.essayExrTitleView;
      TextView essayExrTitleView = ViewBindings.findChildViewById(rootView, id);
      if (essayExrTitleView == null) {
        break missingId;
      }

      return new DialogShowEssayExrBinding((LinearLayout) rootView, essayExrCloseView,
          essayExrContentView, essayExrFlowContentView, essayExrImageView, essayExrLineView,
          essayExrTipsView, essayExrTitleView);
    }
    // getResourceName turns the numeric id into package:type/entry text; when only the tips view
    // is missing, the text ends in id/essayExrTipsView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
