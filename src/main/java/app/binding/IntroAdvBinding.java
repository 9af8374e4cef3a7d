/*
 * Binds an inflated layout with a LinearLayout root holding a MyListView and a TextView title,
 * exposing both as final fields. inflate delegates to bind, which looks up both ids in turn and
 * throws with the resource name of the first one that is absent.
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
import com.norrizo.view.MyListView;

final public class IntroAdvBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyListView listViewAdv;

    @NonNull
    public final TextView titleAdv;

    @NonNull
    public static IntroAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static IntroAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. Attaching happens
        // afterward and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_intro_adv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private IntroAdvBinding(@NonNull LinearLayout rootView, @NonNull MyListView listViewAdv, @NonNull TextView titleAdv) {
        this.rootView = rootView;
        this.listViewAdv = listViewAdv;
        this.titleAdv = titleAdv;
    }

    @NonNull
    public static IntroAdvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listViewAdv;
            // The result must be a MyListView or a subclass, otherwise this assignment throws
            // ClassCastException.
            MyListView listViewAdv = ViewBindings.findChildViewById(rootView, id);
            if (listViewAdv == null) {
                break missingId;
            }

            id = R.id.titleAdv;
            TextView titleAdv = ViewBindings.findChildViewById(rootView, id);
            if (titleAdv == null) {
                break missingId;
            }

            // Runs only after both lookups succeed, and the root must be a LinearLayout for this
            // cast to pass.
            return new IntroAdvBinding((LinearLayout) rootView, listViewAdv, titleAdv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
