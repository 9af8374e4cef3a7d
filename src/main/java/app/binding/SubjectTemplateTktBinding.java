/*
 * Holds typed references to the subject_template_tkt layout: a LinearLayout root containing a
 * KeyWordTextView, a RelativeLayout, a RecyclerFlowLayout and a MyRoundedImageView, the last three
 * custom classes coming from the app's view packages. inflate builds the tree and passes it to
 * bind. bind checks the four ids in order and returns a binding only when all four are found,
 * throwing a NullPointerException with the missing resource name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.KeyWordTextView;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class SubjectTemplateTktBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The assignment in bind enforces this class, so a view with this id that is not a
   * KeyWordTextView fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final KeyWordTextView tktContent;

  @NonNull
  public final RelativeLayout tktContentLayout;

  @NonNull
  public final RecyclerFlowLayout tktFlowContentView;

  @NonNull
  public final MyRoundedImageView tktImage;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private SubjectTemplateTktBinding(@NonNull LinearLayout rootView,
      @NonNull KeyWordTextView tktContent, @NonNull RelativeLayout tktContentLayout,
      @NonNull RecyclerFlowLayout tktFlowContentView, @NonNull MyRoundedImageView tktImage) {
    this.rootView = rootView;
    this.tktContent = tktContent;
    this.tktContentLayout = tktContentLayout;
    this.tktFlowContentView = tktFlowContentView;
    this.tktImage = tktImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateTktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateTktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with false supplies layout params without attaching, so the returned root is the
    // layout's LinearLayout that bind casts. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.subject_template_tkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateTktBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tktContent;
      KeyWordTextView tktContent = ViewBindings.findChildViewById(rootView, id);
      if (tktContent == null) {
        break missingId;
      }

      id = R.id.tktContentLayout;
      RelativeLayout tktContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tktContentLayout == null) {
        break missingId;
      }

      id = R.id.tktFlowContentView;
      RecyclerFlowLayout tktFlowContentView = ViewBindings.findChildViewById(rootView, id);
      if (tktFlowContentView == null) {
        break missingId;
      }

      id = R.id.tktImage;
      MyRoundedImageView tktImage = ViewBindings.findChildViewById(rootView, id);
      if (tktImage == null) {
        break missingId;
      }

      // Example: with all four views present, the binding is returned here and the error path
      // below is skipped. If only tktImage were absent, the first three lookups would pass and the
      // message would name tktImage.
      return new SubjectTemplateTktBinding((LinearLayout) rootView, tktContent, tktContentLayout,
          tktFlowContentView, tktImage);
    }
    // Turns the failing numeric id into its package:type/entry name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
