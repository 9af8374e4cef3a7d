/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.callback;

import com.gensee.hongbao.GrabInfo;
import com.gensee.hongbao.HongbaoInfo;
import com.gensee.hongbao.UserGrabInfo;

public interface IHongbaoCallBack {
    void onHongbaoComingNotify(HongbaoInfo hongbao);
    void onHongbaoCreate(int reason, String sn);
    void onHongbaoGrabHongbao(int reason, String sn, int grabNum);
    void onHongbaoGrabbedNotify(String sn, GrabInfo grab, int grabDigit);
    void onHongbaoQueryBalance(boolean success, int balance);
    void onHongbaoQueryHongbaoGrabList(String hongbaoId, GrabInfo[] grabs);
    void onHongbaoQueryHongbaoList(HongbaoInfo[] hbList);
    void onHongbaoQuerySelfGrabList(UserGrabInfo[] userGrabs);
}
