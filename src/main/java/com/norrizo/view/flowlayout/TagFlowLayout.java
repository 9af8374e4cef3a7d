package com.norrizo.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose children come from a FlowAdapter: one view per item, rebuilt whenever the
 * adapter reports a change through notifyDataChanged.
 */
public class TagFlowLayout extends FlowLayout implements FlowAdapter.OnDataChangedListener {

    private FlowAdapter<?> adapter;
    private int itemMargin = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    @Override
    public void onDataChanged() {
        removeAllViews();
        addViews(adapter);
    }

    /** Sets a margin of dp on every side of each item, for the items there now and later. */
    public void setItemMargin(float dp) {
        itemMargin = Math.round(dp * getResources().getDisplayMetrics().density);
        if (adapter != null) onDataChanged();
    }

    private <T> void addViews(FlowAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            addView(view);
            if (itemMargin >= 0) {
                ((MarginLayoutParams) view.getLayoutParams()).setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            }
        }
    }
}
