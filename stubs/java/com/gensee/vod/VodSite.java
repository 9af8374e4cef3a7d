/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.taskret.OnTaskRet;
import java.util.List;

/** Finds a replay by its room number; the replay id is that number. */
public class VodSite {
    public interface OnVodListener {
        void onVodObject(String vodId);
        void onVodDetail(VodObject vodObject);
        void onVodErr(int errCode);
        void onChatHistory(String vodId, List<ChatMsg> chatMsgs, int pageIndex, boolean more);
        void onQaHistory(String vodId, List<QAMsg> qaMsgs, int pageIndex, boolean more);
    }

    public static final int ERR_PARAM = 11;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnVodListener listener;

    public VodSite(Context context) {
    }

    public static void init(Context context, OnTaskRet ret) {
        ret.onTaskRet(true, 0, null);
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    public void getVodObject(InitParam param) {
        main.post(() -> {
            if (param.getNumber() == null || param.getNumber().isEmpty()) listener.onVodErr(ERR_PARAM);
            else listener.onVodObject(param.getNumber());
        });
    }

    public void getVodDetail(String vodId) {
        main.post(() -> listener.onVodDetail(new VodObject(vodId, 0L)));
    }
}
