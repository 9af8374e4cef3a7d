/*
 * Binds the template_prepare view tree so callers get typed references to its children. The
 * LinearLayout root holds two TextViews, an AudioHSKKLayout, an ImageView and a LinearLayout.
 * inflate builds the tree, optionally attaches it to a parent, and passes it to bind. bind finds
 * the five children in a fixed order and constructs the object only once all exist, so no field of
 * an instance is null.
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
import com.norrizo.playui.AudioHSKKLayout;

public final class TemplatePrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueView;

  /**
   * findChildViewById casts to AudioHSKKLayout on assignment, so a view of an unrelated class
   * under R.id.hskkAudioLayout throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public final AudioHSKKLayout hskkAudioLayout;

  @NonNull
  public final TextView prepareExamMessageView;

  @NonNull
  public final ImageView skipBaseInfoCheckView;

  /**
   * skipBaseInfoView and skipBaseInfoCheckView are looked up separately from the root, so bind
   * succeeds whether or not the ImageView sits inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout skipBaseInfoView;

  private TemplatePrepareBinding(@NonNull LinearLayout rootView, @NonNull TextView continueView,
      @NonNull AudioHSKKLayout hskkAudioLayout, @NonNull TextView prepareExamMessageView,
      @NonNull ImageView skipBaseInfoCheckView, @NonNull LinearLayout skipBaseInfoView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.hskkAudioLayout = hskkAudioLayout;
    this.prepareExamMessageView = prepareExamMessageView;
    this.skipBaseInfoCheckView = skipBaseInfoCheckView;
    this.skipBaseInfoView = skipBaseInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not applied until the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams and attaching is done
    // by the next lines.
    View root = inflater.inflate(R.layout.template_prepare, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null whenever attachToParent is true, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePrepareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.continueView;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.hskkAudioLayout;
      AudioHSKKLayout hskkAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (hskkAudioLayout == null) {
        break missingId;
      }

      id = R.id.prepareExamMessageView;
      TextView prepareExamMessageView = ViewBindings.findChildViewById(rootView, id);
      if (prepareExamMessageView == null) {
        break missingId;
      }

      id = R.id.skipBaseInfoCheckView;
      ImageView skipBaseInfoCheckView = ViewBindings.findChildViewById(rootView, id);
      if (skipBaseInfoCheckView == null) {
        break missingId;
      }

      id = R.id.skipBaseInfoView;
      LinearLayout skipBaseInfoView = ViewBindings.findChildViewById(rootView, id);
      if (skipBaseInfoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all five
      // children were found.
      return new TemplatePrepareBinding((LinearLayout) rootView, continueView, hskkAudioLayout,
          prepareExamMessageView, skipBaseInfoCheckView, skipBaseInfoView);
    }
    // Example: if only skipBaseInfoView is absent, the first four lookups succeed and id ends as
    // R.id.skipBaseInfoView, so that entry is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
