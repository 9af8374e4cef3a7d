/*
 * Binds the dialog_show_sentence layout and exposes eleven required children as final fields,
 * several of them custom view types from other packages. Each inflate path produces a detached or
 * manually attached root and passes it to bind. bind resolves the ids one after another in a fixed
 * order and stops at the first miss, so a layout lacking several views reports only the earliest
 * in that order. Only a complete lookup reaches the private constructor. The root is cast to
 * LinearLayout, so a root of another type fails with ClassCastException.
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
import com.norrizo.hskk.view.RecordLayout;
import com.norrizo.hskk.view.UserRecordResultLayout;
import com.norrizo.playui.AudioMainLayout;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class DialogShowSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioMainLayout showSentenceAudioLayout;

  @NonNull
  public final ImageView showSentenceCloseView;

  @NonNull
  public final RecyclerFlowLayout showSentenceFlowLayout;

  @NonNull
  public final TextView showSentenceIndexView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View showSentenceLineView;

  @NonNull
  public final RecordLayout showSentenceRecordLayout;

  @NonNull
  public final LinearLayout showSentenceSubjectLayout;

  @NonNull
  public final TextView showSentenceTotalView;

  @NonNull
  public final TextView showSentenceTrView;

  @NonNull
  public final TextView showSentenceTypeName;

  @NonNull
  public final UserRecordResultLayout showSentenceUserRecordLayout;

  private DialogShowSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull AudioMainLayout showSentenceAudioLayout, @NonNull ImageView showSentenceCloseView,
      @NonNull RecyclerFlowLayout showSentenceFlowLayout, @NonNull TextView showSentenceIndexView,
      @NonNull View showSentenceLineView, @NonNull RecordLayout showSentenceRecordLayout,
      @NonNull LinearLayout showSentenceSubjectLayout, @NonNull TextView showSentenceTotalView,
      @NonNull TextView showSentenceTrView, @NonNull TextView showSentenceTypeName,
      @NonNull UserRecordResultLayout showSentenceUserRecordLayout) {
    this.rootView = rootView;
    this.showSentenceAudioLayout = showSentenceAudioLayout;
    this.showSentenceCloseView = showSentenceCloseView;
    this.showSentenceFlowLayout = showSentenceFlowLayout;
    this.showSentenceIndexView = showSentenceIndexView;
    this.showSentenceLineView = showSentenceLineView;
    this.showSentenceRecordLayout = showSentenceRecordLayout;
    this.showSentenceSubjectLayout = showSentenceSubjectLayout;
    this.showSentenceTotalView = showSentenceTotalView;
    this.showSentenceTrView = showSentenceTrView;
    this.showSentenceTypeName = showSentenceTypeName;
    this.showSentenceUserRecordLayout = showSentenceUserRecordLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create layout params, so the
    // root's layout_ attributes get no parent-derived params until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the new root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.dialog_show_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowSentenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared error path: break skips the return,
    // and id still holds the last id tried.
    missingId: {
      id = R.id.showSentenceAudioLayout;
      // findChildViewById searches below rootView, and its generic return type takes the target
      // type from the declared variable, so no explicit cast is written.
      AudioMainLayout showSentenceAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceAudioLayout == null) {
        break missingId;
      }

      id = R.id.showSentenceCloseView;
      ImageView showSentenceCloseView = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceCloseView == null) {
        break missingId;
      }

      id = R.id.showSentenceFlowLayout;
      RecyclerFlowLayout showSentenceFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceFlowLayout == null) {
        break missingId;
      }

      id = R.id.showSentenceIndexView;
      TextView showSentenceIndexView = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceIndexView == null) {
        break missingId;
      }

      id = R.id.showSentenceLineView;
      View showSentenceLineView = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceLineView == null) {
        break missingId;
      }

      id = R.id.showSentenceRecordLayout;
      RecordLayout showSentenceRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceRecordLayout == null) {
        break missingId;
      }

      id = R.id.showSentenceSubjectLayout;
      LinearLayout showSentenceSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceSubjectLayout == null) {
        break missingId;
      }

      id = R.id.showSentenceTotalView;
      TextView showSentenceTotalView = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceTotalView == null) {
        break missingId;
      }

      id = R.id.showSentenceTrView;
      TextView showSentenceTrView = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceTrView == null) {
        break missingId;
      }

      id = R.id.showSentenceTypeName;
      TextView showSentenceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceTypeName == null) {
        break missingId;
      }

      id = R.id.showSentenceUserRecordLayout;
      UserRecordResultLayout showSentenceUserRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSentenceUserRecordLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the TextView type,
      // so a swap would still compile but wire the wrong views to the fields.
      return new DialogShowSentenceBinding((LinearLayout) rootView, showSentenceAudioLayout,
          showSentenceCloseView, showSentenceFlowLayout, showSentenceIndexView,
          showSentenceLineView, showSentenceRecordLayout, showSentenceSubjectLayout,
          showSentenceTotalView, showSentenceTrView, showSentenceTypeName,
          showSentenceUserRecordLayout);
    }
    // Worked case: if the audio, close and flow views are found but the index view is not, id
    // equals R.id.showSentenceIndexView here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException even though nothing was dereferenced, so a caller must catch
    // that type to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
