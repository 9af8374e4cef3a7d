/*
 * Typed access to the dialog_debug layout. inflate builds the view tree and hands its root to
 * bind, which looks up an EditText and a TextView by id. bind keeps both views, with the
 * RelativeLayout root, in final fields. A binding is only constructed once both views are found,
 * so neither field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DebugDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText dialogDebugContent;

  public final TextView dialogDebugOk;

  private DebugDialogBinding(RelativeLayout rootView,
      EditText dialogDebugContent, TextView dialogDebugOk) {
    this.rootView = rootView;
    this.dialogDebugContent = dialogDebugContent;
    this.dialogDebugOk = dialogDebugOk;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DebugDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DebugDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching is done by the addView
    // below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DebugDialogBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.dialogDebugContent;
      EditText dialogDebugContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogDebugContent == null) {
        break missingId;
      }

      id = R.id.dialogDebugOk;
      TextView dialogDebugOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogDebugOk == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException.
      return new DebugDialogBinding((RelativeLayout) rootView, dialogDebugContent, dialogDebugOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
