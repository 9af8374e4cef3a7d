/*
 * Holds typed references to the dialog_language_tran layout under a LinearLayout root: an
 * ImageView, a ListView and a SideBar. inflate builds the tree and passes it to bind. bind checks
 * the three IDs in order, reports the first one missing by its resource name, and otherwise
 * returns an instance whose fields stay fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norrizo.R;
import com.norrizo.utils.country.SideBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageTranDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView iconBackLanguageTran;

    public final ListView languageTranListView;

    public final SideBar languageTranSidebar;

    public static LanguageTranDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent after inflation, so parent cannot
     * be null in that case.
     */
    public static LanguageTranDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_language_tran, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private LanguageTranDialogBinding(LinearLayout rootView, ImageView iconBackLanguageTran,
            ListView languageTranListView, SideBar languageTranSidebar) {
        this.rootView = rootView;
        this.iconBackLanguageTran = iconBackLanguageTran;
        this.languageTranListView = languageTranListView;
        this.languageTranSidebar = languageTranSidebar;
    }

    public static LanguageTranDialogBinding bind(View rootView) {
        int id;
        // Each failed lookup skips the return and goes to the throw below, with id left on the
        // failing ID; for instance, a missing languageTranListView stops the checks before the
        // SideBar is searched for.
        missingId: {
            id = R.id.iconBackLanguageTran;
            ImageView iconBackLanguageTran = ViewBindings.findChildViewById(rootView, id);
            if (iconBackLanguageTran == null) {
                break missingId;
            }

            id = R.id.languageTranListView;
            ListView languageTranListView = ViewBindings.findChildViewById(rootView, id);
            if (languageTranListView == null) {
                break missingId;
            }

            id = R.id.languageTranSidebar;
            SideBar languageTranSidebar = ViewBindings.findChildViewById(rootView, id);
            if (languageTranSidebar == null) {
                break missingId;
            }

            // Reached only after all three lookups found views; the root is cast to LinearLayout,
            // which throws ClassCastException for any other root type.
            return new LanguageTranDialogBinding((LinearLayout) rootView, iconBackLanguageTran, languageTranListView,
                    languageTranSidebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
