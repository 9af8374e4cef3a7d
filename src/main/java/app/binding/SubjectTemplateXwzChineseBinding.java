/*
 * Binds the subject_template_xwz_chinese layout, whose root is a ScrollView holding two text
 * views, a tag flow layout, a content LinearLayout and an included analysis layout. inflate builds
 * the tree and calls bind. bind resolves the child ids in order, wraps the included layout in its
 * own binding, and reuses the root as the scroll view field. It throws, naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;
import com.norrizo.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubjectTemplateXwzChineseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView itemsXWZSubmit;

  @NonNull
  public final TextView itemsXWZWrite;

  /**
   * A nested binding for the included layout instead of its root view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final AnalysisLayoutBinding layoutAnalysisLayout;

  @NonNull
  public final TagFlowLayout xwzChineseLayout;

  @NonNull
  public final LinearLayout xwzContentLayout;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ScrollView xwzScrollView;

  private SubjectTemplateXwzChineseBinding(@NonNull ScrollView rootView,
      @NonNull TextView itemsXWZSubmit, @NonNull TextView itemsXWZWrite,
      @NonNull AnalysisLayoutBinding layoutAnalysisLayout,
      @NonNull TagFlowLayout xwzChineseLayout, @NonNull LinearLayout xwzContentLayout,
      @NonNull ScrollView xwzScrollView) {
    this.rootView = rootView;
    this.itemsXWZSubmit = itemsXWZSubmit;
    this.itemsXWZWrite = itemsXWZWrite;
    this.layoutAnalysisLayout = layoutAnalysisLayout;
    this.xwzChineseLayout = xwzChineseLayout;
    this.xwzContentLayout = xwzContentLayout;
    this.xwzScrollView = xwzScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectTemplateXwzChineseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectTemplateXwzChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes parent for layout params only; addView below attaches the root when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.subject_template_xwz_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectTemplateXwzChineseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.itemsXWZSubmit;
      TextView itemsXWZSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemsXWZSubmit == null) {
        break missingId;
      }

      id = R.id.itemsXWZWrite;
      TextView itemsXWZWrite = ViewBindings.findChildViewById(rootView, id);
      if (itemsXWZWrite == null) {
        break missingId;
      }

      id = R.id.layoutAnalysisLayout;
      View layoutAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysisLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as the included root is found, ahead of the
      // xwzChineseLayout and xwzContentLayout lookups.
      AnalysisLayoutBinding binding_layoutAnalysisLayout = AnalysisLayoutBinding.bind(layoutAnalysisLayout);

      id = R.id.xwzChineseLayout;
      TagFlowLayout xwzChineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (xwzChineseLayout == null) {
        break missingId;
      }

      id = R.id.xwzContentLayout;
      LinearLayout xwzContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (xwzContentLayout == null) {
        break missingId;
      }

      // No lookup is needed for the scroll view because it is the root itself; this cast and the
      // one in the constructor call both need the root to be a ScrollView.
      ScrollView xwzScrollView = (ScrollView) rootView;

      return new SubjectTemplateXwzChineseBinding((ScrollView) rootView, itemsXWZSubmit,
          itemsXWZWrite, binding_layoutAnalysisLayout, xwzChineseLayout, xwzContentLayout,
          xwzScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
