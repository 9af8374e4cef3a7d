/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractAdapter extends BaseAdapter {
    protected final List<Object> items = new ArrayList<>();

    protected abstract View createView(Context context);

    protected abstract AbstractViewHolder createViewHolder(View view);

    public void notifyData(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = createView(parent.getContext());
            AbstractViewHolder holder = createViewHolder(view);
            holder.initView(view);
            view.setTag(holder);
        }
        ((AbstractViewHolder) view.getTag()).initValue(position);
        return view;
    }
}
