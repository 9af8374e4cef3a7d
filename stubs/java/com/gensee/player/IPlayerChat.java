/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.player;

import com.gensee.entity.ChatMsg;
import com.gensee.taskret.OnTaskRet;

public interface IPlayerChat extends IPlayerModule {
    void chatToPublic(ChatMsg msg, OnTaskRet ret);

    void chatToPersion(ChatMsg msg, OnTaskRet ret);
}
