/*
 * Binds the user_record_result layout, rooted at a LinearLayout, to an AudioFormatLayout, a
 * RecyclerFlowLayout and a TextView. inflate builds the tree and passes it to bind, which checks
 * the three ids in order. bind returns an instance only when all three are found and otherwise
 * throws NullPointerException naming the first missing one.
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
import com.norrizo.playui.AudioFormatLayout;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class UserRecordResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on every instance, because bind either finds this view or throws before construction.
   */
  @NonNull
  public final AudioFormatLayout userRecordResultAudioLayout;

  @NonNull
  public final RecyclerFlowLayout userRecordResultLayout;

  @NonNull
  public final TextView userRecordResultTextView;

  private UserRecordResultBinding(@NonNull LinearLayout rootView,
      @NonNull AudioFormatLayout userRecordResultAudioLayout,
      @NonNull RecyclerFlowLayout userRecordResultLayout,
      @NonNull TextView userRecordResultTextView) {
    this.rootView = rootView;
    this.userRecordResultAudioLayout = userRecordResultAudioLayout;
    this.userRecordResultLayout = userRecordResultLayout;
    this.userRecordResultTextView = userRecordResultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false: the root is created detached, with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching. If attachToParent is true, addView
    // attaches the root next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_record_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRecordResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The generic result is cast to AudioFormatLayout on assignment. A different view class
      // under this id throws ClassCastException rather than the missing-view error.
      id = R.id.userRecordResultAudioLayout;
      AudioFormatLayout userRecordResultAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRecordResultAudioLayout == null) {
        break missingId;
      }

      id = R.id.userRecordResultLayout;
      RecyclerFlowLayout userRecordResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRecordResultLayout == null) {
        break missingId;
      }

      id = R.id.userRecordResultTextView;
      TextView userRecordResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (userRecordResultTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class fails here only after all
      // three children are found.
      return new UserRecordResultBinding((LinearLayout) rootView, userRecordResultAudioLayout,
          userRecordResultLayout, userRecordResultTextView);
    }
    // Names only the first missing id. For example, if both the layout and text view are absent,
    // the message names userRecordResultLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
