/*
 * Binds the adapter_report_circle layout, keeping its LinearLayout root plus four children: an
 * icon, a number TextView, an ItemProgressView from the app's own view package and a FrameLayout.
 * All creation paths meet in bind, which checks each ID in turn and only then builds the holder,
 * whose fields are final and so stay non-null for the object's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.ItemProgressView;

public final class ReportCircleItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView iconView;

    public final TextView reportItemNumView;

    /**
     * Stored as found; setting its progress is left to callers, since the binding calls nothing on
     * it.
     */
    public final ItemProgressView reportItemProgressView;

    public final FrameLayout reportItemView;

    public static ReportCircleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; attachToParent only decides whether addView runs afterwards,
     * and a null parent with true throws there.
     */
    public static ReportCircleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_report_circle, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ReportCircleItemBinding(LinearLayout rootView, ImageView iconView, TextView reportItemNumView,
            ItemProgressView reportItemProgressView, FrameLayout reportItemView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.reportItemNumView = reportItemNumView;
        this.reportItemProgressView = reportItemProgressView;
        this.reportItemView = reportItemView;
    }

    /**
     * The order of checks is icon, number, progress, container; a layout missing
     * reportItemProgressView gets past two lookups and then throws a NullPointerException with
     * that ID's resource name. Because each typed result comes from a generic lookup, a view with
     * the right ID but another class fails with ClassCastException instead.
     */
    public static ReportCircleItemBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.iconView;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.reportItemNumView;
        TextView reportItemNumView = ViewBindings.findChildViewById(rootView, id);
        if (reportItemNumView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.reportItemProgressView;
        ItemProgressView reportItemProgressView = ViewBindings.findChildViewById(rootView, id);
        if (reportItemProgressView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.reportItemView;
        FrameLayout reportItemView = ViewBindings.findChildViewById(rootView, id);
        if (reportItemView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ReportCircleItemBinding((LinearLayout) rootView, iconView, reportItemNumView, reportItemProgressView, reportItemView);
    }
}
