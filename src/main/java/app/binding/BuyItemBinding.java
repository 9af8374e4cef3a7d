/*
 * Ties the layout_buy_item layout to typed references: a RelativeLayout root, eighteen children in
 * six kinds that each repeat with suffixes 1 to 3, and one tagView. inflate creates the tree and
 * passes it to bind. bind finds all nineteen children by ID in a fixed order and calls the private
 * constructor only after every lookup succeeds, so no instance exists with an unset field. Callers
 * place the tree through getRoot and fill the views through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class BuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each kind of field repeats with the suffixes 1, 2 and 3. The code here handles the three
   * copies the same way and gives no meaning to the digit, so code that fills them must keep the
   * suffixes matched itself.
   */
  @NonNull
  public final TextView itemCurrency1;

  @NonNull
  public final TextView itemCurrency2;

  @NonNull
  public final TextView itemCurrency3;

  /**
   * These three are typed as RelativeLayout, so the view with each ID must be one. Otherwise the
   * assignment in bind fails with a ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final TextView itemMessage1;

  @NonNull
  public final TextView itemMessage2;

  @NonNull
  public final TextView itemMessage3;

  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  @NonNull
  public final TextView itemTitle3;

  @NonNull
  public final TextView itemUnit1;

  @NonNull
  public final TextView itemUnit2;

  @NonNull
  public final TextView itemUnit3;

  @NonNull
  public final TextView itemValue1;

  @NonNull
  public final TextView itemValue2;

  @NonNull
  public final TextView itemValue3;

  /**
   * tagView is the only field without a numeric suffix, and bind looks it up last.
   */
  @NonNull
  public final TextView tagView;

  /**
   * The constructor is private, so an instance can come only from bind, which has already checked
   * every argument for null. The argument order must match the call at the end of bind exactly.
   * Most parameters share the TextView type, so two swapped arguments would still compile and
   * would bind the wrong views.
   */
  private BuyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCurrency1,
      @NonNull TextView itemCurrency2, @NonNull TextView itemCurrency3,
      @NonNull RelativeLayout itemLayout1, @NonNull RelativeLayout itemLayout2,
      @NonNull RelativeLayout itemLayout3, @NonNull TextView itemMessage1,
      @NonNull TextView itemMessage2, @NonNull TextView itemMessage3,
      @NonNull TextView itemTitle1, @NonNull TextView itemTitle2, @NonNull TextView itemTitle3,
      @NonNull TextView itemUnit1, @NonNull TextView itemUnit2, @NonNull TextView itemUnit3,
      @NonNull TextView itemValue1, @NonNull TextView itemValue2, @NonNull TextView itemValue3,
      @NonNull TextView tagView) {
    this.rootView = rootView;
    this.itemCurrency1 = itemCurrency1;
    this.itemCurrency2 = itemCurrency2;
    this.itemCurrency3 = itemCurrency3;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemMessage1 = itemMessage1;
    this.itemMessage2 = itemMessage2;
    this.itemMessage3 = itemMessage3;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.itemTitle3 = itemTitle3;
    this.itemUnit1 = itemUnit1;
    this.itemUnit2 = itemUnit2;
    this.itemUnit3 = itemUnit3;
    this.itemValue1 = itemValue1;
    this.itemValue2 = itemValue2;
    this.itemValue3 = itemValue3;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but is not attached by the inflater.
    // The optional addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The lookups run in declaration order and stop at the first miss. Example: if itemTitle2 and
    // tagView are both missing, checking stops at itemTitle2, the eleventh lookup. id then holds
    // R.id.itemTitle2, and the exception names only that view.
    missingId: {
      id = R.id.itemCurrency1;
      // findChildViewById takes its return type from the variable it is assigned to. A view with
      // this ID but of another class therefore fails here with a ClassCastException rather than
      // yielding null.
      TextView itemCurrency1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency1 == null) {
        break missingId;
      }

      id = R.id.itemCurrency2;
      TextView itemCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency2 == null) {
        break missingId;
      }

      id = R.id.itemCurrency3;
      TextView itemCurrency3 = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrency3 == null) {
        break missingId;
      }

      id = R.id.itemLayout1;
      RelativeLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.itemLayout2;
      RelativeLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.itemLayout3;
      RelativeLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.itemMessage1;
      TextView itemMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage1 == null) {
        break missingId;
      }

      id = R.id.itemMessage2;
      TextView itemMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage2 == null) {
        break missingId;
      }

      id = R.id.itemMessage3;
      TextView itemMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage3 == null) {
        break missingId;
      }

      id = R.id.itemTitle1;
      TextView itemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.itemTitle2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.itemTitle3;
      TextView itemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle3 == null) {
        break missingId;
      }

      id = R.id.itemUnit1;
      TextView itemUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit1 == null) {
        break missingId;
      }

      id = R.id.itemUnit2;
      TextView itemUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit2 == null) {
        break missingId;
      }

      id = R.id.itemUnit3;
      TextView itemUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit3 == null) {
        break missingId;
      }

      id = R.id.itemValue1;
      TextView itemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (itemValue1 == null) {
        break missingId;
      }

      id = R.id.itemValue2;
      TextView itemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (itemValue2 == null) {
        break missingId;
      }

      id = R.id.itemValue3;
      TextView itemValue3 = ViewBindings.findChildViewById(rootView, id);
      if (itemValue3 == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // bind is public, so a caller that passes a root of any other type gets a ClassCastException
      // here, after all nineteen lookups have succeeded.
      return new BuyItemBinding((RelativeLayout) rootView, itemCurrency1, itemCurrency2,
          itemCurrency3, itemLayout1, itemLayout2, itemLayout3, itemMessage1, itemMessage2,
          itemMessage3, itemTitle1, itemTitle2, itemTitle3, itemUnit1, itemUnit2, itemUnit3,
          itemValue1, itemValue2, itemValue3, tagView);
    }
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // ID. The exception type is NullPointerException even though no null value is dereferenced, so
    // callers who catch failures must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
