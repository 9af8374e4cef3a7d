/*
 * Binds the adapter_hskk_exam layout, whose LinearLayout root is exposed twice, through getRoot
 * and through examItemLayout. Four children are looked up alongside it: two ImageViews, a TextView
 * and a RelativeLayout. inflate builds the tree and hands it to bind, which fills each field and
 * constructs the binding once every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class HskkExamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView examItemBgView;

  /**
   * The same object as rootView, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout examItemLayout;

  @NonNull
  public final ImageView examItemMaxView;

  @NonNull
  public final TextView examItemTitleView;

  @NonNull
  public final RelativeLayout examItemView;

  @NonNull
  public static HskkExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskkExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to addView, which runs at most
    // once.
    View root = inflater.inflate(R.layout.adapter_hskk_exam, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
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

  private HskkExamItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView examItemBgView,
      @NonNull LinearLayout examItemLayout, @NonNull ImageView examItemMaxView,
      @NonNull TextView examItemTitleView, @NonNull RelativeLayout examItemView) {
    this.rootView = rootView;
    this.examItemBgView = examItemBgView;
    this.examItemLayout = examItemLayout;
    this.examItemMaxView = examItemMaxView;
    this.examItemTitleView = examItemTitleView;
    this.examItemView = examItemView;
  }

  @NonNull
  public static HskkExamItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, which names its id.
    int id;
    missingId: {
      id = R.id.examItemBgView;
      ImageView examItemBgView = ViewBindings.findChildViewById(rootView, id);
      if (examItemBgView == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no null check and no change to id; findChildViewById
      // searches only below the root, so a lookup would not return the root itself.
      LinearLayout examItemLayout = (LinearLayout) rootView;

      id = R.id.examItemMaxView;
      ImageView examItemMaxView = ViewBindings.findChildViewById(rootView, id);
      if (examItemMaxView == null) {
        break missingId;
      }

      id = R.id.examItemTitleView;
      TextView examItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (examItemTitleView == null) {
        break missingId;
      }

      id = R.id.examItemView;
      RelativeLayout examItemView = ViewBindings.findChildViewById(rootView, id);
      if (examItemView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as examItemLayout, so both fields refer to one
      // view.
      return new HskkExamItemBinding((LinearLayout) rootView, examItemBgView, examItemLayout,
          examItemMaxView, examItemTitleView, examItemView);
    }
    // id never holds an id for examItemLayout, so a failure here always names one of the four
    // looked-up children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
