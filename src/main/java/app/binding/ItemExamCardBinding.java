/*
 * Binds an item layout holding a grid view and two text views, exposing them as fields. inflate
 * builds the layout, and bind resolves the three children by id in order. bind creates the binding
 * only when none is missing; otherwise it throws a NullPointerException naming the first missing
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;
import com.norrizo.view.MyGridView;

public final class ItemExamCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyGridView itemExamCardGridView;

    @NonNull
    public final TextView itemExamCardSectionName;

    @NonNull
    public final TextView itemExamCardTitle;

    private ItemExamCardBinding(@NonNull LinearLayout rootView,
            @NonNull MyGridView itemExamCardGridView, @NonNull TextView itemExamCardSectionName,
            @NonNull TextView itemExamCardTitle) {
        this.rootView = rootView;
        this.itemExamCardGridView = itemExamCardGridView;
        this.itemExamCardSectionName = itemExamCardSectionName;
        this.itemExamCardTitle = itemExamCardTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind; the three field views sit beneath it.
        return rootView;
    }

    @NonNull
    public static ItemExamCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView with a NullPointerException, after
     * inflation has already run.
     */
    @NonNull
    public static ItemExamCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bng_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is grid, section name, title. With the grid present and the section name
     * absent, the message names itemExamCardSectionName and the title is never looked up.
     */
    @NonNull
    public static ItemExamCardBinding bind(@NonNull View rootView) {
        // When a child view is missing, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.itemExamCardGridView;
            MyGridView itemExamCardGridView = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardGridView == null) {
                break missingId;
            }

            id = R.id.itemExamCardSectionName;
            TextView itemExamCardSectionName = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardSectionName == null) {
                break missingId;
            }

            id = R.id.itemExamCardTitle;
            TextView itemExamCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemExamCardTitle == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other type throws ClassCastException.
            return new ItemExamCardBinding((LinearLayout) rootView, itemExamCardGridView,
                    itemExamCardSectionName, itemExamCardTitle);
        }
        // Reached only through a break, with id still naming the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
