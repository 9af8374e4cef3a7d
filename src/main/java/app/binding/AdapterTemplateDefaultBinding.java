/*
 * Binds the views of the adapter_template_default layout, whose root is a ScrollView, to typed
 * final fields so callers can reach them without repeated lookups. Callers either use one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up ten child ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing id. Each field is set once
 * in the private constructor, and instances hold no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;
import com.norrizo.view.MyRoundedImageView;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class AdapterTemplateDefaultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ColorfulRingProgressView audioProgress;

  /**
   * choiceList and listView share the type MyListView but are separate views found under different
   * ids.
   */
  @NonNull
  public final MyListView choiceList;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final MyRoundedImageView image;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout questionLayoutParent;

  @NonNull
  public final LinearLayout subjectLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that all ten children
   * exist.
   */
  private AdapterTemplateDefaultBinding(@NonNull ScrollView rootView, @NonNull ImageView audio,
      @NonNull RelativeLayout audioLayout, @NonNull ColorfulRingProgressView audioProgress,
      @NonNull MyListView choiceList, @NonNull MyGridView gridView,
      @NonNull MyRoundedImageView image, @NonNull MyListView listView,
      @NonNull LinearLayout questionLayout, @NonNull LinearLayout questionLayoutParent,
      @NonNull LinearLayout subjectLayout) {
    this.rootView = rootView;
    this.audio = audio;
    this.audioLayout = audioLayout;
    this.audioProgress = audioProgress;
    this.choiceList = choiceList;
    this.gridView = gridView;
    this.image = image;
    this.listView = listView;
    this.questionLayout = questionLayout;
    this.questionLayoutParent = questionLayoutParent;
    this.subjectLayout = subjectLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent the root gets no layout params from a container, and
    // the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view, and attaching happens below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_template_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateDefaultBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Worked case: if audio and audioLayout exist but audioProgress does not, the break leaves id
    // at R.id.audioProgress, skips the return and lands on the throw.
    missingId: {
      id = R.id.audio;
      ImageView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audioProgress;
      ColorfulRingProgressView audioProgress = ViewBindings.findChildViewById(rootView, id);
      if (audioProgress == null) {
        break missingId;
      }

      id = R.id.choiceList;
      MyListView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image;
      MyRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView. It runs only after all children are
      // found, so a wrong root type shows up as a ClassCastException rather than a missing-id
      // error.
      return new AdapterTemplateDefaultBinding((ScrollView) rootView, audio, audioLayout,
          audioProgress, choiceList, gridView, image, listView, questionLayout,
          questionLayoutParent, subjectLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
