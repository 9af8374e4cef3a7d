/*
 * Binds the dialog_refund_rule layout, exposing its LinearLayout root twice (as the root and as
 * llContent) plus the tvTitle text view. Only tv_title is looked up, so it is the only ID that
 * bind can report as missing.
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

public final class RefundRuleDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView, taken in bind by casting the root rather than by an ID
     * lookup.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTitle;

    private RefundRuleDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefundRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefundRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false only applies its layout parameters. When
        // attachToParent is true the root is added next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_refund_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefundRuleDialogBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Taken before any lookup and without setting id. id is still definitely assigned on
            // every break, since the only break follows the tv_title assignment. A root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RefundRuleDialogBinding((LinearLayout) rootView, llContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
