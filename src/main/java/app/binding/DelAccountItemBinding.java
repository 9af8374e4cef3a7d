/*
 * Holds the two TextViews of the del_account_item layout under a LinearLayout root. inflate
 * creates the tree, and bind looks up itemLabel and then itemText, throwing on the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DelAccountItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemLabel;

    public final TextView itemText;

    public static DelAccountItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the returned root carries layout parameters from parent but is
     * not added to it, so adding it is left to the caller.
     */
    public static DelAccountItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.del_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DelAccountItemBinding(LinearLayout rootView, TextView itemLabel,
            TextView itemText) {
        this.rootView = rootView;
        this.itemLabel = itemLabel;
        this.itemText = itemText;
    }

    public static DelAccountItemBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it naming the missing view; if
        // only itemText is absent, the message names R.id.itemText.
        missingId: {
            id = R.id.itemLabel;
            TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemLabel == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // The cast requires the layout's outermost view to be a LinearLayout; any other root
            // throws ClassCastException here.
            return new DelAccountItemBinding((LinearLayout) rootView, itemLabel, itemText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
