/*
 * Binds the dialog_note layout, whose root is a RelativeLayout, to four typed fields: an image
 * view, an EditText and two text views. bind looks them up by id in field order. It builds the
 * binding only when all four are present; otherwise it throws, naming the first missing id.
 * inflate is the entry point for new trees, while bind alone serves an already inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class NoteDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView iconBackNote;

  public final EditText noteContent;

  public final TextView noteSave;

  public final TextView submitNote;

  private NoteDialogBinding(RelativeLayout rootView, ImageView iconBackNote,
      EditText noteContent, TextView noteSave, TextView submitNote) {
    this.rootView = rootView;
    this.iconBackNote = iconBackNote;
    this.noteContent = noteContent;
    this.noteSave = noteSave;
    this.submitNote = submitNote;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the returned root is detached. It carries no layout parameters
   * from a container until the caller adds it somewhere.
   */
  public static NoteDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NoteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NoteDialogBinding bind(View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iconBackNote;
      ImageView iconBackNote = ViewBindings.findChildViewById(rootView, id);
      if (iconBackNote == null) {
        break missingId;
      }

      id = R.id.noteContent;
      EditText noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.noteSave;
      TextView noteSave = ViewBindings.findChildViewById(rootView, id);
      if (noteSave == null) {
        break missingId;
      }

      id = R.id.submitNote;
      TextView submitNote = ViewBindings.findChildViewById(rootView, id);
      if (submitNote == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so the binding never holds a null
      // view.
      return new NoteDialogBinding((RelativeLayout) rootView, iconBackNote, noteContent, noteSave,
          submitNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
