/*
 * Has no properties or constructor parameters, so instances carry no state.
 */
package com.norrizo.event

class RemindDestroyEvent{
    /**
     * Remind销毁事件
     */
}
