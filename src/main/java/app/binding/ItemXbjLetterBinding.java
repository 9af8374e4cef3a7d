/*
 * Binds the item_xbj_letter layout, rooted in a LinearLayout, to its single TextView sbjLetter,
 * either by inflating the layout or by wrapping an already inflated root.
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

public final class ItemXbjLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sbjLetter;

  private ItemXbjLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView sbjLetter) {
    this.rootView = rootView;
    this.sbjLetter = sbjLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXbjLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXbjLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does so on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xbj_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXbjLetterBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the failure is thrown in place, with the id's resource name
    // from getResourceName in the message.
    int id = R.id.sbjLetter;
    TextView sbjLetter = ViewBindings.findChildViewById(rootView, id);
    if (sbjLetter == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a LinearLayout.
    return new ItemXbjLetterBinding((LinearLayout) rootView, sbjLetter);
  }
}
