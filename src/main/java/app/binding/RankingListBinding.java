/*
 * Binds the ranking list layout, which has a filter bar (a RelativeLayout with left and right
 * images and a name text), a ListView inside a PtrFrameLayout from the in.srain.cube ptr library,
 * and an updateMessage text. inflate builds the layout unattached and passes its root to bind.
 * bind resolves the seven children in declaration order and builds the instance only if all are
 * found. getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class RankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final ImageView filterLeft;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView filterRight;

  @NonNull
  public final ListView listView;

  /**
   * The type is the library's PtrFrameLayout itself, so the view found under ptrFrame must be that
   * class or a subclass of it.
   */
  @NonNull
  public final PtrFrameLayout ptrFrame;

  @NonNull
  public final TextView updateMessage;

  private RankingListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout filterLayout,
      @NonNull ImageView filterLeft, @NonNull TextView filterName,
      @NonNull ImageView filterRight, @NonNull ListView listView,
      @NonNull PtrFrameLayout ptrFrame, @NonNull TextView updateMessage) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterLeft = filterLeft;
    this.filterName = filterName;
    this.filterRight = filterRight;
    this.listView = listView;
    this.ptrFrame = ptrFrame;
    this.updateMessage = updateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind then casts.
    View root = inflater.inflate(R.layout.f_ranking_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The filter views are checked first, then the list, then ptrFrame, then updateMessage. The
    // first absent one ends the search.
    missingId: {
      id = R.id.filterLayout;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterLeft;
      ImageView filterLeft = ViewBindings.findChildViewById(rootView, id);
      if (filterLeft == null) {
        break missingId;
      }

      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filterRight;
      ImageView filterRight = ViewBindings.findChildViewById(rootView, id);
      if (filterRight == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ptrFrame;
      // findChildViewById casts to the declared type, so a view with this id of an unrelated class
      // fails with ClassCastException instead of null.
      PtrFrameLayout ptrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ptrFrame == null) {
        break missingId;
      }

      id = R.id.updateMessage;
      TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new RankingListBinding((LinearLayout) rootView, filterLayout, filterLeft, filterName,
          filterRight, listView, ptrFrame, updateMessage);
    }
    // For example, with filterName and updateMessage both absent, id holds filterName and only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
