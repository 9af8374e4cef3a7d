/*
 * Has no fields or constructor parameters, so only its type carries meaning.
 */
package com.norrizo.event

class PayWXEvent {
    /**
     * 微信支付状态
     */
}
