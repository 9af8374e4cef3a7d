/*
 * Callback contract with one method receiving the current and previous scroll offsets as four
 * integers.
 */
package com.norrizo.view

interface MyScrollViewChanged {
    fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
}
