/*
 * Defines no state or behavior beyond the bare class.
 */
package com.norrizo.event

class UpdateMainData {
    /**
     * 刷新主数据
     */
}
