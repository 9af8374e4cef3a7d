/*
 * Holds typed references to the adapter_qa_chat_tips layout under a LinearLayout root: two
 * TextViews and a LinearLayout, qaChatItemView. Both inflate methods feed bind, which checks the
 * three IDs in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrizo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QaChatTipsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView qaChatContentView;

    /**
     * Same type as the root, but reached through R.id.qaChatItemView rather than through getRoot.
     */
    public final LinearLayout qaChatItemView;

    public final TextView qaChatTitleView;

    public static QaChatTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only to derive layout parameters; addView does the attaching,
     * and parent must not be null if attachToParent is true.
     */
    public static QaChatTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_qa_chat_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private QaChatTipsBinding(LinearLayout rootView, TextView qaChatContentView,
            LinearLayout qaChatItemView, TextView qaChatTitleView) {
        this.rootView = rootView;
        this.qaChatContentView = qaChatContentView;
        this.qaChatItemView = qaChatItemView;
        this.qaChatTitleView = qaChatTitleView;
    }

    public static QaChatTipsBinding bind(View rootView) {
        int id;
        // Checks run qaChatContentView, then qaChatItemView, then qaChatTitleView; if the last two
        // are both absent, only qaChatItemView is named, since the break comes before the title
        // lookup.
        missingId: {
            id = R.id.qaChatContentView;
            TextView qaChatContentView = ViewBindings.findChildViewById(rootView, id);
            if (qaChatContentView == null) {
                break missingId;
            }

            id = R.id.qaChatItemView;
            LinearLayout qaChatItemView = ViewBindings.findChildViewById(rootView, id);
            if (qaChatItemView == null) {
                break missingId;
            }

            id = R.id.qaChatTitleView;
            TextView qaChatTitleView = ViewBindings.findChildViewById(rootView, id);
            if (qaChatTitleView == null) {
                break missingId;
            }

            return new QaChatTipsBinding((LinearLayout) rootView, qaChatContentView, qaChatItemView, qaChatTitleView);
        }
        // Reached only through a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
