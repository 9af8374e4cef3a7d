/*
 * Wraps the adapter_exam_result_item layout, whose root is a LinearLayout, and exposes seven child
 * views as public final fields, including a SeekBar and a plain View named point. Callers get an
 * instance either by inflating the layout through an inflate overload or by calling bind on a view
 * that is already inflated. Both routes end in bind, which checks every child before the holder is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ExamResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerScoreView;

  @NonNull
  public final TextView name;

  /**
   * Typed only as View, so the lookup accepts whatever widget class carries this id in the layout.
   */
  @NonNull
  public final View point;

  @NonNull
  public final ImageView pointStatusIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView tagView;

  @NonNull
  public final TextView totalScoreView;

  private ExamResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerScoreView, @NonNull TextView name, @NonNull View point,
      @NonNull ImageView pointStatusIcon, @NonNull SeekBar seekBar, @NonNull ImageView tagView,
      @NonNull TextView totalScoreView) {
    this.rootView = rootView;
    this.answerScoreView = answerScoreView;
    this.name = name;
    this.point = point;
    this.pointStatusIcon = pointStatusIcon;
    this.seekBar = seekBar;
    this.tagView = tagView;
    this.totalScoreView = totalScoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root even though attaching waits
    // for the addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_exam_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamResultItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and still names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.answerScoreView;
      TextView answerScoreView = ViewBindings.findChildViewById(rootView, id);
      if (answerScoreView == null) {
        break missingId;
      }

      // Ids are checked in field order, and the first failure stops the search. If both name and
      // seekBar are absent, the exception reports name.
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tagView;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.totalScoreView;
      TextView totalScoreView = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child id was found.
      return new ExamResultItemBinding((LinearLayout) rootView, answerScoreView, name, point,
          pointStatusIcon, seekBar, tagView, totalScoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
