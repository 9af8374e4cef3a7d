/*
 * Inflates the activity_register_email layout and binds fourteen children under a RelativeLayout
 * root: four EditTexts, five TextViews, an ImageView, a FrameLayout, a LinearLayout, an
 * OtherAuthLoginLayout and a nested ToolbarBinding. Both inflate overloads end in bind, which
 * looks the children up in a fixed order and throws a NullPointerException naming the first
 * missing id. Because its root type differs from CreateAccountBinding's LinearLayout, the two bind
 * methods cannot be used on the same root view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.me.view.OtherAuthLoginLayout;

public final class RegisterEmailBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike CreateAccountBinding and the item bindings, which use LinearLayout;
   * getRoot returns this type and bind casts to it.
   */
  private final RelativeLayout rootView;

  public final EditText account;

  public final EditText code;

  public final TextView emailRegister;

  public final TextView getCode;

  public final ImageView imageView;

  public final TextView loginBtn;

  public final OtherAuthLoginLayout otherLoginLayout;

  public final TextView phoneRegister;

  public final FrameLayout privacyViewContainer;

  public final EditText pwd;

  public final EditText pwd2;

  public final TextView registerBtn;

  public final LinearLayout tableContent;

  /**
   * Nested binding for the toolbar; its view is reached through that binding's getRoot.
   */
  public final ToolbarBinding tooBarLayout;

  private RegisterEmailBinding(RelativeLayout rootView, EditText account,
      EditText code, TextView emailRegister, TextView getCode,
      ImageView imageView, TextView loginBtn,
      OtherAuthLoginLayout otherLoginLayout, TextView phoneRegister,
      FrameLayout privacyViewContainer, EditText pwd, EditText pwd2,
      TextView registerBtn, LinearLayout tableContent,
      ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.account = account;
    this.code = code;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RegisterEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is this layout's root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_register_email, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterEmailBinding bind(View rootView) {
    int id;
    // Checks run in field order; the first null breaks out with id still set to that lookup, so
    // later views are not searched.
    missingId: {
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
      // Kept as a plain View because only ToolbarBinding.bind needs it, and that call wraps
      // it.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Wraps the toolbar view only after the null check, so the nested bind always gets a real
      // view.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // Positional arguments: five are TextViews and four are EditTexts, so swapping two of one
      // type still compiles but assigns them to the wrong fields.
      return new RegisterEmailBinding((RelativeLayout) rootView, account, code, emailRegister,
          getCode, imageView, loginBtn, otherLoginLayout, phoneRegister, privacyViewContainer, pwd,
          pwd2, registerBtn, tableContent, binding_tooBarLayout);
    }
    // For example, if every view through phoneRegister is present but privacyViewContainer is
    // absent, id is R.id.privacyViewContainer, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
