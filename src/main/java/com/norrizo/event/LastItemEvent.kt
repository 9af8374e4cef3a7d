/*
 * Defines no fields or members, so only its type distinguishes it.
 */
package com.norrizo.event

class LastItemEvent {
    /**
     * RecyclerView显示最后一个Item
     */
}
