/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.holder.chat.impl;

import com.gensee.entity.chat.AbsChatMessage;

public class AbstractChatImpl {
    public void updateMessage(AbsChatMessage msg) {
        MsgQueue.getIns().addMsg(msg);
    }

    public void release() {
        MsgQueue.getIns().setOnPublicChatHolderListener(null);
        MsgQueue.getIns().setOnPrivateChatHolderListener(null);
    }
}
