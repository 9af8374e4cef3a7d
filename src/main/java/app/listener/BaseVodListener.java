/*
 * Provides empty VodSite.OnVodListener callbacks for recorded-session details, chat and Q&A
 * history pages, and errors. A subclass overrides only what it needs, and the rest are ignored.
 */
package app.listener;

import com.gensee.entity.VodObject;
import com.gensee.vod.VodSite;

import java.util.List;

/**
 * 文件名：BaseVodListener
 *
 */

public abstract class BaseVodListener implements VodSite.OnVodListener {
    @Override
    public void onChatHistory(String vodId, List chatMsgs, int pageIndex, boolean more) {

    }

    @Override
    public void onQaHistory(String vodId, List qaMsgs, int pageIndex, boolean more) {

    }

    @Override
    public void onVodDetail(VodObject vodObject) {

    }

    @Override
    public void onVodErr(int errCode) {

    }

    @Override
    public void onVodObject(String vodId) {

    }
}
