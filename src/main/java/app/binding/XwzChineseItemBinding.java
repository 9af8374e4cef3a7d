/*
 * Binds the xwz_chinese_item layout to a holder for its LinearLayout root and five children: a
 * nested LinearLayout, two TextViews, an EditText and a custom DashedLineView. inflate builds the
 * views and defers to bind, which looks each child up in a fixed order and either builds the
 * holder through the private constructor or throws at the first miss. A holder always carries all
 * five child references together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.flow.DashedLineView;

public final class XwzChineseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found under the root by id, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout xwzBoxLayout;

  @NonNull
  public final TextView xwzChinese;

  @NonNull
  public final DashedLineView xwzDottedLineView;

  @NonNull
  public final TextView xwzPinYin;

  /**
   * An EditText, so this holder exposes an editable field alongside the read-only TextViews.
   */
  @NonNull
  public final EditText xwzValue;

  @NonNull
  public static XwzChineseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XwzChineseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached so parent only supplies layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xwz_chinese_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private XwzChineseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout xwzBoxLayout, @NonNull TextView xwzChinese,
      @NonNull DashedLineView xwzDottedLineView, @NonNull TextView xwzPinYin,
      @NonNull EditText xwzValue) {
    this.rootView = rootView;
    this.xwzBoxLayout = xwzBoxLayout;
    this.xwzChinese = xwzChinese;
    this.xwzDottedLineView = xwzDottedLineView;
    this.xwzPinYin = xwzPinYin;
    this.xwzValue = xwzValue;
  }

  @NonNull
  public static XwzChineseItemBinding bind(@NonNull View rootView) {
    // Reassigned before each of the five lookups, so after a break it holds the id of the first
    // child not found.
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.xwzBoxLayout;
      // Assignment to a LinearLayout local means a view with this id of another class throws
      // ClassCastException rather than breaking.
      LinearLayout xwzBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (xwzBoxLayout == null) {
        break missingId;
      }

      id = R.id.xwzChinese;
      // Lookups proceed box, Chinese text, dotted line, pinyin and then value; a layout missing
      // several reports only the earliest in that order.
      TextView xwzChinese = ViewBindings.findChildViewById(rootView, id);
      if (xwzChinese == null) {
        break missingId;
      }

      id = R.id.xwzDottedLineView;
      // The custom DashedLineView type is enforced by the same cast as the others.
      DashedLineView xwzDottedLineView = ViewBindings.findChildViewById(rootView, id);
      if (xwzDottedLineView == null) {
        break missingId;
      }

      id = R.id.xwzPinYin;
      TextView xwzPinYin = ViewBindings.findChildViewById(rootView, id);
      if (xwzPinYin == null) {
        break missingId;
      }

      id = R.id.xwzValue;
      // The final lookup; reaching it means the four before it all succeeded.
      EditText xwzValue = ViewBindings.findChildViewById(rootView, id);
      if (xwzValue == null) {
        break missingId;
      }

      // All five children exist; the outer root must itself be a LinearLayout or this cast throws.
      return new XwzChineseItemBinding((LinearLayout) rootView, xwzBoxLayout, xwzChinese,
          xwzDottedLineView, xwzPinYin, xwzValue);
    }
    // Example: with xwzPinYin and xwzValue both absent, id is R.id.xwzPinYin, so only that
    // resource name appears in the exception.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
