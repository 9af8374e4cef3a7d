/*
 * Binds the activity_pdf layout: a LinearLayout root holding a page message TextView, a PDFView
 * from the joanzapata library, and an included toolbar layout. bind resolves the two direct views,
 * then finds the include's root view and passes it to ToolbarBinding.bind, storing the nested
 * binding instead of the raw view. Inflation follows the same path as the other bindings: inflate
 * without attaching, optionally call addView, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.joanzapata.pdfview.PDFView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PdfActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageMessage;

  @NonNull
  public final PDFView pdfView;

  /**
   * A nested binding rather than a View, so the toolbar's children are reached through that
   * object's own fields.
   */
  @NonNull
  public final ToolbarBinding tooBarLayout;

  private PdfActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView pageMessage,
      @NonNull PDFView pdfView, @NonNull ToolbarBinding tooBarLayout) {
    this.rootView = rootView;
    this.pageMessage = pageMessage;
    this.pdfView = pdfView;
    this.tooBarLayout = tooBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.pageMessage;
      TextView pageMessage = ViewBindings.findChildViewById(rootView, id);
      if (pageMessage == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tooBarLayout;
      View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooBarLayout == null) {
        break missingId;
      }
      // The null check above only confirms that the include's root exists. Any failure while
      // binding the toolbar's own children comes from ToolbarBinding.bind and is neither caught
      // nor relabelled here.
      ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

      return new PdfActivityBinding((LinearLayout) rootView, pageMessage, pdfView,
          binding_tooBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
