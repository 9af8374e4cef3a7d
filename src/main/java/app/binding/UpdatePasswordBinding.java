/*
 * Binds the activity_update_password screen: three EditText fields, a submit TextView and an
 * included toolbar, under a LinearLayout root. bind resolves newPwd, newPwdRe, oldPwd and submit.
 * It then finds the include's root and wraps it with ToolbarBinding.bind, so the toolbar is
 * reached through a nested binding. inflate creates the tree without attaching, adds it to the
 * parent when asked, and finishes with bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText newPwdRe;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final TextView submit;

  /**
   * Held as a nested binding built from the include's root view, not as the View itself.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private UpdatePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText newPwd,
      @NonNull EditText newPwdRe, @NonNull EditText oldPwd, @NonNull TextView submit,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.newPwd = newPwd;
    this.newPwdRe = newPwdRe;
    this.oldPwd = oldPwd;
    this.submit = submit;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // Lookups follow field order. With both oldPwd and submit missing, id stops at R.id.oldPwd, so
    // only oldPwd is reported.
    missingId: {
      id = R.id.newPwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.newPwdRe;
      EditText newPwdRe = ViewBindings.findChildViewById(rootView, id);
      if (newPwdRe == null) {
        break missingId;
      }

      id = R.id.oldPwd;
      EditText oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // Runs only after the include's root was found. Whatever ToolbarBinding.bind throws for the
      // toolbar's inner views propagates unchanged and never reaches the message below.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new UpdatePasswordBinding((LinearLayout) rootView, newPwd, newPwdRe, oldPwd, submit,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
