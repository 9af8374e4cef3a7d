/*
 * Wraps the external_payment_item layout, a FrameLayout root holding one ImageView, iconView. With
 * a single view to check, bind tests it directly instead of using a labeled block, but fails in
 * the same way when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExternalPaymentItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView iconView;

    public static ExternalPaymentItemBinding inflate(LayoutInflater inflater) {
        // Calls the three-argument form with a null parent, so no container layout parameters are
        // applied.
        return inflate(inflater, null, false);
    }

    public static ExternalPaymentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.external_payment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ExternalPaymentItemBinding(FrameLayout rootView, ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    public static ExternalPaymentItemBinding bind(View rootView) {
        int id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            // Converts the ID to its resource name so the exception text identifies iconView.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ExternalPaymentItemBinding((FrameLayout) rootView, iconView);
    }
}
