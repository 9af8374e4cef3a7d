/*
 * Both parameters are optional: pay defaults to null and status defaults to 1.
 */
package com.norrizo.event

import com.norrizo.bean.Pay

class PayStatusEvent(val pay: Pay? = null, val status: Int = 1) {
    /**
     * 支付状态
     */
}
