/*
 * Copies the isDay constructor argument into the read-only property day.
 */
package com.norrizo.event

class DayNight(isDay: Boolean) {
    /**
     * 昼夜切换
     */
    val day = isDay
}
