/*
 * Has an explicit empty constructor and no members, so instances carry no data.
 */
package com.norrizo.event

class SectionSubmitEvent() {
    /**
     * 练习本地提交通知
     */
}
