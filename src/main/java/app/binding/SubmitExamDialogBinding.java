/*
 * Holds typed references to the seven views of the dialog_submit_exam layout under a LinearLayout
 * root: a plain View, an ImageView, a LinearLayout and four TextViews. Callers either inflate the
 * layout or bind an existing tree. bind looks up every ID in a fixed order and throws
 * NullPointerException naming the first one absent; otherwise it passes all seven views to the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubmitExamDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods without casting.
     */
    public final View dragView;

    public final ImageView submitConfirmIconView;

    public final TextView submitConfirmTextView;

    public final LinearLayout submitConfirmView;

    public final TextView submitExamCancel;

    public final TextView submitExamOK;

    public final TextView submitExamTitle;

    public static SubmitExamDialogBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment, so the root has no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static SubmitExamDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives layout parameters that match parent;
        // addView then attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_submit_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private SubmitExamDialogBinding(LinearLayout rootView, View dragView,
            ImageView submitConfirmIconView, TextView submitConfirmTextView,
            LinearLayout submitConfirmView, TextView submitExamCancel,
            TextView submitExamOK, TextView submitExamTitle) {
        this.rootView = rootView;
        this.dragView = dragView;
        this.submitConfirmIconView = submitConfirmIconView;
        this.submitConfirmTextView = submitConfirmTextView;
        this.submitConfirmView = submitConfirmView;
        this.submitExamCancel = submitExamCancel;
        this.submitExamOK = submitExamOK;
        this.submitExamTitle = submitExamTitle;
    }

    public static SubmitExamDialogBinding bind(View rootView) {
        int id;
        // Seven lookups share this block, and each sets id before searching, so at a break id
        // holds the ID that came back null; e.g. a layout missing submitExamOK passes the first
        // five checks, reports R.id.submitExamOK and never reaches submitExamTitle.
        missingId: {
            id = R.id.dragView;
            View dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.submitConfirmIconView;
            ImageView submitConfirmIconView = ViewBindings.findChildViewById(rootView, id);
            if (submitConfirmIconView == null) {
                break missingId;
            }

            id = R.id.submitConfirmTextView;
            TextView submitConfirmTextView = ViewBindings.findChildViewById(rootView, id);
            if (submitConfirmTextView == null) {
                break missingId;
            }

            id = R.id.submitConfirmView;
            LinearLayout submitConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (submitConfirmView == null) {
                break missingId;
            }

            id = R.id.submitExamCancel;
            TextView submitExamCancel = ViewBindings.findChildViewById(rootView, id);
            if (submitExamCancel == null) {
                break missingId;
            }

            id = R.id.submitExamOK;
            TextView submitExamOK = ViewBindings.findChildViewById(rootView, id);
            if (submitExamOK == null) {
                break missingId;
            }

            id = R.id.submitExamTitle;
            TextView submitExamTitle = ViewBindings.findChildViewById(rootView, id);
            if (submitExamTitle == null) {
                break missingId;
            }

            // All seven views were found; the cast now requires rootView itself to be a
            // LinearLayout.
            return new SubmitExamDialogBinding((LinearLayout) rootView, dragView, submitConfirmIconView,
                    submitConfirmTextView, submitConfirmView, submitExamCancel, submitExamOK, submitExamTitle);
        }
        // getResourceName gives the readable name of the failing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
