/*
 * Wraps the adapter_gift layout in an object whose final fields point at its LinearLayout root,
 * three TextViews (content, title, type) and two ImageViews (icon, lock). Callers inflate through
 * either inflate overload or pass an existing root to bind; every path resolves the five child
 * views by ID in bind and throws if one is absent, so all fields are non-null once construction
 * succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class GiftItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView content;

    public final ImageView icon;

    public final ImageView lock;

    public final TextView title;

    public final TextView type;

    public static GiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and then calling addView keeps layout params from parent
     * while still allowing a detached result; attachToParent true needs a non-null parent.
     */
    public static GiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_gift, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private so instances come only from bind, which guarantees the lookups and checks ran first.
     */
    private GiftItemBinding(LinearLayout rootView, TextView content, ImageView icon, ImageView lock,

            TextView title, TextView type) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.lock = lock;
        this.title = title;
        this.type = type;
    }

    /**
     * IDs are checked in the order content, icon, lock, title, type; if lock is missing, content
     * and icon are found, then the exception message ends with lock's full resource name. A root
     * that is not a LinearLayout passes every lookup but fails the cast on return.
     */
    public static GiftItemBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.lock;
        ImageView lock = ViewBindings.findChildViewById(rootView, id);
        if (lock == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.type;
        TextView type = ViewBindings.findChildViewById(rootView, id);
        if (type == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new GiftItemBinding((LinearLayout) rootView, content, icon, lock, title, type);
    }
}
