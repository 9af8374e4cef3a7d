/*
 * Wraps the adapter_max_session_type layout, keeping its LinearLayout root and the single
 * typeLabelView TextView. Inflation and binding are split: inflate builds the tree and delegates
 * to bind, which finds the label by ID and throws a NullPointerException naming the missing
 * resource if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MaxSessionTypeItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView typeLabelView;

    public static MaxSessionTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the inflater itself is always told not to
     * attach, so addView here is the only place the root gets attached.
     */
    public static MaxSessionTypeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_max_session_type, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private MaxSessionTypeItemBinding(LinearLayout rootView, TextView typeLabelView) {
        this.rootView = rootView;
        this.typeLabelView = typeLabelView;
    }

    public static MaxSessionTypeItemBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.typeLabelView;
        TextView typeLabelView = ViewBindings.findChildViewById(rootView, id);
        if (typeLabelView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MaxSessionTypeItemBinding((LinearLayout) rootView, typeLabelView);
    }
}
