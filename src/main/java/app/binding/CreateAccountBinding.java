/*
 * Inflates the activity_create_account layout and gathers fifteen child views into public final
 * fields: four EditTexts, five TextViews, three LinearLayouts, a RelativeLayout, an
 * OtherAuthLoginLayout and a nested ToolbarBinding. bind looks the children up one at a time in a
 * fixed order and stops at the first one missing, naming it in a NullPointerException. Both
 * inflate overloads end there, so a binding is built only when every child exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.me.view.OtherAuthLoginLayout;

public final class CreateAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is a LinearLayout because bind casts the
   * view it receives.
   */
  private final LinearLayout rootView;

  public final EditText account;

  public final EditText code;

  public final LinearLayout codeLayout;

  public final TextView country;

  public final LinearLayout countryLayout;

  public final TextView getCode;

  public final TextView msgTitle;

  public final OtherAuthLoginLayout otherLoginLayout;

  public final TextView otherRegister;

  public final EditText pwd;

  public final EditText pwd2;

  public final TextView registerBtn;

  public final LinearLayout tableContent;

  public final RelativeLayout thirdAuthLayout;

  /**
   * Holds a nested binding rather than the toolbar view itself; the view is reached through that
   * binding's getRoot.
   */
  public final ToolbarBinding tooBarLayout;

  private CreateAccountBinding(LinearLayout rootView, EditText account,
      EditText code, LinearLayout codeLayout, TextView country,
      LinearLayout countryLayout, TextView getCode, TextView msgTitle,
      OtherAuthLoginLayout otherLoginLayout, TextView otherRegister,
      EditText pwd, EditText pwd2, TextView registerBtn,
      LinearLayout tableContent, RelativeLayout thirdAuthLayout,
      ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.account = account;
    this.code = code;
    this.codeLayout = codeLayout;
    this.country = country;
    this.countryLayout = countryLayout;
    this.getCode = getCode;
    this.msgTitle = msgTitle;
    this.otherLoginLayout = otherLoginLayout;
    this.otherRegister = otherRegister;
    this.pwd = pwd;
    this.pwd2 = pwd2;
    this.registerBtn = registerBtn;
    this.tableContent = tableContent;
    this.thirdAuthLayout = thirdAuthLayout;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreateAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreateAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only helps build layout params, and attaching
    // is a separate addView below, so bind always gets the inflated root rather than the parent
    // the inflater would return on attach.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreateAccountBinding bind(View rootView) {
    int id;
    // Any break skips the constructor call and lands on the error path with id holding the failed
    // lookup; the label and the later String local share a name, which Java allows because labels
    // have their own namespace.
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

      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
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

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.msgTitle;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      id = R.id.otherLoginLayout;
      OtherAuthLoginLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.otherRegister;
      TextView otherRegister = ViewBindings.findChildViewById(rootView, id);
      if (otherRegister == null) {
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

      id = R.id.thirdAuthLayout;
      RelativeLayout thirdAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdAuthLayout == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      // Found as a plain View because only ToolbarBinding.bind uses it, and that call
      // wraps it.
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to exist, so the nested bind is never handed
      // null.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // Arguments must follow the constructor's parameter order; five are TextViews and four are
      // EditTexts, so swapping two of one type still compiles but puts the wrong views in the
      // fields.
      return new CreateAccountBinding((LinearLayout) rootView, account, code, codeLayout, country,
          countryLayout, getCode, msgTitle, otherLoginLayout, otherRegister, pwd, pwd2, registerBtn,
          tableContent, thirdAuthLayout, binding_tooBarLayout);
    }
    // For example, if every view up to msgTitle is found but otherLoginLayout is not, id still
    // equals R.id.otherLoginLayout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
