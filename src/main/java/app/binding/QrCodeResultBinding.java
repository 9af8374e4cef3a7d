/*
 * Binds the activity_qr_code_result layout: a LinearLayout root with four plain children and one
 * included toolbar. bind finds the plain children and the include container by id, in order. The
 * include becomes a nested ToolbarBinding before the outer binding is built. The first id not
 * found is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class QrCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOK;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView qrLogo;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private QrCodeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOK, @NonNull TextView content, @NonNull ImageView qrLogo,
      @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.content = content;
    this.qrLogo = qrLogo;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes the layout parameters, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_qr_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.qrLogo;
      ImageView qrLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrLogo == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped by ToolbarBinding.bind below.
      // Anything that call throws is not caught here and reaches the caller unchanged.
      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      // After the toolbar is bound, only the root cast can still fail here; it needs rootView to
      // be a LinearLayout.
      return new QrCodeResultBinding((LinearLayout) rootView, btnCancel, btnOK, content, qrLogo,
          binding_tooBarLayout);
    }
    // Example: btnCancel and btnOK present but content absent leaves id at R.id.content, which
    // getResourceName renders as the id/content resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
