// Stand-in for the LoadMoreWrapper library (not served by Maven Central): the wrapping adapter. Rows of the
// inner adapter come first; while loading more is enabled a footer row follows, and binding it calls the listener.
package com.github.nukc.LoadMoreWrapper;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_FOOTER = -404;
    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }
    public class Enabled {
        private boolean loadMoreEnabled = true;
        public void setLoadMoreEnabled(boolean loadMoreEnabled) {
            if (this.loadMoreEnabled != loadMoreEnabled) {
                this.loadMoreEnabled = loadMoreEnabled;
                notifyDataSetChanged();
            }
        }
    private final RecyclerView.Adapter inner;
    final Enabled enabled = new Enabled();
    OnLoadMoreListener listener;
    LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            public void onItemRangeInserted(int positionStart, int itemCount) {
            public void onItemRangeRemoved(int positionStart, int itemCount) {
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        });
    private boolean isFooter(int position) {
        return enabled.loadMoreEnabled && position == inner.getItemCount();
    @Override
    public int getItemCount() {
        return inner.getItemCount() + (enabled.loadMoreEnabled ? 1 : 0);
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            ProgressBar footer = new ProgressBar(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        return inner.onCreateViewHolder(parent, viewType);
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            if (listener != null) {
                listener.onLoadMore(enabled);
            return;
        inner.onBindViewHolder(holder, position);
}
// Stand-in for nukc LoadMoreWrapper (not served by any registry): wraps a RecyclerView adapter with a footer row;
// when the footer comes into view while loading more is enabled, the listener is asked to load the next page.
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
        public void setLoadMoreEnabled(boolean enabled) {
            boolean changed = loadMoreEnabled != enabled;
            loadMoreEnabled = enabled;
            if (changed) notifyDataSetChanged();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    LoadMoreAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> inner) {
                notifyItemRangeInserted(positionStart, itemCount);
                notifyItemRangeRemoved(positionStart, itemCount);
        return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        if (viewType != TYPE_FOOTER) return inner.onCreateViewHolder(parent, viewType);
        ProgressBar footer = new ProgressBar(parent.getContext());
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
        if (getItemViewType(position) != TYPE_FOOTER) {
            inner.onBindViewHolder(holder, position);
        } else if (listener != null) {
            holder.itemView.post(() -> {
                if (enabled.loadMoreEnabled) listener.onLoadMore(enabled);
            });
