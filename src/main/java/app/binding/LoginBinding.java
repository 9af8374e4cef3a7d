/*
 * Gives typed access to the login screen's views: two EditText fields, a CircleImageView, an
 * ImageView, several TextViews and layouts, an OtherAuthLoginLayout, and an included toolbar held
 * as its own ToolbarGrayBinding. inflate turns the layout resource into a tree, and bind collects
 * all thirteen required children by id, building the nested toolbar holder from its root view. If
 * any lookup fails, bind stops at that view and throws a NullPointerException carrying its
 * resource name. A holder is therefore never built with some fields missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.norrizo.view.CircleImageView;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout oldLogin;

  /**
   * bind obtains this custom view through an unchecked generic lookup, so a different view class
   * under this id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final OtherAuthLoginLayout otherLoginLayout;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final LinearLayout tableContent;

  /**
   * This field is the nested binding for the included toolbar, not a view; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarGrayBinding tooBarLayout;

  /**
   * Private: instances come only from bind, with every argument already checked for null.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText account,
      @NonNull CircleImageView avatar, @NonNull LinearLayout btnLayout,
      @NonNull TextView forgetPwd, @NonNull ImageView imageView, @NonNull TextView loginBtn,
      @NonNull TextView name, @NonNull RelativeLayout oldLogin,
      @NonNull OtherAuthLoginLayout otherLoginLayout, @NonNull EditText pwd,
      @NonNull TextView registerBtn, @NonNull LinearLayout tableContent,
      @NonNull ToolbarGrayBinding tooBarLayout) {
    this.rootView = rootView;
    this.account = account;
    this.avatar = avatar;
    this.btnLayout = btnLayout;
    this.forgetPwd = forgetPwd;
    this.imageView = imageView;
    this.loginBtn = loginBtn;
    this.name = name;
    this.oldLogin = oldLogin;
    this.otherLoginLayout = otherLoginLayout;
    this.pwd = pwd;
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
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are absent
      // only the earliest is reported, for example account before pwd.
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.forgetPwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oldLogin;
      RelativeLayout oldLogin = ViewBindings.findChildViewById(rootView, id);
      if (oldLogin == null) {
        break missingId;
      }

      id = R.id.otherLoginLayout;
      OtherAuthLoginLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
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
      // The included toolbar is found as a plain View because its own holder type is built from it
      // next.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Any exception ToolbarGrayBinding.bind throws propagates straight out of this method rather
      // than through the missingId message below.
      ToolbarGrayBinding binding_tooBarLayout = ToolbarGrayBinding.bind(tooBarLayout);

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after all lookups succeeded.
      return new LoginBinding((RelativeLayout) rootView, account, avatar, btnLayout, forgetPwd,
          imageView, loginBtn, name, oldLogin, otherLoginLayout, pwd, registerBtn, tableContent,
          binding_tooBarLayout);
    }
    // getResourceName gives package:type/entry, e.g. "com.norrizo:id/pwd" when pwd is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
