/*
 * Wraps the activity_auth layout so callers reach its seven child views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all of them are present. getRoot then returns the view bind received, and each field is set
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it receives to RelativeLayout and stores it here, so this
   * is the exact object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final LinearLayout desc2;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout parameters from a container, so whoever
    // adds it to a view group must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without attaching, so the
    // tree is attached at most once, by the addView below.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ActivityAuthBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btn,
      @NonNull TextView desc1, @NonNull LinearLayout desc2, @NonNull FrameLayout line,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvCancel, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.btn = btn;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.line = line;
    this.rlBack = rlBack;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      LinearLayout desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // view handed to bind is not a RelativeLayout.
      return new ActivityAuthBinding((RelativeLayout) rootView, btn, desc1, desc2, line, rlBack,
          tvCancel, tvOK);
    }
    // id still holds the last id tried: if btn and desc1 are found but desc2 is not, the message
    // ends with desc2's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
