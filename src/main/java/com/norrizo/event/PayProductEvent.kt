/*
 * Wraps one WebPackage in the read-only property model.
 */
package com.norrizo.event

import com.norrizo.bean.WebPackage

class PayProductEvent(val model: WebPackage) {
    /**
     * 选择产品
     */
}
