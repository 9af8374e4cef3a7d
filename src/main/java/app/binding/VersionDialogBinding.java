/*
 * Binds the dialog_version layout to a LinearLayout root with three TextViews: the content and the
 * left and right buttons. Each path to an instance runs through bind, which looks up the three IDs
 * in order and throws on the first missing one before the private constructor is reached, so all
 * fields are set.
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

public final class VersionDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView versionContent;

    public final TextView versionLeftBtn;

    public final TextView versionRightBtn;

    public static VersionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * false is passed to the inflater so the parent contributes layout params without attaching;
     * addView then attaches only on request and needs a non-null parent.
     */
    public static VersionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_version, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private VersionDialogBinding(LinearLayout rootView, TextView versionContent, TextView versionLeftBtn,
            TextView versionRightBtn) {
        this.rootView = rootView;
        this.versionContent = versionContent;
        this.versionLeftBtn = versionLeftBtn;
        this.versionRightBtn = versionRightBtn;
    }

    /**
     * Checks go content, left, right; a layout with only versionContent fails on versionLeftBtn,
     * and the message is the fixed prefix followed by that ID's resource name from
     * getResourceName.
     */
    public static VersionDialogBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.versionContent;
        TextView versionContent = ViewBindings.findChildViewById(rootView, id);
        if (versionContent == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.versionLeftBtn;
        TextView versionLeftBtn = ViewBindings.findChildViewById(rootView, id);
        if (versionLeftBtn == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.versionRightBtn;
        TextView versionRightBtn = ViewBindings.findChildViewById(rootView, id);
        if (versionRightBtn == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new VersionDialogBinding((LinearLayout) rootView, versionContent, versionLeftBtn, versionRightBtn);
    }
}
