/*
 * Binds the menu_language layout, whose root is itself the MyAutoWidthListView, so bind performs
 * no child lookups. The same view instance is stored as both rootView and listView, so getRoot()
 * and listView return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrizo.R;
import com.norrizo.view.MyAutoWidthListView;

public final class MenuLanguageBinding implements ViewBinding {
  private final MyAutoWidthListView rootView;

  @NonNull
  public final MyAutoWidthListView listView;

  public static MenuLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuLanguageBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the list view itself comes back; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.menu_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MyAutoWidthListView getRoot() {
    return rootView;
  }

  private MenuLanguageBinding(@NonNull MyAutoWidthListView rootView,
      @NonNull MyAutoWidthListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  public static MenuLanguageBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same cast view; a root of any other type throws ClassCastException.
    return new MenuLanguageBinding((MyAutoWidthListView) view, (MyAutoWidthListView) view);
  }
}
