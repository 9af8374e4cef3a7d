/*
 * Binds the layout_essay_buy_tips layout, exposing the aiMessageView container and the aiTagView
 * image under its LinearLayout root. Callers either inflate a fresh tree or pass an existing root
 * to bind, and both routes end in bind. bind looks up aiMessageView and then aiTagView, and fails
 * at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class EssayBuyTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aiMessageView;

    @NonNull
    public final ImageView aiTagView;

    private EssayBuyTipsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aiMessageView, @NonNull ImageView aiTagView) {
        this.rootView = rootView;
        this.aiMessageView = aiMessageView;
        this.aiTagView = aiTagView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EssayBuyTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EssayBuyTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only shapes the root's layout parameters here; the root is
        // added to it in the next step, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_essay_buy_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EssayBuyTipsBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.aiMessageView;
            LinearLayout aiMessageView = ViewBindings.findChildViewById(rootView, id);
            if (aiMessageView == null) {
                break missingId;
            }

            id = R.id.aiTagView;
            ImageView aiTagView = ViewBindings.findChildViewById(rootView, id);
            if (aiTagView == null) {
                break missingId;
            }

            return new EssayBuyTipsBinding((LinearLayout) rootView, aiMessageView, aiTagView);
        }
        // Reached only through a break, with id holding the lookup that failed; getResourceName
        // turns that ID into the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
