/*
 * Binds the activity_del_account layout: seven child views, namely the avatar, delete button,
 * scroll view, tips text, item list, notice text and toolbar, are looked up once and held in final
 * fields next to the LinearLayout root. Either inflate overload produces the view tree and then
 * calls bind, which does every lookup and builds the object through the private constructor, so
 * callers get either a fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.CircleImageView;

public final class DelAccountActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CircleImageView avatarDel;

    public final TextView delAccountBtn;

    public final NestedScrollView delAccountScrollView;

    public final TextView delAccountTips;

    public final LinearLayout itemsLayout;

    public final TextView notifyView;

    /**
     * Holds a nested binding rather than a raw view: the toolbar subtree is wrapped by
     * ToolbarBinding.bind during bind, so its inner views are reached through this field.
     */
    public final ToolbarBinding tooBarLayout;

    public static DelAccountActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached (false) and only then added when attachToParent is true,
     * which lets parent provide LayoutParams without attaching twice; a null parent with
     * attachToParent true fails at addView.
     */
    public static DelAccountActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_del_account, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private DelAccountActivityBinding(LinearLayout rootView, CircleImageView avatarDel, TextView delAccountBtn,
            NestedScrollView delAccountScrollView, TextView delAccountTips, LinearLayout itemsLayout,
            TextView notifyView, ToolbarBinding tooBarLayout) {
        this.rootView = rootView;
        this.avatarDel = avatarDel;
        this.delAccountBtn = delAccountBtn;
        this.delAccountScrollView = delAccountScrollView;
        this.delAccountTips = delAccountTips;
        this.itemsLayout = itemsLayout;
        this.notifyView = notifyView;
        this.tooBarLayout = tooBarLayout;
    }

    /**
     * Lookups run in field order, and the first ID not found under rootView aborts with a
     * NullPointerException naming that ID's resource name; for example, a layout lacking
     * delAccountTips fails after three successful lookups. rootView must itself be a LinearLayout
     * or the final cast throws ClassCastException.
     */
    public static DelAccountActivityBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.avatarDel;
        CircleImageView avatarDel = ViewBindings.findChildViewById(rootView, id);
        if (avatarDel == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.delAccountBtn;
        TextView delAccountBtn = ViewBindings.findChildViewById(rootView, id);
        if (delAccountBtn == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.delAccountScrollView;
        NestedScrollView delAccountScrollView = ViewBindings.findChildViewById(rootView, id);
        if (delAccountScrollView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.delAccountTips;
        TextView delAccountTips = ViewBindings.findChildViewById(rootView, id);
        if (delAccountTips == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.itemsLayout;
        LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
        if (itemsLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.notifyView;
        TextView notifyView = ViewBindings.findChildViewById(rootView, id);
        if (notifyView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tooBarLayout;
        // Kept as a plain View because only its presence is checked here; the typed access comes
        // from ToolbarBinding.bind in the return statement, after all seven checks pass.
        View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (tooBarLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DelAccountActivityBinding((LinearLayout) rootView, avatarDel, delAccountBtn, delAccountScrollView, delAccountTips, itemsLayout, notifyView, ToolbarBinding.bind(tooBarLayout));
    }
}
