/*
 * Wraps the views of a layout rooted in a LinearLayout so callers reach them as typed fields
 * instead of repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or hands an already inflated tree straight to bind. bind resolves
 * every required child in turn and fails with a NullPointerException naming the first absent id,
 * so a constructed binding has every looked-up view non-null. The toolbar field is itself a
 * binding, produced by handing the included view to ToolbarBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;

public final class ActivityAboutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView agreement;

  public final TextView privacy;

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.tooBarLayout
   * rather than kept as a plain view.
   */
  public final ToolbarBinding tooBarLayout;

  public final TextView versionName;

  public final RelativeLayout versionUpdate;

  public final TextView versionUpdateMessage;

  public final WebView webView;

  private ActivityAboutBinding(LinearLayout rootView, TextView agreement,
      TextView privacy, ToolbarBinding tooBarLayout,
      TextView versionName, RelativeLayout versionUpdate,
      TextView versionUpdateMessage, WebView webView) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.privacy = privacy;
    this.tooBarLayout = tooBarLayout;
    this.versionName = versionName;
    this.versionUpdate = versionUpdate;
    this.versionUpdateMessage = versionUpdateMessage;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater would return the parent instead
    // of the layout's root, and bind would then cast the wrong view; passing parent still lets the
    // inflater create layout params that fit it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.versionUpdate;
      RelativeLayout versionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdate == null) {
        break missingId;
      }

      id = R.id.versionUpdateMessage;
      TextView versionUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateMessage == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, agreement, privacy,
          binding_tooBarLayout, versionName, versionUpdate, versionUpdateMessage, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
