/*
 * Binds the dialog_message_simple layout: a LinearLayout root holding a content TextView and an OK
 * TextView, exposed as final fields. Objects come only from bind, either directly or via inflate,
 * and bind checks both IDs before the constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrizo.R;

public final class MessageSimpleDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView msgSimpleContent;

    public final TextView msgSimpleOk;

    public static MessageSimpleDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches with addView only when asked; with attachToParent true,
     * parent must not be null.
     */
    public static MessageSimpleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_message_simple, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private MessageSimpleDialogBinding(LinearLayout rootView, TextView msgSimpleContent, TextView msgSimpleOk) {
        this.rootView = rootView;
        this.msgSimpleContent = msgSimpleContent;
        this.msgSimpleOk = msgSimpleOk;
    }

    /**
     * msgSimpleContent is resolved before msgSimpleOk, so when both are absent the exception names
     * msgSimpleContent. The root must be a LinearLayout, else the cast on return throws
     * ClassCastException.
     */
    public static MessageSimpleDialogBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.msgSimpleContent;
        TextView msgSimpleContent = ViewBindings.findChildViewById(rootView, id);
        if (msgSimpleContent == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.msgSimpleOk;
        TextView msgSimpleOk = ViewBindings.findChildViewById(rootView, id);
        if (msgSimpleOk == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MessageSimpleDialogBinding((LinearLayout) rootView, msgSimpleContent, msgSimpleOk);
    }
}
