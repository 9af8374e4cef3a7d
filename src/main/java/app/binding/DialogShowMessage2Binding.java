/*
 * Binds the dialog_show_message2 layout, whose LinearLayout root holds the TextViews
 * message2BtnView and message2ContentView. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves both ids in order and either returns a binding whose fields never
 * change or throws naming the first id it could not find.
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

public final class DialogShowMessage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message2BtnView;

  @NonNull
  public final TextView message2ContentView;

  private DialogShowMessage2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView message2BtnView, @NonNull TextView message2ContentView) {
    this.rootView = rootView;
    this.message2BtnView = message2BtnView;
    this.message2ContentView = message2ContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; parent only shapes the layout params, and attachToParent true
    // adds the root afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_show_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowMessage2Binding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    missingId: {
      // message2BtnView is looked up before message2ContentView, so when both are absent the error
      // names message2BtnView.
      id = R.id.message2BtnView;
      TextView message2BtnView = ViewBindings.findChildViewById(rootView, id);
      if (message2BtnView == null) {
        break missingId;
      }

      id = R.id.message2ContentView;
      TextView message2ContentView = ViewBindings.findChildViewById(rootView, id);
      if (message2ContentView == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout, or ClassCastException is thrown here.
      return new DialogShowMessage2Binding((LinearLayout) rootView, message2BtnView,
          message2ContentView);
    }
    // Reached only through break; getResourceName turns the failed id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
