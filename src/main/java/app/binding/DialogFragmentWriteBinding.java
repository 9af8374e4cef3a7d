/*
 * Binds the dialog_fragment_write layout, a RelativeLayout root with nine children, to typed
 * public fields. The children include ImageView buttons, a pinyin TextView, a ProgressBar, a
 * RecyclerView and a WebView. Both inflate overloads build the tree and hand the root to bind.
 * bind finds every child by id in field order and constructs the binding only if all are present.
 * If any child is missing, bind throws an exception naming the first such id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DialogFragmentWriteBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView hint;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView update;

  /**
   * Typed as WebView, so the layout must place a WebView or subclass under R.id.webView, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private DialogFragmentWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView collect, @NonNull ImageView hint,
      @NonNull TextView pinyin, @NonNull ImageView play, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ImageView update, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.collect = collect;
    this.hint = hint;
    this.pinyin = pinyin;
    this.play = play;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.update = update;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, with attaching done by addView; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWriteBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The nine lookups stop at the first null; for example, if play exists but progress does not,
    // recyclerView, update and webView are never searched, and id names progress.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.hint;
      ImageView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Uses the androidx RecyclerView class; a framework or other list view under this id would
      // fail the cast at this assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.update;
      ImageView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine views resolved, so every @NonNull field is set.
      return new DialogFragmentWriteBinding((RelativeLayout) rootView, closeBtn, collect, hint,
          pinyin, play, progress, recyclerView, update, webView);
    }
    // Maps the failing numeric id to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
