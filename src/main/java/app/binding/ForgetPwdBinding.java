/*
 * Holds typed references to the views of the activity_forgetpwd layout, so callers need no
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, wraps the toolbar child in its own binding type, and
 * passes everything to the private constructor. If any child is absent, binding stops with an
 * exception naming that resource, so every view a returned instance looked up is non-null. The
 * instance holds no other state.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ForgetPwdBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts it to RelativeLayout, so a root of any other type fails
   * with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final EditText account;

  public final EditText code;

  public final TextView getCode;

  public final ImageView imageView;

  public final TextView loginBtn;

  public final TextView phoneRegister;

  public final EditText pwd;

  public final EditText pwd2;

  public final TextView submitBtn;

  public final LinearLayout tableContent;

  /**
   * A nested binding built from the child with id tooBarLayout, not that child view itself.
   */
  public final ToolbarGrayBinding tooBarLayout;

  /**
   * Private, so instances come only from bind or the inflate overloads, which pass arguments that
   * have already been null-checked.
   */
  private ForgetPwdBinding(RelativeLayout rootView, EditText account,
      EditText code, TextView getCode, ImageView imageView,
      TextView loginBtn, TextView phoneRegister, EditText pwd,
      EditText pwd2, TextView submitBtn, LinearLayout tableContent,
      ToolbarGrayBinding tooBarLayout) {
    this.rootView = rootView;
    this.account = account;
    this.code = code;
    this.getCode = getCode;
    this.imageView = imageView;
    this.loginBtn = loginBtn;
    this.phoneRegister = phoneRegister;
    this.pwd = pwd;
    this.pwd2 = pwd2;
    this.submitBtn = submitBtn;
    this.tableContent = tableContent;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes have
   * nothing to resolve against and produce no layout params.
   */
  public static ForgetPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ForgetPwdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root is added at most once, by the addView
    // below. The parent is still passed, so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForgetPwdBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each one sets id first. When two views are absent, say pwd
    // and submitBtn, only pwd is reported.
    missingId: {
      id = R.id.account;
      // findChildViewById returns a generic type that is checked at this assignment, so an element
      // of another class throws ClassCastException rather than reaching the null check.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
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

      id = R.id.phoneRegister;
      TextView phoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegister == null) {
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

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tableContent;
      LinearLayout tableContent = ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The toolbar is bound only after its view has been found; anything ToolbarGrayBinding.bind
      // throws passes straight out of this method.
      ToolbarGrayBinding binding_tooBarLayout = ToolbarGrayBinding.bind(tooBarLayout);

      return new ForgetPwdBinding((RelativeLayout) rootView, account, code, getCode, imageView,
          loginBtn, phoneRegister, pwd, pwd2, submitBtn, tableContent, binding_tooBarLayout);
    }
    // getResourceName gives the full package:type/name form, so a missing code view yields a
    // message ending in id/code. An id without a resource name throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
