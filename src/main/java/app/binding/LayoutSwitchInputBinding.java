/*
 * Gives typed access to the views of the layout_switch_input layout, a row that pairs an
 * input-type icon and name with a photo area holding an image, an add control and a delete
 * control. inflate builds the tree, bind finds eight children by ID and reuses the root for the
 * ninth field, and the private constructor stores them. If any child is missing, bind throws
 * instead of returning a partial binding. The fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class LayoutSwitchInputBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inputPhoto;

  @NonNull
  public final LinearLayout inputPhotoAdd;

  @NonNull
  public final RelativeLayout inputPhotoContent;

  @NonNull
  public final ImageView inputPhotoDelete;

  @NonNull
  public final RelativeLayout inputPhotoLayout;

  @NonNull
  public final ImageView inputTypeIcon;

  @NonNull
  public final LinearLayout inputTypeLayout;

  @NonNull
  public final TextView inputTypeName;

  /**
   * Refers to the same object as rootView and getRoot(), because bind takes it from the root
   * itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutSwitchInput;

  /**
   * Reached only from bind once all eight lookups have succeeded, so no argument is null.
   */
  private LayoutSwitchInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView inputPhoto,
      @NonNull LinearLayout inputPhotoAdd, @NonNull RelativeLayout inputPhotoContent,
      @NonNull ImageView inputPhotoDelete, @NonNull RelativeLayout inputPhotoLayout,
      @NonNull ImageView inputTypeIcon, @NonNull LinearLayout inputTypeLayout,
      @NonNull TextView inputTypeName, @NonNull LinearLayout layoutSwitchInput) {
    this.rootView = rootView;
    this.inputPhoto = inputPhoto;
    this.inputPhotoAdd = inputPhotoAdd;
    this.inputPhotoContent = inputPhotoContent;
    this.inputPhotoDelete = inputPhotoDelete;
    this.inputPhotoLayout = inputPhotoLayout;
    this.inputTypeIcon = inputTypeIcon;
    this.inputTypeLayout = inputTypeLayout;
    this.inputTypeName = inputTypeName;
    this.layoutSwitchInput = layoutSwitchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to size the layout parameters; inflating with true would return parent
    // rather than the layout's root, which bind requires.
    View root = inflater.inflate(R.layout.layout_switch_input, parent, false);
    // A null parent combined with true makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchInputBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // A break jumps past the return with id still set to the ID that failed. Lookups stop at the
    // first miss, in field order. For example, if inputPhoto and inputPhotoAdd are found but
    // inputPhotoContent is not, the message names inputPhotoContent and the remaining IDs go
    // unchecked.
    missingId: {
      id = R.id.inputPhoto;
      ImageView inputPhoto = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoto == null) {
        break missingId;
      }

      id = R.id.inputPhotoAdd;
      LinearLayout inputPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (inputPhotoAdd == null) {
        break missingId;
      }

      id = R.id.inputPhotoContent;
      RelativeLayout inputPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (inputPhotoContent == null) {
        break missingId;
      }

      id = R.id.inputPhotoDelete;
      ImageView inputPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (inputPhotoDelete == null) {
        break missingId;
      }

      id = R.id.inputPhotoLayout;
      RelativeLayout inputPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPhotoLayout == null) {
        break missingId;
      }

      id = R.id.inputTypeIcon;
      ImageView inputTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeIcon == null) {
        break missingId;
      }

      id = R.id.inputTypeLayout;
      LinearLayout inputTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeLayout == null) {
        break missingId;
      }

      id = R.id.inputTypeName;
      TextView inputTypeName = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeName == null) {
        break missingId;
      }

      // No search and no failure case here: the root itself fills this field.
      LinearLayout layoutSwitchInput = (LinearLayout) rootView;

      return new LayoutSwitchInputBinding((LinearLayout) rootView, inputPhoto, inputPhotoAdd,
          inputPhotoContent, inputPhotoDelete, inputPhotoLayout, inputTypeIcon, inputTypeLayout,
          inputTypeName, layoutSwitchInput);
    }
    // Builds the readable resource name of the ID that failed for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
