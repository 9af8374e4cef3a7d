/*
 * Declares no constructor parameters or members, so an instance carries only its type.
 */
package com.norrizo.event

class ActiveEvent {
    /**
     * 活动改变
     */
}
