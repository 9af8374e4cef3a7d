/*
 * Binds the activity_exam_test_ready layout, whose root is a RelativeLayout, to five typed
 * children: four TextViews and one ImageView. Callers either inflate the layout here or pass an
 * existing root to bind, and both paths end in the same lookup sequence. bind resolves children in
 * a fixed order, so when several are absent the error names the earliest one in that order,
 * starting with actionBtn.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class ExamTestReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ImageView downloadedImage;

  @NonNull
  public final TextView testAudio;

  @NonNull
  public final TextView timerView;

  @NonNull
  public final TextView topMessage;

  private ExamTestReadyBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull ImageView downloadedImage, @NonNull TextView testAudio,
      @NonNull TextView timerView, @NonNull TextView topMessage) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.downloadedImage = downloadedImage;
    this.testAudio = testAudio;
    this.timerView = timerView;
    this.topMessage = topMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamTestReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamTestReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that the layout root itself is returned. The manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_test_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamTestReadyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call. id is reassigned
    // before every search, so after a break it holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.downloadedImage;
      ImageView downloadedImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadedImage == null) {
        break missingId;
      }

      id = R.id.testAudio;
      TextView testAudio = ViewBindings.findChildViewById(rootView, id);
      if (testAudio == null) {
        break missingId;
      }

      id = R.id.timerView;
      TextView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.topMessage;
      TextView topMessage = ViewBindings.findChildViewById(rootView, id);
      if (topMessage == null) {
        break missingId;
      }

      return new ExamTestReadyBinding((RelativeLayout) rootView, actionBtn, downloadedImage,
          testAudio, timerView, topMessage);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, and that text
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
