/*
 * Holds a Pay and a non-null googleId, plus a googleParentId that may be null.
 */
package com.norrizo.event

import com.norrizo.bean.Pay

class PayEvent(val pay: Pay, val googleId: String, val googleParentId: String?) {
    /**
     * 支付
     */
}
