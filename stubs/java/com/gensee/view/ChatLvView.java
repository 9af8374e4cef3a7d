/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import com.gensee.adapter.AbstractAdapter;
import java.util.List;

/** A chat list: lists sent to this handler (obj, data LATEST) become the adapter's rows on the main thread. */
public abstract class ChatLvView extends Handler implements AbsListView.OnScrollListener {
    protected ListView lvChat;
    protected AbstractAdapter adapter;
    protected boolean lvBottom = true;

    public ChatLvView() {
        super(Looper.getMainLooper());
    }

    public abstract int getLvId();

    public abstract boolean isLvBottom();

    public abstract void refresh();

    public abstract void loadMore();

    public void initView(View rootView) {
        lvChat = rootView.findViewById(getLvId());
        lvChat.setOnScrollListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        if (adapter == null || !(msg.obj instanceof List)) return;
        adapter.notifyData((List<?>) msg.obj);
        if (msg.getData().getBoolean("LATEST") && isLvBottom()) lvChat.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lvBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
    }
}
