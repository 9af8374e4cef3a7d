/*
 * Binds the dialog_hsk_lock_tips layout, exposing its lockBtn and lockTips text views. Callers
 * create it through inflate or bind an existing root. bind looks up lockBtn and then lockTips and
 * throws if either is missing, so a returned instance always has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HskLockTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lockBtn;

  @NonNull
  public final TextView lockTips;

  @NonNull
  public static HskLockTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskLockTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hsk_lock_tips, parent, false);
    // Adding the view here rather than through the inflater keeps bind working on the layout root.
    // A null parent with attachToParent true throws NullPointerException.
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

  private HskLockTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView lockBtn,
      @NonNull TextView lockTips) {
    this.rootView = rootView;
    this.lockBtn = lockBtn;
    this.lockTips = lockTips;
  }

  @NonNull
  public static HskLockTipsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so when both views are absent the error names lockBtn, the
    // first one checked.
    missingId: {
      id = R.id.lockBtn;
      TextView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.lockTips;
      TextView lockTips = ViewBindings.findChildViewById(rootView, id);
      if (lockTips == null) {
        break missingId;
      }

      return new HskLockTipsBinding((LinearLayout) rootView, lockBtn, lockTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
