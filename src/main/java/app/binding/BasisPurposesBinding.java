/*
 * Wraps the views of the activity_basis_purposes layout: inflate builds the view tree and passes
 * its root to bind, which resolves each required child by ID into final fields and wraps the
 * included toolbar in its own ToolbarClearBinding. The resulting object only holds references, so
 * callers read the public fields once inflate or bind returns. A missing view stops binding with a
 * NullPointerException that names the resource.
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

public final class BasisPurposesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout contentRootLayout;

    @NonNull
    public final TextView nextAction;

    @NonNull
    public final TextView titleMessageView;

    @NonNull
    public final ToolbarClearBinding tooBarLayout;

    private BasisPurposesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout contentRootLayout, @NonNull TextView nextAction,
            @NonNull TextView titleMessageView, @NonNull ToolbarClearBinding tooBarLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.contentRootLayout = contentRootLayout;
        this.nextAction = nextAction;
        this.titleMessageView = titleMessageView;
        this.tooBarLayout = tooBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasisPurposesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no parent layout parameters and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasisPurposesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so that its layout parameters apply to the
        // root. Attaching is left false here and done explicitly below, so when attachToParent is
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_basis_purposes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasisPurposesBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView and never matches rootView itself, so
            // this view is taken by casting the root. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout contentRootLayout = (LinearLayout) rootView;

            id = R.id.nextAction;
            TextView nextAction = ViewBindings.findChildViewById(rootView, id);
            if (nextAction == null) {
                break missingId;
            }

            id = R.id.titleMessageView;
            TextView titleMessageView = ViewBindings.findChildViewById(rootView, id);
            if (titleMessageView == null) {
                break missingId;
            }

            id = R.id.tooBarLayout;
            View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (tooBarLayout == null) {
                break missingId;
            }
            // The nested bind receives the root of the included toolbar and resolves that layout's
            // own views.
            ToolbarClearBinding binding_tooBarLayout = ToolbarClearBinding.bind(tooBarLayout);

            return new BasisPurposesBinding((LinearLayout) rootView, contentLayout,
                    contentRootLayout, nextAction, titleMessageView, binding_tooBarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
