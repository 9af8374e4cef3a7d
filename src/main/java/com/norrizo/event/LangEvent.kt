/*
 * Is an empty class with no constructor parameters, so only its type distinguishes it.
 */
package com.norrizo.event

class LangEvent{
    /**
     * 切换语言
     */
}
