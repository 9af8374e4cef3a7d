/*
 * Gives typed access to the views of the adapter_exam_report_item layout. The inflate overloads
 * build that layout and pass its root to bind. bind looks up seven required children by id, in
 * field order, and passes them to the private constructor with the root cast to LinearLayout. The
 * first child not found ends binding with a NullPointerException naming that id, so a returned
 * instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ExamReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerScoreView;

  @NonNull
  public final TextView name;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View point;

  @NonNull
  public final ImageView pointStatusIcon;

  @NonNull
  public final RelativeLayout pointStatusLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalScoreView;

  private ExamReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answerScoreView,
      @NonNull TextView name, @NonNull View point, @NonNull ImageView pointStatusIcon,
      @NonNull RelativeLayout pointStatusLayout, @NonNull SeekBar seekBar,
      @NonNull TextView totalScoreView) {
    this.rootView = rootView;
    this.answerScoreView = answerScoreView;
    this.name = name;
    this.point = point;
    this.pointStatusIcon = pointStatusIcon;
    this.pointStatusLayout = pointStatusLayout;
    this.seekBar = seekBar;
    this.totalScoreView = totalScoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static ExamReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. That way inflate returns the layout's own root instead
    // of parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.adapter_exam_report_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamReportItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.answerScoreView;
      TextView answerScoreView = ViewBindings.findChildViewById(rootView, id);
      if (answerScoreView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.pointStatusIcon;
      ImageView pointStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointStatusIcon == null) {
        break missingId;
      }

      id = R.id.pointStatusLayout;
      RelativeLayout pointStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointStatusLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.totalScoreView;
      TextView totalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreView == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ExamReportItemBinding((LinearLayout) rootView, answerScoreView, name, point,
          pointStatusIcon, pointStatusLayout, seekBar, totalScoreView);
    }
    // For example, if answerScoreView and name are found but point is not, id still holds
    // R.id.point and its resource name ends the message. The remaining four views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
