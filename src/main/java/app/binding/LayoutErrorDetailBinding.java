/*
 * Binds a layout whose root LinearLayout holds a plain View, a TextView and a FrameLayout. bind
 * finds those three children by id, uses the root itself for the errorDetailLayout field, then
 * builds the binding. A missing child instead raises a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class LayoutErrorDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View alphaView;

    @NonNull
    public final TextView errorDetailCancel;

    /**
     * Refers to the same object as rootView, since bind fills it from the root rather than by a
     * lookup.
     */
    @NonNull
    public final LinearLayout errorDetailLayout;

    @NonNull
    public final FrameLayout errorDetailView;

    private LayoutErrorDetailBinding(@NonNull LinearLayout rootView, @NonNull View alphaView,
            @NonNull TextView errorDetailCancel, @NonNull LinearLayout errorDetailLayout,
            @NonNull FrameLayout errorDetailView) {
        this.rootView = rootView;
        this.alphaView = alphaView;
        this.errorDetailCancel = errorDetailCancel;
        this.errorDetailLayout = errorDetailLayout;
        this.errorDetailView = errorDetailView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the root afterward means bind runs on the same root
        // whether or not it was attached.
        View root = inflater.inflate(R.layout.layout_error_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run alphaView, errorDetailCancel, errorDetailView. The root step between them cannot
     * raise the missing-view error, so id is left unchanged there.
     */
    @NonNull
    public static LayoutErrorDetailBinding bind(@NonNull View rootView) {
        // When a child view is missing, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.alphaView;
            View alphaView = ViewBindings.findChildViewById(rootView, id);
            if (alphaView == null) {
                break missingId;
            }

            id = R.id.errorDetailCancel;
            TextView errorDetailCancel = ViewBindings.findChildViewById(rootView, id);
            if (errorDetailCancel == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a search. A root of another type throws
            // ClassCastException here, before errorDetailView is looked up.
            LinearLayout errorDetailLayout = (LinearLayout) rootView;

            id = R.id.errorDetailView;
            FrameLayout errorDetailView = ViewBindings.findChildViewById(rootView, id);
            if (errorDetailView == null) {
                break missingId;
            }

            // Both rootView and errorDetailLayout receive the same LinearLayout.
            return new LayoutErrorDetailBinding((LinearLayout) rootView, alphaView, errorDetailCancel, errorDetailLayout, errorDetailView);
        }
        // id names the first lookup that failed; an id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
