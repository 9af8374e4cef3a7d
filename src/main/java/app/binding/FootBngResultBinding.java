/*
 * Binds the foot_bng_result layout, whose LinearLayout root holds one required LinearLayout child.
 * inflate builds the tree and calls bind. bind either returns an instance or throws a
 * NullPointerException naming the missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class FootBngResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examCardContent;

  @NonNull
  public static FootBngResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootBngResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView does so only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.foot_bng_result, parent, false);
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

  private FootBngResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examCardContent) {
    this.rootView = rootView;
    this.examCardContent = examCardContent;
  }

  @NonNull
  public static FootBngResultBinding bind(@NonNull View rootView) {
    // With a single required child, no labelled block is needed: the throw sits directly in the
    // null check.
    int id = R.id.examCardContent;
    LinearLayout examCardContent = ViewBindings.findChildViewById(rootView, id);
    if (examCardContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new FootBngResultBinding((LinearLayout) rootView, examCardContent);
  }
}
