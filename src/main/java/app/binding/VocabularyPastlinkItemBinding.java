/*
 * Wraps one adapter_vocabulary_pastlink row, a RelativeLayout root with one LinearLayout container
 * that bind finds once and exposes as a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VocabularyPastlinkItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Only this container is resolved; views inside it get no fields here.
   */
  public final LinearLayout pastlinkLayout;

  private VocabularyPastlinkItemBinding(RelativeLayout rootView,
      LinearLayout pastlinkLayout) {
    this.rootView = rootView;
    this.pastlinkLayout = pastlinkLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VocabularyPastlinkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VocabularyPastlinkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_vocabulary_pastlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VocabularyPastlinkItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pastlinkLayout;
      // findChildViewById searches the children beneath rootView, not rootView itself, so the root
      // cannot satisfy this id.
      LinearLayout pastlinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastlinkLayout == null) {
        break missingId;
      }

      // Reached only when pastlinkLayout exists; a root that is not a RelativeLayout fails the
      // cast.
      return new VocabularyPastlinkItemBinding((RelativeLayout) rootView, pastlinkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
