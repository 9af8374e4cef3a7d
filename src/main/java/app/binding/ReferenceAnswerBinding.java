/*
 * Binds a reference answer layout with a container for answer items and a main audio view of type
 * AudioFormatLayout. bind checks the items container first and the audio view second. It throws a
 * NullPointerException with the resource name of the first one missing. Both inflate overloads
 * route through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrizo.R;
import com.norrizo.playui.AudioFormatLayout;

public final class ReferenceAnswerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout referenceAnswerItemsLayout;

  public final AudioFormatLayout referenceAnswerMainAudioView;

  private ReferenceAnswerBinding(LinearLayout rootView,
      LinearLayout referenceAnswerItemsLayout,
      AudioFormatLayout referenceAnswerMainAudioView) {
    this.rootView = rootView;
    this.referenceAnswerItemsLayout = referenceAnswerItemsLayout;
    this.referenceAnswerMainAudioView = referenceAnswerMainAudioView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReferenceAnswerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReferenceAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params during inflation. addView below does the
    // attaching, so the binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.reference_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReferenceAnswerBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.referenceAnswerItemsLayout;
      LinearLayout referenceAnswerItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceAnswerItemsLayout == null) {
        break missingId;
      }

      id = R.id.referenceAnswerMainAudioView;
      // If the view under this id is not an AudioFormatLayout, the assignment fails with a
      // ClassCastException rather than the missing-view error.
      AudioFormatLayout referenceAnswerMainAudioView = ViewBindings.findChildViewById(rootView, id);
      if (referenceAnswerMainAudioView == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root cast requires a LinearLayout as the layout's top
      // element.
      return new ReferenceAnswerBinding((LinearLayout) rootView, referenceAnswerItemsLayout,
          referenceAnswerMainAudioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
