/*
 * Binds the activity_web screen: a LinearLayout root with a WebView, a TextView, a container, a
 * background view and two sub-layouts for network errors and the toolbar. inflate creates the tree
 * without attaching it and passes it to bind. bind resolves the six children in order, wrapping
 * the two sub-layout views in NetworkErrorBinding and ToolbarBinding before moving on. The first
 * missing id stops the process with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiBtn;

  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding, not a View; its inner views are reached through this object.
   */
  @NonNull
  public final NetworkErrorBinding networkLayout;

  @NonNull
  public final ToolbarBinding tooBarLayout;

  /**
   * Kept as a plain View, so any widget type with this id passes the lookup.
   */
  @NonNull
  public final View viewBgView;

  @NonNull
  public final WebView webView;

  private WebBinding(@NonNull LinearLayout rootView, @NonNull TextView aiBtn,
      @NonNull LinearLayout container, @NonNull NetworkErrorBinding networkLayout,
      @NonNull ToolbarBinding tooBarLayout, @NonNull View viewBgView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.aiBtn = aiBtn;
    this.container = container;
    this.networkLayout = networkLayout;
    this.tooBarLayout = tooBarLayout;
    this.viewBgView = viewBgView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than the parent, letting
    // bind receive the view it casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.aiBtn;
      TextView aiBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // The nested bind is called only after the null check. If networkLayout were missing, the
      // break would fire first and the exception would name networkLayout.
      NetworkErrorBinding binding_networkLayout = NetworkErrorBinding.bind(networkLayout);

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.viewBgView;
      View viewBgView = ViewBindings.findChildViewById(rootView, id);
      if (viewBgView == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts the generic lookup result to WebView, so a different view type under
      // this id throws a ClassCastException rather than the missing-id exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebBinding((LinearLayout) rootView, aiBtn, container, binding_networkLayout,
          binding_tooBarLayout, viewBgView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
