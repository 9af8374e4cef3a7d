/*
 * Carries no data, and creating one needs no arguments.
 */
package com.norrizo.event

class NextNowEvent {
    /**
     * 立即跳转下一题
     */
}
