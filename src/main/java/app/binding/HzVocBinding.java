/*
 * Binds a layout that consists of a single TextView, which serves both as the root and as the hz
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.norrizo.R;

public final class HzVocBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView hz;

  private HzVocBinding(TextView rootView, TextView hz) {
    this.rootView = rootView;
    this.hz = hz;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HzVocBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HzVocBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hz_voc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed since the root is the view itself; a null root is rejected
   * explicitly, and a root that is not a TextView throws ClassCastException at the cast.
   */
  public static HzVocBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView hz = (TextView) rootView;

    return new HzVocBinding((TextView) rootView, hz);
  }
}
