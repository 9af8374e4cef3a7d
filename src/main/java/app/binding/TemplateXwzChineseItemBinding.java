/*
 * Wraps the adapter_template_xwz_chinese layout, holding its LinearLayout root and a single
 * TagFlowLayout under the ID xwzChineselowLayout. inflate produces the tree and calls bind, which
 * requires that ID below the root and throws a NullPointerException naming it when absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.flowlayout.TagFlowLayout;

public final class TemplateXwzChineseItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TagFlowLayout xwzChineselowLayout;

    public static TemplateXwzChineseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root to parent only if attachToParent is true, which
     * then requires a non-null parent.
     */
    public static TemplateXwzChineseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_template_xwz_chinese, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private TemplateXwzChineseItemBinding(LinearLayout rootView, TagFlowLayout xwzChineselowLayout) {
        this.rootView = rootView;
        this.xwzChineselowLayout = xwzChineselowLayout;
    }

    /**
     * A ClassCastException arises instead of the missing-view error if the ID exists but is not a
     * TagFlowLayout, or if rootView is not a LinearLayout.
     */
    public static TemplateXwzChineseItemBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.xwzChineselowLayout;
        TagFlowLayout xwzChineselowLayout = ViewBindings.findChildViewById(rootView, id);
        if (xwzChineselowLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TemplateXwzChineseItemBinding((LinearLayout) rootView, xwzChineselowLayout);
    }
}
