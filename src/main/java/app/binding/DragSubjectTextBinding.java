/*
 * Holds the views of the drag_subject_text_dyt layout, found once by ID so callers avoid repeated
 * lookups. inflate creates the tree and passes its root to bind. bind checks subjectView, title,
 * value and valueFlowLayout in that order, stops at the first one that is missing and reports its
 * resource name in a NullPointerException. A successful bind returns a binding whose fields all
 * point into the given root.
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

public final class DragSubjectTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout subjectView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout value;

    @NonNull
    public final RecyclerFlowLayout valueFlowLayout;

    private DragSubjectTextBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout subjectView, @NonNull TextView title,
            @NonNull LinearLayout value, @NonNull RecyclerFlowLayout valueFlowLayout) {
        this.rootView = rootView;
        this.subjectView = subjectView;
        this.title = title;
        this.value = value;
        this.valueFlowLayout = valueFlowLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DragSubjectTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DragSubjectTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the root the parent's layout
        // parameters. Attaching, when requested, happens in the next step, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.drag_subject_text_dyt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DragSubjectTextBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below;
        // reaching the return means all four views were found.
        missingId: {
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

            id = R.id.valueFlowLayout;
            RecyclerFlowLayout valueFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (valueFlowLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since findChildViewById never matches it. A
            // root that is not a LinearLayout raises ClassCastException here, after all the
            // lookups have succeeded.
            return new DragSubjectTextBinding((LinearLayout) rootView, subjectView, title, value,
                    valueFlowLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
