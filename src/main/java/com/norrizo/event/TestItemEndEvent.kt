/*
 * Declares no fields or methods, so instances differ only by type.
 */
package com.norrizo.event

class TestItemEndEvent {
    /**
     * 分级测试Item结束
     */
}
