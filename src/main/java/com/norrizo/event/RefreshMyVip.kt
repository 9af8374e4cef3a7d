/*
 * Holds one nullable string, obj, which has no default and must still be passed explicitly.
 */
package com.norrizo.event

class RefreshMyVip(val obj: String?) {
    /**
     * 刷新我的vip
     */
}
