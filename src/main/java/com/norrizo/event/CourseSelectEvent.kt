/*
 * Holds a single read-only integer, type, which nothing here bounds or checks.
 */
package com.norrizo.event

class CourseSelectEvent(val type: Int) {
    /**
     * 选择课程
     */
}
