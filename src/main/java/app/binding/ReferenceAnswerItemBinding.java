/*
 * Binds reference_answer_item: a LinearLayout root with an AudioFormatLayout, a
 * RecyclerFlowLayout, an inner LinearLayout and a TextView exposed as final fields. The inflate
 * overloads build the tree and call bind. bind resolves the four ids in order and either returns a
 * binding holding all of them or throws, naming the first id not found.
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
import com.norrizo.playui.AudioFormatLayout;
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class ReferenceAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioFormatLayout referenceAnswerAudioView;

  @NonNull
  public final RecyclerFlowLayout referenceAnswerItemFlowView;

  /**
   * referenceAnswerItemView is a child LinearLayout found by id, not the root; the root is
   * reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout referenceAnswerItemView;

  @NonNull
  public final TextView referenceTranslationView;

  private ReferenceAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioFormatLayout referenceAnswerAudioView,
      @NonNull RecyclerFlowLayout referenceAnswerItemFlowView,
      @NonNull LinearLayout referenceAnswerItemView, @NonNull TextView referenceTranslationView) {
    this.rootView = rootView;
    this.referenceAnswerAudioView = referenceAnswerAudioView;
    this.referenceAnswerItemFlowView = referenceAnswerItemFlowView;
    this.referenceAnswerItemView = referenceAnswerItemView;
    this.referenceTranslationView = referenceTranslationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferenceAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferenceAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, and the attach is done below. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.reference_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferenceAnswerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.referenceAnswerAudioView;
      // If the view under this id is not an AudioFormatLayout, the assignment throws
      // ClassCastException, not the missing-view error.
      AudioFormatLayout referenceAnswerAudioView = ViewBindings.findChildViewById(rootView, id);
      if (referenceAnswerAudioView == null) {
        break missingId;
      }

      id = R.id.referenceAnswerItemFlowView;
      RecyclerFlowLayout referenceAnswerItemFlowView = ViewBindings.findChildViewById(rootView, id);
      if (referenceAnswerItemFlowView == null) {
        break missingId;
      }

      id = R.id.referenceAnswerItemView;
      LinearLayout referenceAnswerItemView = ViewBindings.findChildViewById(rootView, id);
      if (referenceAnswerItemView == null) {
        break missingId;
      }

      id = R.id.referenceTranslationView;
      TextView referenceTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (referenceTranslationView == null) {
        break missingId;
      }

      // Reached only when all four locals are non-null. The root cast fails with
      // ClassCastException unless the root is a LinearLayout.
      return new ReferenceAnswerItemBinding((LinearLayout) rootView, referenceAnswerAudioView,
          referenceAnswerItemFlowView, referenceAnswerItemView, referenceTranslationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
