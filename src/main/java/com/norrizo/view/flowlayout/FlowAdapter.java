/*
 * Wraps a list of items for a flow layout: the count is null-safe, and subclasses build one view
 * per item through getView. notifyDataChanged forwards to the single listener set through the
 * package-private setter, and does nothing until one is set.
 */
package com.norrizo.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class FlowAdapter<T> {

    private HashSet attachedViews = new HashSet();
    /**
     * Holds one listener at a time; a later setOnDataChangedListener call replaces the earlier
     * one.
     */
    private OnDataChangedListener listener;

    private List<T> items;

    public FlowAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The position must lie in 0..getCount()-1.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T item);

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    interface OnDataChangedListener {
        void onDataChanged();
    }
}
