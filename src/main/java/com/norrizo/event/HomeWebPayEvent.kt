/*
 * Every property is mutable and has a default: show is false and each string defaults to empty, so
 * no argument is required.
 */
package com.norrizo.event

class HomeWebPayEvent(
    var show: Boolean = false,
    var name: String = "",
    var iconSelect: String = "",
    var iconUnSelect: String = "",
    var url: String = "",
) {

}
