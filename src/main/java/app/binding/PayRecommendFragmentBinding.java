/*
 * Binds the fragment_pay_recommend layout to a RelativeLayout root and one ImageView, img. Either
 * inflate overload builds the tree and hands it to bind, which also works on an existing view and
 * throws unless a child with the img ID exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class PayRecommendFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView img;

    public static PayRecommendFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayRecommendFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_recommend, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private PayRecommendFragmentBinding(RelativeLayout rootView, ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    /**
     * The lookup searches below rootView, and the returned cast requires rootView to be a
     * RelativeLayout, otherwise a ClassCastException follows the successful lookup.
     */
    public static PayRecommendFragmentBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.img;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PayRecommendFragmentBinding((RelativeLayout) rootView, img);
    }
}
