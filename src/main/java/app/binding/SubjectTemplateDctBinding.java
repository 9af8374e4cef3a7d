/*
 * Binds the subject_template_dct question layout, whose ScrollView root contains an audio player,
 * an image, option and flow views for the question and subject text, a star label and an embedded
 * analysis section. inflate builds the tree and hands it to bind. bind looks up each required
 * child in field order, reuses the root for dctScrollView, and wraps the analysis section in its
 * own AnalysisLayoutBinding. Only when every step succeeds does the private constructor store the
 * results; otherwise bind throws with the name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.playui.AudioMainLayout;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;
import com.norrizo.view.DCTOptionsView;

public final class SubjectTemplateDctBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AudioMainLayout audioView;

  @NonNull
  public final LinearLayout dctContentLayout;

  @NonNull
  public final DCTOptionsView dctOptionsView;

  /**
   * Refers to the same ScrollView as rootView and getRoot(); it is taken from the root, not looked
   * up.
   */
  @NonNull
  public final ScrollView dctScrollView;

  @NonNull
  public final MyRoundedImageView image;

  /**
   * A nested binding rather than a view; its own fields give access to the analysis section's
   * children, and its getRoot() is the view found under layoutAnalysisLayout.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public final RecyclerFlowLayout questionFlowLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout questionLayoutParent;

  @NonNull
  public final RecyclerFlowLayout subjectFlowLayout;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView tvStar;

  /**
   * Called only from bind once every lookup and the nested bind have succeeded.
   */
  private SubjectTemplateDctBinding(@NonNull ScrollView rootView,
      @NonNull AudioMainLayout audioView, @NonNull LinearLayout dctContentLayout,
      @NonNull DCTOptionsView dctOptionsView, @NonNull ScrollView dctScrollView,
      @NonNull MyRoundedImageView image, @NonNull AnalysisLayoutBinding layoutAnalysisLayout,
      @NonNull RecyclerFlowLayout questionFlowLayout, @NonNull LinearLayout questionLayout,
      @NonNull LinearLayout questionLayoutParent, @NonNull RecyclerFlowLayout subjectFlowLayout,
      @NonNull LinearLayout subjectLayout, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.dctContentLayout = dctContentLayout;
    this.dctOptionsView = dctOptionsView;
    this.dctScrollView = dctScrollView;
    this.image = image;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.questionFlowLayout = questionFlowLayout;
    this.questionLayout = questionLayout;
    this.questionLayoutParent = questionLayoutParent;
    this.subjectFlowLayout = subjectFlowLayout;
    this.subjectLayout = subjectLayout;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateDctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateDctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own ScrollView root, while
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.subject_template_dct, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateDctBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // A break exits to the error path with id holding the ID that failed. Checks stop at the first
    // miss in field order. For example, if audioView and dctContentLayout exist but dctOptionsView
    // does not, the message names dctOptionsView and nothing after it is searched.
    missingId: {
      id = R.id.audioView;
      AudioMainLayout audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.dctContentLayout;
      LinearLayout dctContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dctContentLayout == null) {
        break missingId;
      }

      id = R.id.dctOptionsView;
      DCTOptionsView dctOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (dctOptionsView == null) {
        break missingId;
      }

      // Taken from the root without a search. id still holds the dctOptionsView ID at this point,
      // but it is reassigned before the next check can break.
      ScrollView dctScrollView = (ScrollView) rootView;

      id = R.id.image;
      MyRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisLayout;
      // Only presence is checked here; the view is then wrapped by AnalysisLayoutBinding.bind.
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // Runs only after the presence check above has passed. Any exception the nested bind throws
      // passes straight out of this method rather than producing this method's message.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.questionFlowLayout;
      RecyclerFlowLayout questionFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionFlowLayout == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionLayoutParent;
      LinearLayout questionLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (questionLayoutParent == null) {
        break missingId;
      }

      id = R.id.subjectFlowLayout;
      RecyclerFlowLayout subjectFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectFlowLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, so callers reach the analysis children
      // through layoutAnalysisLayout.
      return new SubjectTemplateDctBinding((ScrollView) rootView, audioView, dctContentLayout,
          dctOptionsView, dctScrollView, image, binding_layoutAnalysisLayout, questionFlowLayout,
          questionLayout, questionLayoutParent, subjectFlowLayout, subjectLayout, tvStar);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
