/*
 * Binds the adapter_exam_list_offline layout, a RelativeLayout root with three text views and two
 * image views, to final typed fields. Both inflate overloads go through bind, which searches below
 * the root for action, content, lock, percent and rightIcon in that order. It constructs the
 * binding only after all five resolve. A caller holding an already inflated row can call bind
 * directly and keep the result, since the fields never change.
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

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfflineExamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView rightIcon;

  private OfflineExamItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull TextView content, @NonNull ImageView lock, @NonNull TextView percent,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.action = action;
    this.content = content;
    this.lock = lock;
    this.percent = percent;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_exam_list_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineExamItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing child view.
    int id;
    // Lookups run in constructor argument order. If both lock and percent were missing, id is
    // R.id.lock when the break happens, so only the first absent view is named in the exception.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new OfflineExamItemBinding((RelativeLayout) rootView, action, content, lock, percent,
          rightIcon);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
