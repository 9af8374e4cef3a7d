/*
 * Holds the two TextViews and the ImageView of the adapter_max_difference layout under a
 * LinearLayout root. Every path goes through bind, which looks up contentView, imageView and
 * titleView in that order and throws NullPointerException naming the first one absent.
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

public final class MaxDifferenceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView contentView;

    public final ImageView imageView;

    public final TextView titleView;

    /**
     * Inflates without a parent, so the root has no layout parameters from a container until the
     * caller attaches it.
     */
    public static MaxDifferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MaxDifferenceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_max_difference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private MaxDifferenceBinding(LinearLayout rootView, TextView contentView,
            ImageView imageView, TextView titleView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public static MaxDifferenceBinding bind(View rootView) {
        int id;
        // The labeled block lets one shared throw serve all three lookups; break skips the return
        // and carries the failing ID out in id.
        missingId: {
            id = R.id.contentView;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast ties this binding to layouts whose outer view is a LinearLayout.
            return new MaxDifferenceBinding((LinearLayout) rootView, contentView, imageView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
