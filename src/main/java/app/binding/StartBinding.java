/*
 * Binds activity_start, a RelativeLayout root, to fourteen children: ImageViews, LinearLayouts and
 * TextViews, including message views numbered 1 and 2. Both inflate overloads funnel into bind.
 * bind fetches each child beneath the root in the order the fields are declared and constructs the
 * binding only when every one is found. On the first miss it throws, naming that ID, so a binding
 * is never partially built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class StartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewReplace;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView messageContent1;

  @NonNull
  public final TextView messageContent2;

  @NonNull
  public final LinearLayout messageLayout1;

  @NonNull
  public final LinearLayout messageLayout2;

  @NonNull
  public final TextView messageTitle1;

  @NonNull
  public final TextView messageTitle2;

  @NonNull
  public final TextView registerLoginBtn;

  @NonNull
  public final TextView startStudyBtn;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private StartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewReplace, @NonNull ImageView languageIcon,
      @NonNull LinearLayout languageLayout, @NonNull TextView languageName, @NonNull ImageView logo,
      @NonNull TextView messageContent1, @NonNull TextView messageContent2,
      @NonNull LinearLayout messageLayout1, @NonNull LinearLayout messageLayout2,
      @NonNull TextView messageTitle1, @NonNull TextView messageTitle2,
      @NonNull TextView registerLoginBtn, @NonNull TextView startStudyBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewReplace = imageViewReplace;
    this.languageIcon = languageIcon;
    this.languageLayout = languageLayout;
    this.languageName = languageName;
    this.logo = logo;
    this.messageContent1 = messageContent1;
    this.messageContent2 = messageContent2;
    this.messageLayout1 = messageLayout1;
    this.messageLayout2 = messageLayout2;
    this.messageTitle1 = messageTitle1;
    this.messageTitle2 = messageTitle2;
    this.registerLoginBtn = registerLoginBtn;
    this.startStudyBtn = startStudyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself. The addView below
    // then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id tracks the ID being searched for and changes before each lookup. For example, if
    // languageName is missing, imageView through languageLayout are found, the break fires with id
    // set to R.id.languageName, and later views such as logo are never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewReplace;
      ImageView imageViewReplace = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReplace == null) {
        break missingId;
      }

      id = R.id.languageIcon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // bind does not check which layout contains each numbered view. It only checks that each ID
      // exists somewhere under the root.
      id = R.id.messageContent1;
      TextView messageContent1 = ViewBindings.findChildViewById(rootView, id);
      if (messageContent1 == null) {
        break missingId;
      }

      id = R.id.messageContent2;
      TextView messageContent2 = ViewBindings.findChildViewById(rootView, id);
      if (messageContent2 == null) {
        break missingId;
      }

      id = R.id.messageLayout1;
      LinearLayout messageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout1 == null) {
        break missingId;
      }

      id = R.id.messageLayout2;
      LinearLayout messageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout2 == null) {
        break missingId;
      }

      id = R.id.messageTitle1;
      TextView messageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle1 == null) {
        break missingId;
      }

      id = R.id.messageTitle2;
      TextView messageTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle2 == null) {
        break missingId;
      }

      id = R.id.registerLoginBtn;
      TextView registerLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginBtn == null) {
        break missingId;
      }

      id = R.id.startStudyBtn;
      TextView startStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (startStudyBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two views of the same type, such as the message TextViews, would still compile
      // but bind the wrong views.
      return new StartBinding((RelativeLayout) rootView, imageView, imageViewReplace, languageIcon,
          languageLayout, languageName, logo, messageContent1, messageContent2, messageLayout1,
          messageLayout2, messageTitle1, messageTitle2, registerLoginBtn, startStudyBtn);
    }
    // The message carries the full resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
