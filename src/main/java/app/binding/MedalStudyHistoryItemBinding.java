/*
 * Binds the adapter_medal_study_history layout to two TextViews, contentView and dataView. inflate
 * creates the tree and passes it to bind. bind returns an instance only when both children are
 * present and otherwise throws with the missing ID's name.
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

public final class MedalStudyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView contentView;

  public final TextView dataView;

  private MedalStudyHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull TextView dataView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dataView = dataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalStudyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalStudyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root; addView runs after the check below, so passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.adapter_medal_study_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalStudyHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // contentView is searched first, so when both are absent only contentView's ID reaches the
    // exception.
    missingId: {
      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dataView;
      TextView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      return new MedalStudyHistoryItemBinding((LinearLayout) rootView, contentView, dataView);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns that number
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
