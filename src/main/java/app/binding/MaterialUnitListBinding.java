/*
 * Binds the f_material_unit_list layout, whose LinearLayout root must contain a RecyclerView with
 * the ID recyclerView. inflate creates the tree and calls bind. bind returns a binding with both
 * references or throws a NullPointerException naming recyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MaterialUnitListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the root by findChildViewById, so it may sit at any depth below the root but
     * cannot be the root itself.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private MaterialUnitListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialUnitListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so the inflater returns this layout's root rather than the parent.
        // Attaching happens afterwards when requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.f_material_unit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialUnitListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The single lookup has passed; only the root cast can still fail.
            return new MaterialUnitListBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
