/*
 * Binds the subject_template_zjt layout, whose root is a ScrollView exposed both through getRoot
 * and as zjtScrollView. bind checks seven children in a fixed order, wrapping the
 * layoutAnalysisLayout child in an AnalysisLayoutBinding as soon as it is found. It throws with
 * the name of the first missing id. The two TagFlowLayout fields use a view class from the app's
 * own package, so the layout elements with those ids must be of that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.flowlayout.TagFlowLayout;

public final class SubjectTemplateZjtBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Space analysisEmptyView;

  public final TagFlowLayout contentZJTFlowLayout;

  public final TagFlowLayout itemsZJTFlowLayout;

  public final TextView itemsZJTSubmit;

  public final TextView itemsZJTWrite;

  /**
   * A nested binding over the layoutAnalysisLayout child, not the child view itself.
   */
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  public final LinearLayout zjtContentLayout;

  /**
   * The same object as rootView, not a separate child.
   */
  public final ScrollView zjtScrollView;

  private SubjectTemplateZjtBinding(ScrollView rootView, Space analysisEmptyView,
      TagFlowLayout contentZJTFlowLayout, TagFlowLayout itemsZJTFlowLayout,
      TextView itemsZJTSubmit, TextView itemsZJTWrite,
      AnalysisLayoutBinding layoutAnalysisLayout, LinearLayout zjtContentLayout,
      ScrollView zjtScrollView) {
    this.rootView = rootView;
    this.analysisEmptyView = analysisEmptyView;
    this.contentZJTFlowLayout = contentZJTFlowLayout;
    this.itemsZJTFlowLayout = itemsZJTFlowLayout;
    this.itemsZJTSubmit = itemsZJTSubmit;
    this.itemsZJTWrite = itemsZJTWrite;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.zjtContentLayout = zjtContentLayout;
    this.zjtScrollView = zjtScrollView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static SubjectTemplateZjtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubjectTemplateZjtBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a true attachToParent requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.subject_template_zjt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubjectTemplateZjtBinding bind(View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.analysisEmptyView;
      Space analysisEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (analysisEmptyView == null) {
        break missingId;
      }

      id = R.id.contentZJTFlowLayout;
      // The assignment checks the class, so an element that is not a TagFlowLayout throws
      // ClassCastException here.
      TagFlowLayout contentZJTFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentZJTFlowLayout == null) {
        break missingId;
      }

      id = R.id.itemsZJTFlowLayout;
      TagFlowLayout itemsZJTFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsZJTFlowLayout == null) {
        break missingId;
      }

      id = R.id.itemsZJTSubmit;
      TextView itemsZJTSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemsZJTSubmit == null) {
        break missingId;
      }

      id = R.id.itemsZJTWrite;
      TextView itemsZJTWrite = ViewBindings.findChildViewById(rootView, id);
      if (itemsZJTWrite == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisLayout;
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // Created before zjtContentLayout is checked. If that later view is missing, this nested
      // binding is built and then dropped when the exception is thrown, and any failure inside
      // AnalysisLayoutBinding.bind surfaces first.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.zjtContentLayout;
      LinearLayout zjtContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (zjtContentLayout == null) {
        break missingId;
      }

      // Reuses the root without a lookup; a root that is not a ScrollView throws
      // ClassCastException.
      ScrollView zjtScrollView = (ScrollView) rootView;

      return new SubjectTemplateZjtBinding((ScrollView) rootView, analysisEmptyView,
          contentZJTFlowLayout, itemsZJTFlowLayout, itemsZJTSubmit, itemsZJTWrite,
          binding_layoutAnalysisLayout, zjtContentLayout, zjtScrollView);
    }
    // Names the first missing id in package:id/name form; an absent itemsZJTWrite gives a message
    // ending in id/itemsZJTWrite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
