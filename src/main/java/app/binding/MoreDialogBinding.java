/*
 * Holds typed references to the views of the dialog_more layout under a LinearLayout root. inflate
 * builds the tree without attaching it, adds it to parent when asked, and passes the root to bind.
 * bind looks up each required id in a fixed order, and on the first one it cannot find, throws a
 * NullPointerException carrying that id's resource name. Only after every lookup succeeds does the
 * private constructor store the views in final fields that never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MoreDialogBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collection;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final TextView defaultLabel;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView mediumLabel;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final LinearLayout nightLayout;

  @NonNull
  public final TextView nightTitle;

  /**
   * Private, so instances come only from bind. Many parameters share a type, so the order in the
   * call at the end of bind must match this list, or two views would be silently swapped.
   */
  private MoreDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout collection,
      @NonNull ImageView collectionIcon, @NonNull ImageView dayIcon,
      @NonNull LinearLayout dayLayout, @NonNull TextView dayTitle, @NonNull TextView defaultLabel,
      @NonNull LinearLayout error, @NonNull TextView maxLabel, @NonNull TextView mediumLabel,
      @NonNull ImageView nightIcon, @NonNull LinearLayout nightLayout,
      @NonNull TextView nightTitle) {
    this.rootView = rootView;
    this.collection = collection;
    this.collectionIcon = collectionIcon;
    this.dayIcon = dayIcon;
    this.dayLayout = dayLayout;
    this.dayTitle = dayTitle;
    this.defaultLabel = defaultLabel;
    this.error = error;
    this.maxLabel = maxLabel;
    this.mediumLabel = mediumLabel;
    this.nightIcon = nightIcon;
    this.nightLayout = nightLayout;
    this.nightTitle = nightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's top view, which bind requires, while a non-null
    // parent is still used to create suitable LayoutParams.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw a NullPointerException.
    // Because binding follows, a missing view leaves the root already attached when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break always carries the id just tried. For
    // example, if dayLayout is absent, id is R.id.dayLayout, and the lookups from dayTitle onward
    // never run.
    missingId: {
      id = R.id.collection;
      LinearLayout collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collectionIcon;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.dayIcon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.dayLayout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.defaultLabel;
      TextView defaultLabel = ViewBindings.findChildViewById(rootView, id);
      if (defaultLabel == null) {
        break missingId;
      }

      // Looked up like the others; its field name has no effect on how a missing view is reported.
      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.maxLabel;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.mediumLabel;
      TextView mediumLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediumLabel == null) {
        break missingId;
      }

      id = R.id.nightIcon;
      ImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      id = R.id.nightLayout;
      LinearLayout nightLayout = ViewBindings.findChildViewById(rootView, id);
      if (nightLayout == null) {
        break missingId;
      }

      id = R.id.nightTitle;
      TextView nightTitle = ViewBindings.findChildViewById(rootView, id);
      if (nightTitle == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The cast of rootView happens here, so a root
      // that is not a LinearLayout fails with a ClassCastException only at this point.
      return new MoreDialogBinding((LinearLayout) rootView, collection, collectionIcon, dayIcon,
          dayLayout, dayTitle, defaultLabel, error, maxLabel, mediumLabel, nightIcon, nightLayout,
          nightTitle);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the exception message
    // identifies which required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
