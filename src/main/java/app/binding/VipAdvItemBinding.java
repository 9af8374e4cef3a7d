/*
 * Inflates or wraps the adapter_vip_adv layout and holds typed references to a RelativeLayout
 * named actionLayout, paired imageYes and imageNo ImageViews, paired tagYes and tagNo
 * AppCompatTextViews, and two title TextViews. Both inflate overloads finish in bind, which checks
 * the seven ids in order and builds the object only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class VipAdvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ImageView imageNo;

  @NonNull
  public final ImageView imageYes;

  /**
   * tagNo and tagYes are typed AppCompatTextView, narrower than TextView, so the views under these
   * ids must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tagNo;

  @NonNull
  public final AppCompatTextView tagYes;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAction;

  private VipAdvItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionLayout,
      @NonNull ImageView imageNo, @NonNull ImageView imageYes, @NonNull AppCompatTextView tagNo,
      @NonNull AppCompatTextView tagYes, @NonNull TextView title, @NonNull TextView titleAction) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.imageNo = imageNo;
    this.imageYes = imageYes;
    this.tagNo = tagNo;
    this.tagYes = tagYes;
    this.title = title;
    this.titleAction = titleAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAdvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only informs the root's layout params; attachToParent true
    // triggers addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vip_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdvItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and then breaks on null; if title and titleAction were both
    // missing, id holds R.id.title at the break, and only that name reaches the message.
    missingId: {
      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.imageNo;
      ImageView imageNo = ViewBindings.findChildViewById(rootView, id);
      if (imageNo == null) {
        break missingId;
      }

      id = R.id.imageYes;
      ImageView imageYes = ViewBindings.findChildViewById(rootView, id);
      if (imageYes == null) {
        break missingId;
      }

      id = R.id.tagNo;
      AppCompatTextView tagNo = ViewBindings.findChildViewById(rootView, id);
      if (tagNo == null) {
        break missingId;
      }

      id = R.id.tagYes;
      AppCompatTextView tagYes = ViewBindings.findChildViewById(rootView, id);
      if (tagYes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleAction;
      TextView titleAction = ViewBindings.findChildViewById(rootView, id);
      if (titleAction == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new VipAdvItemBinding((LinearLayout) rootView, actionLayout, imageNo, imageYes, tagNo,
          tagYes, title, titleAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
