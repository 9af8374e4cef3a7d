/*
 * Holds one read-only integer, level, which must be supplied at construction.
 */
package com.norrizo.event

class HSKTestFinishedEvent(val level: Int){
    /**
     * 是否完成HSK测试
     */
}
