/*
 * Inflates the dialog_card_result layout or wraps an already inflated one, and exposes its
 * RelativeLayout root and the cardStart TextView as fields. Both inflate paths end in bind, which
 * looks the child up by ID and throws if it is absent, so a returned object never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class CardResultDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView cardStart;

    public static CardResultDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and adds the view afterwards, so a given parent still
     * supplies layout params; passing true with a null parent throws at addView.
     */
    public static CardResultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_card_result, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private CardResultDialogBinding(RelativeLayout rootView, TextView cardStart) {
        this.rootView = rootView;
        this.cardStart = cardStart;
    }

    public static CardResultDialogBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.cardStart;
        TextView cardStart = ViewBindings.findChildViewById(rootView, id);
        if (cardStart == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardResultDialogBinding((RelativeLayout) rootView, cardStart);
    }
}
