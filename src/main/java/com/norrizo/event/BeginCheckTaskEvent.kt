/*
 * Has an empty primary constructor and no members, so only its type means anything.
 */
package com.norrizo.event

class BeginCheckTaskEvent() {
    /**
     * 开始检测任务
     */
}
