/*
 * Binds the three text views of the VIP intro dialog layout under a LinearLayout root. inflate
 * loads the layout and passes its root to bind. bind searches for each view in turn and returns an
 * instance only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogVipIntroAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advContent;

  @NonNull
  public final TextView advTag;

  @NonNull
  public final TextView advTitle;

  private DialogVipIntroAdvBinding(@NonNull LinearLayout rootView, @NonNull TextView advContent,
      @NonNull TextView advTag, @NonNull TextView advTitle) {
    this.rootView = rootView;
    this.advContent = advContent;
    this.advTag = advTag;
    this.advTitle = advTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipIntroAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipIntroAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_intro_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipIntroAdvBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The first null lookup ends the block, so at most one missing id is ever reported, even when
    // several views are absent.
    missingId: {
      id = R.id.advContent;
      TextView advContent = ViewBindings.findChildViewById(rootView, id);
      if (advContent == null) {
        break missingId;
      }

      id = R.id.advTag;
      TextView advTag = ViewBindings.findChildViewById(rootView, id);
      if (advTag == null) {
        break missingId;
      }

      id = R.id.advTitle;
      TextView advTitle = ViewBindings.findChildViewById(rootView, id);
      if (advTitle == null) {
        break missingId;
      }

      return new DialogVipIntroAdvBinding((LinearLayout) rootView, advContent, advTag, advTitle);
    }
    // The resource name has the form package:type/entry. If advTag is absent, for example, the
    // message ends with id/advTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
