/*
 * Inflates the dialog_ad_fill layout and holds typed references to its six required child views: a
 * player view, three image views and two text views. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each child by id and builds the holder only when every child
 * is found; otherwise it throws, naming the first missing id. The root must be a FrameLayout,
 * since bind casts it to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.norrizo.R;

public final class AdFillDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adFillBtnDefaultView;

  @NonNull
  public final ImageView adFillCloseView;

  @NonNull
  public final ImageView adFillImageView;

  @NonNull
  public final TextView adFillOtherBtnView;

  @NonNull
  public final PlayerView adFillPlayerView;

  @NonNull
  public final ImageView adFillVoiceView;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private AdFillDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adFillBtnDefaultView, @NonNull ImageView adFillCloseView,
      @NonNull ImageView adFillImageView, @NonNull TextView adFillOtherBtnView,
      @NonNull PlayerView adFillPlayerView, @NonNull ImageView adFillVoiceView) {
    this.rootView = rootView;
    this.adFillBtnDefaultView = adFillBtnDefaultView;
    this.adFillCloseView = adFillCloseView;
    this.adFillImageView = adFillImageView;
    this.adFillOtherBtnView = adFillOtherBtnView;
    this.adFillPlayerView = adFillPlayerView;
    this.adFillVoiceView = adFillVoiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFillDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its layout
    // width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFillDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below, because inflating with attach set to true
    // returns the parent rather than the layout's own root, and bind would then search the wrong
    // tree. A true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ad_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFillDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found,
    // so the code after the block can name it.
    missingId: {
      id = R.id.adFillBtnDefaultView;
      // findChildViewById searches the root's descendants, not the root view itself.
      TextView adFillBtnDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (adFillBtnDefaultView == null) {
        break missingId;
      }

      id = R.id.adFillCloseView;
      ImageView adFillCloseView = ViewBindings.findChildViewById(rootView, id);
      if (adFillCloseView == null) {
        break missingId;
      }

      id = R.id.adFillImageView;
      ImageView adFillImageView = ViewBindings.findChildViewById(rootView, id);
      if (adFillImageView == null) {
        break missingId;
      }

      id = R.id.adFillOtherBtnView;
      TextView adFillOtherBtnView = ViewBindings.findChildViewById(rootView, id);
      if (adFillOtherBtnView == null) {
        break missingId;
      }

      id = R.id.adFillPlayerView;
      PlayerView adFillPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adFillPlayerView == null) {
        break missingId;
      }

      id = R.id.adFillVoiceView;
      ImageView adFillVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (adFillVoiceView == null) {
        break missingId;
      }

      return new AdFillDialogBinding((FrameLayout) rootView, adFillBtnDefaultView, adFillCloseView,
          adFillImageView, adFillOtherBtnView, adFillPlayerView, adFillVoiceView);
    }
    // getResourceName gives the full package:type/entry name, so a missing voice view yields a
    // message ending in id/adFillVoiceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
