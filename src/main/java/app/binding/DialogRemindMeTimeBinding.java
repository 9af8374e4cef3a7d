/*
 * Gives typed access to the dialog_remind_me_time layout: two TextViews and two WheelView pickers
 * from the gzuliyujiang wheelview library. inflate builds the layout and hands its root to bind.
 * bind finds backView, hourWheelView, minuteWheelView and save in that order, and throws naming
 * the first one absent.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.norrizo.R;

public final class DialogRemindMeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  /**
   * The hour and minute pickers are separate WheelView instances, each with its own id, so each
   * lookup below can fail on its own.
   */
  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView minuteWheelView;

  @NonNull
  public final TextView save;

  private DialogRemindMeTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull WheelView hourWheelView, @NonNull WheelView minuteWheelView,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.backView = backView;
    this.hourWheelView = hourWheelView;
    this.minuteWheelView = minuteWheelView;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindMeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindMeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater; attaching is done by hand afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remind_me_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindMeTimeBinding bind(@NonNull View rootView) {
    // On a missing view the break keeps id at that view's id. For example, if the layout has
    // hourWheelView but lacks minuteWheelView, the message names minuteWheelView and save is not
    // looked up.
    int id;
    missingId: {
      id = R.id.backView;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.hourWheelView;
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.minuteWheelView;
      WheelView minuteWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheelView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogRemindMeTimeBinding((LinearLayout) rootView, backView, hourWheelView,
          minuteWheelView, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
