/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.service;

import com.gensee.callback.IHongbaoCallBack;
import com.gensee.hongbao.HongbaoInfo;

/** Red packets are paid out by the SDK host; the stand-in pays nothing: a grab reports 0. */
public class RedEnvelopes {
    private final IHongbaoCallBack callBack;

    public RedEnvelopes(IHongbaoCallBack callBack) {
        this.callBack = callBack;
    }

    /** The service announces a red packet in the room. */
    public void coming(HongbaoInfo info) {
        callBack.onHongbaoComingNotify(info);
    }

    public void grabHongbao(String hongbaoId) {
        callBack.onHongbaoGrabHongbao(0, hongbaoId, 0);
    }
}
