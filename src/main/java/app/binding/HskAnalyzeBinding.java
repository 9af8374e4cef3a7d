/*
 * Binds the activity_hskk_analyze layout: inflate builds the tree, and bind checks that
 * contentLayout, the three exr text views and iconBack are all present. Only when all five are
 * found does the private constructor store them together with the LinearLayout root. A missing
 * view fails fast with a NullPointerException naming its id.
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
import com.norrizo.hskk.view.ContentLayout;

public final class HskAnalyzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLayout contentLayout;

  @NonNull
  public final TextView exrCurrentView;

  @NonNull
  public final TextView exrTitleView;

  @NonNull
  public final TextView exrTotalView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public static HskAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_hskk_analyze, parent, false);
    // attachToParent true with a null parent fails on addView, so callers must not pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed LinearLayout, so callers can use it as one without casting.
    return rootView;
  }

  private HskAnalyzeBinding(@NonNull LinearLayout rootView, @NonNull ContentLayout contentLayout,
      @NonNull TextView exrCurrentView, @NonNull TextView exrTitleView,
      @NonNull TextView exrTotalView, @NonNull ImageView iconBack) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exrCurrentView = exrCurrentView;
    this.exrTitleView = exrTitleView;
    this.exrTotalView = exrTotalView;
    this.iconBack = iconBack;
  }

  @NonNull
  public static HskAnalyzeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup, which makes the first missing view in this top-to-bottom
    // order, starting with contentLayout, the one named in the exception.
    missingId: {
      id = R.id.contentLayout;
      ContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exrCurrentView;
      TextView exrCurrentView = ViewBindings.findChildViewById(rootView, id);
      if (exrCurrentView == null) {
        break missingId;
      }

      id = R.id.exrTitleView;
      TextView exrTitleView = ViewBindings.findChildViewById(rootView, id);
      if (exrTitleView == null) {
        break missingId;
      }

      id = R.id.exrTotalView;
      TextView exrTotalView = ViewBindings.findChildViewById(rootView, id);
      if (exrTotalView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, the type getRoot returns; it is cast only here,
      // after all five children were found.
      return new HskAnalyzeBinding((LinearLayout) rootView, contentLayout, exrCurrentView,
          exrTitleView, exrTotalView, iconBack);
    }
    // Runs only after a lookup broke out; the resource name keeps the error readable, naming for
    // example exrTotalView instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
