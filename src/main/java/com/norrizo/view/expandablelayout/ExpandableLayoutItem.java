/*
 * Stacks a header container above a content container, each filled from an optional layout
 * resource named in XML. The content starts GONE, so the item first appears closed and takes no
 * space for it. A tap on the header flips the content's visibility and then calls the listener, if
 * there is one, with this item. Open or closed is read from the content's visibility rather than
 * kept apart, so code that sets that visibility through getContentLayout changes what the next tap
 * does.
 */
package com.norrizo.view.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norrizo.R;

/**
 * A header above a content area that starts closed, each inflated from the layout named by
 * el_headerLayout and el_contentLayout. Tapping the header opens or closes the content and tells
 * the listener.
 */
public class ExpandableLayoutItem extends LinearLayout {

    public interface ItemStatusListener {
        void onExpanded(ExpandableLayoutItem view);

        void onCollapsed(ExpandableLayoutItem view);
    }

    private final FrameLayout headerLayout;
    private final FrameLayout contentLayout;
    private ItemStatusListener itemChangeStatusListener;

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerLayout = new FrameLayout(context);
        contentLayout = new FrameLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        // 0 means no layout was given, and the container then stays empty.
        int header = a.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, 0);
        int content = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, 0);
        // Recycled before inflating, as the two ids are all that is needed from it.
        a.recycle();
        if (header != 0) LayoutInflater.from(context).inflate(header, headerLayout, true);
        if (content != 0) LayoutInflater.from(context).inflate(content, contentLayout, true);
        contentLayout.setVisibility(GONE);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLayout.setOnClickListener(v -> toggle());
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public ItemStatusListener getItemChangeStatusListener() {
        return itemChangeStatusListener;
    }

    public void setItemChangeStatusListener(ItemStatusListener listener) {
        itemChangeStatusListener = listener;
    }

    private void toggle() {
        // Anything but VISIBLE, INVISIBLE included, counts as closed, so the tap opens it.
        boolean open = contentLayout.getVisibility() != VISIBLE;
        contentLayout.setVisibility(open ? VISIBLE : GONE);
        // Without a listener the visibility still changes.
        if (itemChangeStatusListener == null) return;
        if (open) itemChangeStatusListener.onExpanded(this);
        else itemChangeStatusListener.onCollapsed(this);
    }
}
