/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.holder.chat.impl;

import android.content.Context;
import com.gensee.entity.chat.AbsChatMessage;
import com.gensee.entity.chat.PrivateMessage;
import java.util.ArrayList;
import java.util.List;

/** The chat store of one room, in memory; it hands copies of its lists to the views. */
public class MsgQueue {
    public interface OnPublicChatHolderListener {
        void refreshMsg(List<?> list, boolean latest);
        void onCancelMsg(List<?> list, boolean latest);
        void onLoadMsg(List<?> list, boolean latest);
        void onPullMsg(List<?> list, boolean latest);
        void refreshSelfMsg(List<?> list, boolean latest);
        void onSelfCancelMsg(List<?> list, boolean latest);
        void onLoadSelfMsg(List<?> list, boolean latest);
        void onPullSelfMsg(List<?> list, boolean latest);
        void onNewMsgCount(int count);
        boolean isLvBottom();
        boolean isSelfLvBottom();
    }

    public interface OnPrivateChatHolderListener {
        void refreshMsg(List<?> list, boolean latest, long time);
        void onLoadMsg(List<?> list, boolean latest, long toTime);
        void onPullMsg(List<?> list, boolean latest, long fromTime);
        boolean isLvBottom();
    }

    private static final MsgQueue INSTANCE = new MsgQueue();
    private final List<AbsChatMessage> messages = new ArrayList<>();
    private OnPublicChatHolderListener publicListener;
    private OnPrivateChatHolderListener privateListener;
    private long selfId = -1;
    private long targetId = -1;

    public static MsgQueue getIns() { return INSTANCE; }

    public synchronized void initMsgDb(Context context) {
        messages.clear();
    }

    public void setOnPublicChatHolderListener(OnPublicChatHolderListener l) { publicListener = l; }

    public void setOnPrivateChatHolderListener(OnPrivateChatHolderListener l) { privateListener = l; }

    synchronized void addMsg(AbsChatMessage msg) {
        messages.add(msg);
        if (publicListener != null) publicListener.refreshMsg(new ArrayList<>(messages), true);
        if (msg instanceof PrivateMessage && privateListener != null && between((PrivateMessage) msg, selfId, targetId)) {
            privateListener.refreshMsg(conversation(selfId, targetId), true, msg.getTime());
        }
    }

    /** Removes a user's messages (userId not 0) or one message by id. */
    public synchronized void removeMsg(long userId, String msgId) {
        List<AbsChatMessage> gone = new ArrayList<>();
        for (AbsChatMessage m : messages) {
            if ((userId != 0 && m.getSendUserId() == userId) || (msgId != null && msgId.equals(m.getId()))) gone.add(m);
        }
        messages.removeAll(gone);
        if (publicListener != null) publicListener.onCancelMsg(new ArrayList<>(messages), false);
    }

    public synchronized void getPrivateLatestMsg(long self, long target) {
        selfId = self;
        targetId = target;
        if (privateListener != null) privateListener.refreshMsg(conversation(self, target), true, System.currentTimeMillis());
    }

    public synchronized void onMessageFresh() {
        if (publicListener != null) publicListener.refreshMsg(new ArrayList<>(messages), true);
    }

    public synchronized void onMessageLoadMore() {
        if (publicListener != null) publicListener.onLoadMsg(new ArrayList<>(messages), false);
    }

    public synchronized void onPrivateMessageLoadMore(long self, long target) {
        if (privateListener != null) privateListener.onLoadMsg(conversation(self, target), false, 0);
    }

    private List<AbsChatMessage> conversation(long self, long target) {
        List<AbsChatMessage> out = new ArrayList<>();
        for (AbsChatMessage m : messages) {
            if (m instanceof PrivateMessage && between((PrivateMessage) m, self, target)) out.add(m);
        }
        return out;
    }

    private static boolean between(PrivateMessage m, long a, long b) {
        return (m.getSendUserId() == a && m.getReceiveUserId() == b) || (m.getSendUserId() == b && m.getReceiveUserId() == a);
    }
}
