/*
 * Binds the adapter_subject_text layout to typed public fields: a RecyclerFlowLayout, two
 * LinearLayouts named subjectView and value, and a title TextView. inflate creates the tree and
 * forwards its root to bind. bind resolves each id in order and builds the binding only if all
 * four views exist. The first missing view ends bind with an exception naming its id.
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
import com.norrizo.view.flow.RecyclerFlowLayout;

public final class AdapterSubjectTextBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout, which throws ClassCastException for
   * any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout flowLayout;

  @NonNull
  public final LinearLayout subjectView;

  @NonNull
  public final TextView title;

  /**
   * Despite the name, a LinearLayout container rather than a text view; code that sets text on it
   * must go through its children.
   */
  @NonNull
  public final LinearLayout value;

  private AdapterSubjectTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout flowLayout, @NonNull LinearLayout subjectView,
      @NonNull TextView title, @NonNull LinearLayout value) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.subjectView = subjectView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSubjectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSubjectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately by addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_subject_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSubjectTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Order is flowLayout, subjectView, title, value; e.g. a missing title stops the block before
    // value is searched, and the message names title.
    missingId: {
      id = R.id.flowLayout;
      RecyclerFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.subjectView;
      LinearLayout subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      LinearLayout value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // All four lookups returned non-null here, so the @NonNull fields hold.
      return new AdapterSubjectTextBinding((LinearLayout) rootView, flowLayout, subjectView, title,
          value);
    }
    // Translates the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
