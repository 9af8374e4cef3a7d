/*
 * Holds the MyGridView and MyListView of the adapter_template_dyt layout under a LinearLayout
 * root. inflate builds the tree, and bind looks up dytGridView and then dytListView, throwing
 * NullPointerException with the resource name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrizo.R;
import com.norrizo.view.MyGridView;
import com.norrizo.view.MyListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateDytBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MyGridView dytGridView;

    public final MyListView dytListView;

    public static TemplateDytBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static TemplateDytBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_template_dyt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private TemplateDytBinding(LinearLayout rootView, MyGridView dytGridView,
            MyListView dytListView) {
        this.rootView = rootView;
        this.dytGridView = dytGridView;
        this.dytListView = dytListView;
    }

    public static TemplateDytBinding bind(View rootView) {
        int id;
        // If dytGridView is missing, the list view is never searched for and the message names
        // R.id.dytGridView.
        missingId: {
            id = R.id.dytGridView;
            MyGridView dytGridView = ViewBindings.findChildViewById(rootView, id);
            if (dytGridView == null) {
                break missingId;
            }

            id = R.id.dytListView;
            MyListView dytListView = ViewBindings.findChildViewById(rootView, id);
            if (dytListView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new TemplateDytBinding((LinearLayout) rootView, dytGridView, dytListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
