/*
 * Binds the adapter_practice_main layout, a LinearLayout root with a MyListView and a title
 * TextView, to typed public fields. Both inflate overloads create the tree and pass its root to
 * bind. bind finds the two views by id and constructs the binding, or throws naming the one it
 * could not find.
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
import com.norrizo.view.MyListView;

public final class AdapterPracticeMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView listView;

  @NonNull
  public final TextView practiceMainTitle;

  private AdapterPracticeMainBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView listView, @NonNull TextView practiceMainTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.practiceMainTitle = practiceMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPracticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPracticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and attaching is done by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_practice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPracticeMainBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // listView is looked up before practiceMainTitle; if both are missing, only listView is
    // reported because the block exits at the first null.
    missingId: {
      id = R.id.listView;
      MyListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.practiceMainTitle;
      TextView practiceMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceMainTitle == null) {
        break missingId;
      }

      return new AdapterPracticeMainBinding((LinearLayout) rootView, listView, practiceMainTitle);
    }
    // id holds the lookup that failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
