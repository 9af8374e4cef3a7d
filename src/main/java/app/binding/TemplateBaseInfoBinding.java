/*
 * Binds the template_base_info layout: a LinearLayout root with the TextView answerView, an
 * AudioHSKKLayout, a RecordLayout, a RecyclerFlowLayout and a nested LinearLayout. Both inflate
 * overloads end in bind, which fetches the five ids in order and passes them to the private
 * constructor. The first id not found stops the lookups and is named in a NullPointerException.
 * Once built, every public field is non-null and final.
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
import com.norrizo.hskk.view.RecordLayout;
import com.norrizo.playui.AudioHSKKLayout;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class TemplateBaseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final AudioHSKKLayout hskkAudioLayout;

  @NonNull
  public final RecordLayout recordLayout;

  @NonNull
  public final RecyclerFlowLayout subjectFlowLayout;

  /**
   * A descendant LinearLayout separate from the root. findChildViewById skips rootView itself, so
   * this id must sit on a child view even though the root has the same class.
   */
  @NonNull
  public final LinearLayout subjectLayout;

  private TemplateBaseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView answerView,
      @NonNull AudioHSKKLayout hskkAudioLayout, @NonNull RecordLayout recordLayout,
      @NonNull RecyclerFlowLayout subjectFlowLayout, @NonNull LinearLayout subjectLayout) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.hskkAudioLayout = hskkAudioLayout;
    this.recordLayout = recordLayout;
    this.subjectFlowLayout = subjectFlowLayout;
    this.subjectLayout = subjectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching is done by hand below, and with attachToParent
    // true and a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.template_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answerView;
      TextView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.hskkAudioLayout;
      // The custom view classes here are enforced only by the casts Java inserts on these
      // assignments. A view of another class under one of these ids throws ClassCastException
      // rather than the missing-view error.
      AudioHSKKLayout hskkAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskkAudioLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      RecordLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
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

      // Reached only after all five lookups succeed. A root that is not a LinearLayout then fails
      // on this cast.
      return new TemplateBaseInfoBinding((LinearLayout) rootView, answerView, hskkAudioLayout,
          recordLayout, subjectFlowLayout, subjectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the views found before the missing one are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
