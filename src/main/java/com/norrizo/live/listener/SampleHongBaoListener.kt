/*
 * Implements every IHongbaoCallBack method with an empty body, so an instance ignores all of these
 * events. Because the class is open, a subclass overrides only the callbacks it needs.
 */
package com.norrizo.live.listener

import com.gensee.callback.IHongbaoCallBack
import com.gensee.hongbao.GrabInfo
import com.gensee.hongbao.HongbaoInfo
import com.gensee.hongbao.UserGrabInfo

/**
 * Kotlin override members stay open, so a subclass may replace any of these methods and need not
 * call super, since the bodies do nothing.
 */
open class SampleHongBaoListener : IHongbaoCallBack{
    override fun onHongbaoQueryBalance(ok: Boolean, balance: Int) {

    }

    override fun onHongbaoQueryHongbaoGrabList(
        hongbaoId: String?,
        grabs: Array<out GrabInfo>?
    ) {

    }

    override fun onHongbaoGrabHongbao(result: Int, id: String?, money: Int) {

    }

    override fun onHongbaoComingNotify(hongbaoInfo: HongbaoInfo?) {

    }

    override fun onHongbaoQueryHongbaoList(hongbaoInfos: Array<out HongbaoInfo>?) {

    }

    override fun onHongbaoQuerySelfGrabList(grabInfos: Array<out UserGrabInfo>?) {

    }

    override fun onHongbaoGrabbedNotify(
        hongbaoId: String?,
        grabInfo: GrabInfo?,
        hongbaoType: Int
    ) {

    }

    override fun onHongbaoCreate(result: Int, hongbaoId: String?) {

    }
}
