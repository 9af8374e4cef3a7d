/*
 * Binds the layout_plus_item_product layout, a LinearLayout root, to a box LinearLayout, six
 * SCTextView fields and two plain View fields named startView and endView. The inflate overloads
 * build the tree and pass its root to bind. bind resolves the nine ids in the order endView, box,
 * the six text views, then startView, and builds the holder only when all of them are present. The
 * first missing id is reported by name through a NullPointerException, while a root that is not a
 * LinearLayout fails with ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrizo.R;
import com.norrizo.view.SCTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlusItemProductBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget carrying the endView id satisfies the lookup, but callers
   * need a cast to use methods specific to its class.
   */
  public final View endView;

  public final LinearLayout itemProductBoxLayout;

  public final SCTextView itemProductCodeView;

  public final SCTextView itemProductMonthView;

  public final SCTextView itemProductNameView;

  public final SCTextView itemProductOldView;

  public final SCTextView itemProductPriceView;

  public final SCTextView itemProductTagView;

  public final View startView;

  private PlusItemProductBinding(LinearLayout rootView, View endView,
      LinearLayout itemProductBoxLayout, SCTextView itemProductCodeView,
      SCTextView itemProductMonthView, SCTextView itemProductNameView,
      SCTextView itemProductOldView, SCTextView itemProductPriceView,
      SCTextView itemProductTagView, View startView) {
    this.rootView = rootView;
    this.endView = endView;
    this.itemProductBoxLayout = itemProductBoxLayout;
    this.itemProductCodeView = itemProductCodeView;
    this.itemProductMonthView = itemProductMonthView;
    this.itemProductNameView = itemProductNameView;
    this.itemProductOldView = itemProductOldView;
    this.itemProductPriceView = itemProductPriceView;
    this.itemProductTagView = itemProductTagView;
    this.startView = startView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PlusItemProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned root is left detached for the caller to add later;
   * with true, parent must be non-null.
   */
  public static PlusItemProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_plus_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; passing another layout's root throws a
   * NullPointerException at the first of these ids that it lacks, checking endView first.
   */
  public static PlusItemProductBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.endView;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.itemProductBoxLayout;
      LinearLayout itemProductBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBoxLayout == null) {
        break missingId;
      }

      id = R.id.itemProductCodeView;
      // The lookup's type parameter is inferred from this variable, so a view with this id that is
      // not an SCTextView throws ClassCastException here instead of returning null.
      SCTextView itemProductCodeView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCodeView == null) {
        break missingId;
      }

      id = R.id.itemProductMonthView;
      SCTextView itemProductMonthView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductMonthView == null) {
        break missingId;
      }

      id = R.id.itemProductNameView;
      SCTextView itemProductNameView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductNameView == null) {
        break missingId;
      }

      id = R.id.itemProductOldView;
      SCTextView itemProductOldView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductOldView == null) {
        break missingId;
      }

      id = R.id.itemProductPriceView;
      SCTextView itemProductPriceView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceView == null) {
        break missingId;
      }

      id = R.id.itemProductTagView;
      SCTextView itemProductTagView = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTagView == null) {
        break missingId;
      }

      id = R.id.startView;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      return new PlusItemProductBinding((LinearLayout) rootView, endView, itemProductBoxLayout,
          itemProductCodeView, itemProductMonthView, itemProductNameView, itemProductOldView,
          itemProductPriceView, itemProductTagView, startView);
    }
    // Reachable only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
