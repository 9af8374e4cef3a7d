/*
 * Contains no fields or methods, so its type is its only content.
 */
package com.norrizo.event

class RemindEvent {
    /**
     * 提醒
     */
}
