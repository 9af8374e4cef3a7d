// Stand-in for nukc LoadMoreWrapper (not served by any registry): wraps a RecyclerView adapter with a footer row;
// when the footer comes into view while loading more is enabled, the listener is asked to load the next page.
package com.github.nukc.LoadMoreWrapper;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    public class Enabled {
        private boolean loadMoreEnabled = true;

        public void setLoadMoreEnabled(boolean enabled) {
            boolean changed = loadMoreEnabled != enabled;
            loadMoreEnabled = enabled;
            if (changed) notifyDataSetChanged();
        }
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    final Enabled enabled = new Enabled();
    OnLoadMoreListener listener;

    LoadMoreAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (enabled.loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) return inner.onCreateViewHolder(parent, viewType);
        // The footer is a bare ProgressBar, while the nukc library inflates its own footer layout
        // and can also swap in no-more and load-failed views.
        ProgressBar footer = new ProgressBar(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
        } else if (listener != null) {
            holder.itemView.post(() -> {
                if (enabled.loadMoreEnabled) listener.onLoadMore(enabled);
            });
        }
    }
}
