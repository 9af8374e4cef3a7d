/*
 * Binds a screen made of a WebView, a text view and two included layouts, each wrapped in its own
 * binding: NetworkErrorBinding for networkLayout and ToolbarClearBinding for tooBarLayout. bind
 * finds the root of each included layout by ID and binds it at once, so the returned object
 * exposes both nested bindings fully resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class WebAlphaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aiBtn;

  @NonNull
  public final NetworkErrorBinding networkLayout;

  @NonNull
  public final ToolbarClearBinding tooBarLayout;

  @NonNull
  public final WebView webView;

  private WebAlphaBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiBtn,
      @NonNull NetworkErrorBinding networkLayout, @NonNull ToolbarClearBinding tooBarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.aiBtn = aiBtn;
    this.networkLayout = networkLayout;
    this.tooBarLayout = tooBarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_alpha, parent, false);
    // When attaching, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAlphaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order aiBtn, networkLayout, tooBarLayout, webView, and the first null
    // breaks out of this block with id naming that child.
    missingId: {
      id = R.id.aiBtn;
      TextView aiBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiBtn == null) {
        break missingId;
      }

      id = R.id.networkLayout;
      View networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later IDs are checked, so a child missing inside the
      // network layout fails first with that binding's own error, even if webView is also absent.
      NetworkErrorBinding binding_networkLayout = NetworkErrorBinding.bind(networkLayout);

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after every lookup and both nested binds
      // have succeeded.
      return new WebAlphaBinding((RelativeLayout) rootView, aiBtn, binding_networkLayout,
          binding_tooBarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
