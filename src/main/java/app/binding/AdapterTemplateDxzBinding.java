/*
 * Binds the adapter_template_dxz layout, a LinearLayout root with nine required children. They mix
 * framework views (an ImageView, a RelativeLayout and three LinearLayouts) with
 * ColorfulRingProgressView, MyGridView, MyRoundedImageView and MyListView. Both inflate methods
 * lead into bind, which also serves callers that already hold the root. bind looks up each id in a
 * fixed order, keeps the id being checked, and throws on the first miss. The constructor therefore
 * never sees a null, and all nine public fields are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;
import com.norrizo.view.MyRoundedImageView;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public final class AdapterTemplateDxzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dxzAudio;

  @NonNull
  public final RelativeLayout dxzAudioLayout;

  @NonNull
  public final ColorfulRingProgressView dxzAudioProgress;

  @NonNull
  public final MyGridView dxzGridView;

  @NonNull
  public final MyRoundedImageView dxzImage;

  @NonNull
  public final MyListView dxzListView;

  /**
   * dxzQuestionLayout and dxzQuestionLayoutParent are separate ids and both are required. Neither
   * is the binding's root, which stays in the private rootView field.
   */
  @NonNull
  public final LinearLayout dxzQuestionLayout;

  @NonNull
  public final LinearLayout dxzQuestionLayoutParent;

  @NonNull
  public final LinearLayout dxzSubjectLayout;

  private AdapterTemplateDxzBinding(@NonNull LinearLayout rootView, @NonNull ImageView dxzAudio,
      @NonNull RelativeLayout dxzAudioLayout,
      @NonNull ColorfulRingProgressView dxzAudioProgress, @NonNull MyGridView dxzGridView,
      @NonNull MyRoundedImageView dxzImage, @NonNull MyListView dxzListView,
      @NonNull LinearLayout dxzQuestionLayout, @NonNull LinearLayout dxzQuestionLayoutParent,
      @NonNull LinearLayout dxzSubjectLayout) {
    this.rootView = rootView;
    this.dxzAudio = dxzAudio;
    this.dxzAudioLayout = dxzAudioLayout;
    this.dxzAudioProgress = dxzAudioProgress;
    this.dxzGridView = dxzGridView;
    this.dxzImage = dxzImage;
    this.dxzListView = dxzListView;
    this.dxzQuestionLayout = dxzQuestionLayout;
    this.dxzQuestionLayoutParent = dxzQuestionLayoutParent;
    this.dxzSubjectLayout = dxzSubjectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateDxzBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateDxzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the template's own LinearLayout and not parent.
    // Attaching happens afterwards through addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.adapter_template_dxz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateDxzBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Check order matches field order, from dxzAudio first to dxzSubjectLayout last. If only
      // dxzImage and dxzSubjectLayout are absent, the block breaks at dxzImage and that id's name
      // appears in the message.
      id = R.id.dxzAudio;
      ImageView dxzAudio = ViewBindings.findChildViewById(rootView, id);
      if (dxzAudio == null) {
        break missingId;
      }

      id = R.id.dxzAudioLayout;
      RelativeLayout dxzAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (dxzAudioLayout == null) {
        break missingId;
      }

      id = R.id.dxzAudioProgress;
      ColorfulRingProgressView dxzAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (dxzAudioProgress == null) {
        break missingId;
      }

      id = R.id.dxzGridView;
      // The found view is cast to the variable's type on assignment, so a view with this id but of
      // an unrelated class fails with ClassCastException here rather than with the missing-view
      // message.
      MyGridView dxzGridView = ViewBindings.findChildViewById(rootView, id);
      if (dxzGridView == null) {
        break missingId;
      }

      id = R.id.dxzImage;
      MyRoundedImageView dxzImage = ViewBindings.findChildViewById(rootView, id);
      if (dxzImage == null) {
        break missingId;
      }

      id = R.id.dxzListView;
      MyListView dxzListView = ViewBindings.findChildViewById(rootView, id);
      if (dxzListView == null) {
        break missingId;
      }

      id = R.id.dxzQuestionLayout;
      LinearLayout dxzQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dxzQuestionLayout == null) {
        break missingId;
      }

      id = R.id.dxzQuestionLayoutParent;
      LinearLayout dxzQuestionLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (dxzQuestionLayoutParent == null) {
        break missingId;
      }

      id = R.id.dxzSubjectLayout;
      LinearLayout dxzSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (dxzSubjectLayout == null) {
        break missingId;
      }

      return new AdapterTemplateDxzBinding((LinearLayout) rootView, dxzAudio, dxzAudioLayout,
          dxzAudioProgress, dxzGridView, dxzImage, dxzListView, dxzQuestionLayout,
          dxzQuestionLayoutParent, dxzSubjectLayout);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
