/*
 * Gives typed access to the two text views of the dialog_title_content layout under a LinearLayout
 * root. The inflate overloads build the view tree from the resource and always end in bind. bind
 * resolves each child by id and either returns a fully filled object or throws, naming the first
 * missing view.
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

public final class DialogTitleContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tcContentView;

  @NonNull
  public final TextView tcTitleView;

  @NonNull
  public static DialogTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_title_content, parent, false);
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

  private DialogTitleContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tcContentView, @NonNull TextView tcTitleView) {
    this.rootView = rootView;
    this.tcContentView = tcContentView;
    this.tcTitleView = tcTitleView;
  }

  @NonNull
  public static DialogTitleContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The content view is checked before the title, so when both are absent the message names
      // tcContentView.
      id = R.id.tcContentView;
      TextView tcContentView = ViewBindings.findChildViewById(rootView, id);
      if (tcContentView == null) {
        break missingId;
      }

      id = R.id.tcTitleView;
      TextView tcTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tcTitleView == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a LinearLayout for the cast to pass.
      return new DialogTitleContentBinding((LinearLayout) rootView, tcContentView, tcTitleView);
    }
    // getResourceName converts the int id held in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
