/*
 * Holds typed references to the activity_country layout under a RelativeLayout root: a ListView, a
 * SideBar and a nested ToolbarBinding. Both inflate methods end in bind, which looks up the three
 * IDs in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norrizo.R;
import com.norrizo.utils.country.SideBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountryActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ListView countryListView;

    public final SideBar countrySidebar;

    /**
     * A nested binding built from the view found under R.id.tooBarLayout, not the view itself.
     */
    public final ToolbarBinding tooBarLayout;

    public static CountryActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CountryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout parameters; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private CountryActivityBinding(RelativeLayout rootView, ListView countryListView,
            SideBar countrySidebar, ToolbarBinding tooBarLayout) {
        this.rootView = rootView;
        this.countryListView = countryListView;
        this.countrySidebar = countrySidebar;
        this.tooBarLayout = tooBarLayout;
    }

    public static CountryActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.countryListView;
            ListView countryListView = ViewBindings.findChildViewById(rootView, id);
            if (countryListView == null) {
                break missingId;
            }

            id = R.id.countrySidebar;
            SideBar countrySidebar = ViewBindings.findChildViewById(rootView, id);
            if (countrySidebar == null) {
                break missingId;
            }

            id = R.id.tooBarLayout;
            // Looked up as a plain View because only its presence is checked here; the typed
            // wrapping comes next.
            View tooBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (tooBarLayout == null) {
                break missingId;
            }
            // The included view is passed to ToolbarBinding.bind, and only the resulting binding
            // is stored, not the raw view.
            ToolbarBinding binding_tooBarLayout = ToolbarBinding.bind(tooBarLayout);

            return new CountryActivityBinding((RelativeLayout) rootView, countryListView, countrySidebar,
                    binding_tooBarLayout);
        }
        // id still holds whichever of the three IDs failed; e.g. a layout lacking countrySidebar
        // leaves id at R.id.countrySidebar, because the ListView lookup before it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
