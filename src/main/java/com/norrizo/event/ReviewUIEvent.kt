/*
 * Both review and viewPagerIndex are declared var, so holders can change them after construction.
 */
package com.norrizo.event

class ReviewUIEvent(var review: Boolean, var viewPagerIndex: Int) {
    /**
     * 复习或非复习状态改变
     */
}
