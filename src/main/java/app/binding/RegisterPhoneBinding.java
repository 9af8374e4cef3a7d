/*
 * Binds the activity_register_phone layout to sixteen public fields, one of which is itself a
 * binding for an included toolbar layout. inflate builds the tree and hands its root to bind,
 * which looks up each child by ID in a fixed order and throws on the first one missing. For the
 * toolbar, bind finds the included root as a plain View, passes it to ToolbarGrayBinding.bind and
 * stores the resulting binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.me.view.OtherAuthLoginLayout;

public final class RegisterPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind assumes it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final EditText code;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView emailRegister;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginBtn;

  /**
   * A custom OtherAuthLoginLayout. bind obtains it through the same generic lookup, so an element
   * with this ID but of another type fails with ClassCastException.
   */
  @NonNull
  public final OtherAuthLoginLayout otherLoginLayout;

  @NonNull
  public final TextView phoneRegister;

  @NonNull
  public final FrameLayout privacyViewContainer;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText pwd2;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final LinearLayout tableContent;

  /**
   * Holds a binding for the included toolbar, not a View. The included root itself is reachable
   * through that binding's getRoot, which ViewBinding requires.
   */
  @NonNull
  public final ToolbarGrayBinding tooBarLayout;

  /**
   * Private, so instances come only from bind. Many adjacent parameters share a type (four
   * EditText, several TextView), so the argument order in bind must match this list. A swap
   * compiles but wires fields to the wrong views.
   */
  private RegisterPhoneBinding(@NonNull RelativeLayout rootView, @NonNull EditText account,
      @NonNull EditText code, @NonNull TextView country, @NonNull LinearLayout countryLayout,
      @NonNull TextView emailRegister, @NonNull TextView getCode, @NonNull ImageView imageView,
      @NonNull TextView loginBtn, @NonNull OtherAuthLoginLayout otherLoginLayout,
      @NonNull TextView phoneRegister, @NonNull FrameLayout privacyViewContainer,
      @NonNull EditText pwd, @NonNull EditText pwd2, @NonNull TextView registerBtn,
      @NonNull LinearLayout tableContent, @NonNull ToolbarGrayBinding tooBarLayout) {
    this.rootView = rootView;
    this.account = account;
    this.code = code;
    this.country = country;
    this.countryLayout = countryLayout;
    this.emailRegister = emailRegister;
    this.getCode = getCode;
    this.imageView = imageView;
    this.loginBtn = loginBtn;
    this.otherLoginLayout = otherLoginLayout;
    this.phoneRegister = phoneRegister;
    this.privacyViewContainer = privacyViewContainer;
    this.pwd = pwd;
    this.pwd2 = pwd2;
    this.registerBtn = registerBtn;
    this.tableContent = tableContent;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind. parent still provides
    // layout params, and the attachment is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a null result breaks out, it names the
      // view that was missing.
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.emailRegister;
      TextView emailRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailRegister == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.otherLoginLayout;
      OtherAuthLoginLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.phoneRegister;
      TextView phoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegister == null) {
        break missingId;
      }

      id = R.id.privacyViewContainer;
      FrameLayout privacyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyViewContainer == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd2;
      EditText pwd2 = ViewBindings.findChildViewById(rootView, id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.tableContent;
      LinearLayout tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // bound on its own.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only once the include's root is known to exist. Any exception thrown by the nested
      // bind propagates out of this bind unchanged.
      ToolbarGrayBinding binding_tooBarLayout = ToolbarGrayBinding.bind(tooBarLayout);

      // The local binding_tooBarLayout, not the raw View, is what the tooBarLayout field receives.
      return new RegisterPhoneBinding((RelativeLayout) rootView, account, code, country,
          countryLayout, emailRegister, getCode, imageView, loginBtn, otherLoginLayout,
          phoneRegister, privacyViewContainer, pwd, pwd2, registerBtn, tableContent,
          binding_tooBarLayout);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
