/*
 * Gives typed access to the views of the template_lyt layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes it to bind. bind finds sixteen child views by id, throws at
 * the first one missing, and hands them with the root to the private constructor. Unlike the other
 * fields, lytContentView is not looked up, because it is the root itself. It and getRoot()
 * therefore return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.hskk.view.AiAnswerLayout;
import com.norrizo.hskk.view.AiCommentsLayout;
import com.norrizo.hskk.view.RecordLayout;
import com.norrizo.hskk.view.ReferenceAnswerLayout;
import com.norrizo.hskk.view.ScoreLayout;
import com.norrizo.hskk.view.UserRecordResultLayout;
import com.norrizo.playui.AudioHSKKLayout;
import com.norrizo.playui.AudioMainLayout;
import com.norrizo.view.MyRoundedImageView;
import com.norrizo.view.flow.RecyclerFlowLayout;

/**
 * Implements ViewBinding. Every view field is public final and is assigned exactly once, in the
 * constructor.
 */
public final class TemplateLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AiAnswerLayout aiAnswerLayout;

  @NonNull
  public final AiCommentsLayout aiCommentsLayout;

  @NonNull
  public final AudioHSKKLayout hskkAudioLayout;

  @NonNull
  public final AudioMainLayout hskkAudioView;

  @NonNull
  public final View lineView;

  /**
   * Holds the root view again under a second name, so changes made through this field also show on
   * getRoot().
   */
  @NonNull
  public final RelativeLayout lytContentView;

  @NonNull
  public final NestedScrollView lytScrollView;

  @NonNull
  public final RecordLayout recordLayout;

  @NonNull
  public final ReferenceAnswerLayout referenceAnswerLayout;

  /**
   * Named as a message view but typed as ScoreLayout, so go by the type, not the name, when
   * deciding which methods apply.
   */
  @NonNull
  public final ScoreLayout scoreMessageView;

  @NonNull
  public final LinearLayout sketchLayout;

  @NonNull
  public final TextView sketchView;

  @NonNull
  public final RecyclerFlowLayout subjectFlowLayout;

  @NonNull
  public final MyRoundedImageView subjectImageView;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView translationView;

  @NonNull
  public final UserRecordResultLayout userRecordLayout;

  /**
   * Only bind calls this private constructor. It passes rootView twice: once as rootView and once
   * as lytContentView.
   */
  private TemplateLytBinding(@NonNull RelativeLayout rootView, @NonNull AiAnswerLayout aiAnswerLayout,
      @NonNull AiCommentsLayout aiCommentsLayout, @NonNull AudioHSKKLayout hskkAudioLayout,
      @NonNull AudioMainLayout hskkAudioView, @NonNull View lineView,
      @NonNull RelativeLayout lytContentView, @NonNull NestedScrollView lytScrollView,
      @NonNull RecordLayout recordLayout, @NonNull ReferenceAnswerLayout referenceAnswerLayout,
      @NonNull ScoreLayout scoreMessageView, @NonNull LinearLayout sketchLayout,
      @NonNull TextView sketchView, @NonNull RecyclerFlowLayout subjectFlowLayout,
      @NonNull MyRoundedImageView subjectImageView, @NonNull LinearLayout subjectLayout,
      @NonNull TextView translationView, @NonNull UserRecordResultLayout userRecordLayout) {
    this.rootView = rootView;
    this.aiAnswerLayout = aiAnswerLayout;
    this.aiCommentsLayout = aiCommentsLayout;
    this.hskkAudioLayout = hskkAudioLayout;
    this.hskkAudioView = hskkAudioView;
    this.lineView = lineView;
    this.lytContentView = lytContentView;
    this.lytScrollView = lytScrollView;
    this.recordLayout = recordLayout;
    this.referenceAnswerLayout = referenceAnswerLayout;
    this.scoreMessageView = scoreMessageView;
    this.sketchLayout = sketchLayout;
    this.sketchView = sketchView;
    this.subjectFlowLayout = subjectFlowLayout;
    this.subjectImageView = subjectImageView;
    this.subjectLayout = subjectLayout;
    this.translationView = translationView;
    this.userRecordLayout = userRecordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result stays detached until the caller adds getRoot() to a
   * container.
   */
  @NonNull
  public static TemplateLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout root. A parent, if
    // any, only supplies LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.template_lyt, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static TemplateLytBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every lookup, so leaving the block by break carries the id of the first
    // absent view to the error below. Only a complete set of lookups reaches the return.
    missingId: {
      id = R.id.aiAnswerLayout;
      AiAnswerLayout aiAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerLayout == null) {
        break missingId;
      }

      id = R.id.aiCommentsLayout;
      AiCommentsLayout aiCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiCommentsLayout == null) {
        break missingId;
      }

      id = R.id.hskkAudioLayout;
      AudioHSKKLayout hskkAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskkAudioLayout == null) {
        break missingId;
      }

      id = R.id.hskkAudioView;
      AudioMainLayout hskkAudioView = ViewBindings.findChildViewById(rootView, id);
      if (hskkAudioView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so no id is set here. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before the remaining lookups run,
      // instead of raising the missing-view error.
      RelativeLayout lytContentView = (RelativeLayout) rootView;

      id = R.id.lytScrollView;
      NestedScrollView lytScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lytScrollView == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      RecordLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.referenceAnswerLayout;
      ReferenceAnswerLayout referenceAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceAnswerLayout == null) {
        break missingId;
      }

      id = R.id.scoreMessageView;
      ScoreLayout scoreMessageView = ViewBindings.findChildViewById(rootView, id);
      if (scoreMessageView == null) {
        break missingId;
      }

      id = R.id.sketchLayout;
      LinearLayout sketchLayout = ViewBindings.findChildViewById(rootView, id);
      if (sketchLayout == null) {
        break missingId;
      }

      id = R.id.sketchView;
      TextView sketchView = ViewBindings.findChildViewById(rootView, id);
      if (sketchView == null) {
        break missingId;
      }

      id = R.id.subjectFlowLayout;
      RecyclerFlowLayout subjectFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectFlowLayout == null) {
        break missingId;
      }

      id = R.id.subjectImageView;
      MyRoundedImageView subjectImageView = ViewBindings.findChildViewById(rootView, id);
      if (subjectImageView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.translationView;
      TextView translationView = ViewBindings.findChildViewById(rootView, id);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.userRecordLayout;
      UserRecordResultLayout userRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRecordLayout == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already held in lytContentView.
      return new TemplateLytBinding((RelativeLayout) rootView, aiAnswerLayout, aiCommentsLayout,
          hskkAudioLayout, hskkAudioView, lineView, lytContentView, lytScrollView, recordLayout,
          referenceAnswerLayout, scoreMessageView, sketchLayout, sketchView, subjectFlowLayout,
          subjectImageView, subjectLayout, translationView, userRecordLayout);
    }
    // Converts the numeric id into its resource name so that the message identifies which view is
    // absent. The exception type is NullPointerException, not a layout-specific one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
