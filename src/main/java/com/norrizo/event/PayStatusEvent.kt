package com.norrizo.event

import com.norrizo.bean.Pay

/**
 * pay may be null, so a status can arrive without a Pay; status is an unchecked Int.
 */
class PayStatusEvent(val pay: Pay?,val status: Int) {
    /**
     * 支付状态
     */
}
