/*
 * Binds the dialog_end_exam layout, whose only required child is the endExamMessage text view
 * under a LinearLayout root. inflate hands the new tree to bind. bind either returns a binding
 * holding both views or throws a NullPointerException that names the missing ID.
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

public final class EndExamDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView endExamMessage;

    private EndExamDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView endExamMessage) {
        this.rootView = rootView;
        this.endExamMessage = endExamMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EndExamDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EndExamDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only supplies layout parameters. When attachToParent is
        // true the view is added afterwards, and the parent must not be null then.
        View root = inflater.inflate(R.layout.dialog_end_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EndExamDialogBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.endExamMessage;
            TextView endExamMessage = ViewBindings.findChildViewById(rootView, id);
            if (endExamMessage == null) {
                break missingId;
            }

            // By this point the one lookup has succeeded; the cast fails with ClassCastException
            // if the layout's root is not a LinearLayout.
            return new EndExamDialogBinding((LinearLayout) rootView, endExamMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
