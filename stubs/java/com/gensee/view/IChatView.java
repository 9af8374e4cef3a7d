/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.view;

import com.gensee.entity.ChatMsg;
import com.gensee.player.IPlayerChat;
import com.gensee.routine.UserInfo;

public interface IChatView {
    void setModuleHandle(IPlayerChat chat);
    void onChatWithPublic(ChatMsg msg);
    void onChatWithPerson(ChatMsg msg);
    void onMute(boolean isMuted);
    void onRoomMute(boolean isRoomMuted);
    void onReconnection();
    void updateChatTarget(UserInfo target, boolean isPrivate);
    void onChatcensor(String type, String id);
    void onStuPriChat(boolean allowed);
    void onPublish(boolean publishing);
    void release();
}
