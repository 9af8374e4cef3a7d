// Stand-in for nukc LoadMoreWrapper (not served by any registry): wraps a RecyclerView adapter with a footer row;
// when the footer comes into view while loading more is enabled, the listener is asked to load the next page.
package com.github.nukc.LoadMoreWrapper;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreWrapper {
    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    @SuppressWarnings("unchecked")
    public static LoadMoreWrapper with(RecyclerView.Adapter<?> adapter) {
        return new LoadMoreWrapper((RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter);
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.listener = listener;
        return this;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        adapter.enabled.setLoadMoreEnabled(enabled);
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
