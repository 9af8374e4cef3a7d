/*
 * Binds the adapter_write_collect layout, a RelativeLayout root with a CheckBox and a TextView.
 * inflate creates the tree and calls bind, which finds both children by id, checkBox first, and
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WriteCollectBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView value;

  private WriteCollectBinding2(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteCollectBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteCollectBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.adapter_write_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteCollectBinding2 bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // If checkBox is missing, the value lookup never runs, so the message reports checkBox even
    // when both are absent.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException for any other root type.
      return new WriteCollectBinding2((RelativeLayout) rootView, checkBox, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
