/*
 * Binds the activity_web_pay layout into typed fields: a nested toolbar binding, an error
 * container and a WebView. inflate builds the tree and passes it to bind, and bind checks each id
 * in turn, throwing a NullPointerException with the resource name of the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityWebPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the result of ToolbarClearBinding.bind on the view found under R.id.bar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarClearBinding bar;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final WebView webView;

  private ActivityWebPayBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarClearBinding bar,
      @NonNull RelativeLayout errorLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bar = bar;
    this.errorLayout = errorLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets parent supply layout params without adding the
    // view. Adding is left to the step below.
    View root = inflater.inflate(R.layout.activity_web_pay, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPayBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Any exception from ToolbarClearBinding.bind comes out here, before errorLayout and webView
      // are checked.
      ToolbarClearBinding binding_bar = ToolbarClearBinding.bind(bar);

      id = R.id.errorLayout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ActivityWebPayBinding((RelativeLayout) rootView, binding_bar, errorLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
