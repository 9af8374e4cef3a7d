/*
 * Gives empty bodies to the IHongbaoCallBack callbacks, so a subclass overrides only the events it
 * handles. Any notification a subclass does not override is ignored. The class keeps no state and
 * calls nothing, so no call order applies and an override need not call super.
 */
package app.listener;

import com.gensee.callback.IHongbaoCallBack;
import com.gensee.hongbao.GrabInfo;
import com.gensee.hongbao.HongbaoInfo;
import com.gensee.hongbao.UserGrabInfo;

/**
 * 文件名：BaseHongbaoCallback
 *
 */

public abstract class BaseHongbaoCallback implements IHongbaoCallBack {

    @Override
    public void onHongbaoComingNotify(HongbaoInfo hongbao) {

    }

    @Override
    public void onHongbaoCreate(int reason, String sn) {

    }

    @Override
    public void onHongbaoGrabHongbao(int reason, String sn, int grabNum) {

    }

    @Override
    public void onHongbaoGrabbedNotify(String sn, GrabInfo grab, int grabDigit) {

    }

    @Override
    public void onHongbaoQueryBalance(boolean success, int balance) {

    }

    @Override
    public void onHongbaoQueryHongbaoGrabList(String hongbaoId, GrabInfo[] grabs) {

    }

    @Override
    public void onHongbaoQueryHongbaoList(HongbaoInfo[] hbList) {

    }

    @Override
    public void onHongbaoQuerySelfGrabList(UserGrabInfo[] usngGrabs) {

    }

}
