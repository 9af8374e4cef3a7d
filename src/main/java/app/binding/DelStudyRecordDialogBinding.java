/*
 * Inflates or wraps the dialog_del_study_record layout and holds typed references to its title,
 * two text buttons, a check box and the check box's row. Both inflate overloads end in bind, which
 * looks up the five required children by id in a fixed order and builds the object only once all
 * are found. The first missing view aborts with a NullPointerException naming its resource, and
 * the final fields keep the views it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class DelStudyRecordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDelStudyRecordBtn1;

  @NonNull
  public final TextView dialogDelStudyRecordBtn2;

  @NonNull
  public final CheckBox dialogDelStudyRecordCheckBox;

  @NonNull
  public final LinearLayout dialogDelStudyRecordCheckBoxLayout;

  @NonNull
  public final TextView dialogDelStudyRecordTitle;

  /**
   * Private, so the only way in is bind, which passes each view here only after checking that it
   * is non-null.
   */
  private DelStudyRecordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDelStudyRecordBtn1, @NonNull TextView dialogDelStudyRecordBtn2,
      @NonNull CheckBox dialogDelStudyRecordCheckBox,
      @NonNull LinearLayout dialogDelStudyRecordCheckBoxLayout,
      @NonNull TextView dialogDelStudyRecordTitle) {
    this.rootView = rootView;
    this.dialogDelStudyRecordBtn1 = dialogDelStudyRecordBtn1;
    this.dialogDelStudyRecordBtn2 = dialogDelStudyRecordBtn2;
    this.dialogDelStudyRecordCheckBox = dialogDelStudyRecordCheckBox;
    this.dialogDelStudyRecordCheckBoxLayout = dialogDelStudyRecordCheckBoxLayout;
    this.dialogDelStudyRecordTitle = dialogDelStudyRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelStudyRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back unattached and gets no layout params from
    // a container; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelStudyRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params here
    // and the explicit addView below does the attaching; parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.dialog_del_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelStudyRecordDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, so reaching the
    // return means all five views were found; with Btn1 present but Btn2 absent, the break happens
    // with id equal to R.id.dialogDelStudyRecordBtn2, and that name is reported.
    missingId: {
      id = R.id.dialogDelStudyRecordBtn1;
      TextView dialogDelStudyRecordBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelStudyRecordBtn1 == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordBtn2;
      TextView dialogDelStudyRecordBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelStudyRecordBtn2 == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordCheckBox;
      CheckBox dialogDelStudyRecordCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelStudyRecordCheckBox == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordCheckBoxLayout;
      LinearLayout dialogDelStudyRecordCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelStudyRecordCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.dialogDelStudyRecordTitle;
      TextView dialogDelStudyRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDelStudyRecordTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new DelStudyRecordDialogBinding((LinearLayout) rootView, dialogDelStudyRecordBtn1,
          dialogDelStudyRecordBtn2, dialogDelStudyRecordCheckBox,
          dialogDelStudyRecordCheckBoxLayout, dialogDelStudyRecordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
