/*
 * Ties the about_you_item layout to typed view references. inflate builds the view tree and hands
 * it to bind, which finds the content and title TextViews under the LinearLayout root and stores
 * all three in one immutable holder. Callers use getRoot and the public fields, and can call them
 * only after inflate or bind has returned.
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

public final class AboutYouItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutYouItemContentView;

  @NonNull
  public final TextView aboutYouItemTitleView;

  private AboutYouItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutYouItemContentView, @NonNull TextView aboutYouItemTitleView) {
    this.rootView = rootView;
    this.aboutYouItemContentView = aboutYouItemContentView;
    this.aboutYouItemTitleView = aboutYouItemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutYouItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutYouItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it. The add happens below only when asked, and then parent must not be null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.about_you_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutYouItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the ID that was not found. The content view is checked first, so if both views are missing
    // the error names the content view.
    missingId: {
      id = R.id.aboutYouItemContentView;
      TextView aboutYouItemContentView = ViewBindings.findChildViewById(rootView, id);
      if (aboutYouItemContentView == null) {
        break missingId;
      }

      id = R.id.aboutYouItemTitleView;
      TextView aboutYouItemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (aboutYouItemTitleView == null) {
        break missingId;
      }

      return new AboutYouItemBinding((LinearLayout) rootView, aboutYouItemContentView,
          aboutYouItemTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
