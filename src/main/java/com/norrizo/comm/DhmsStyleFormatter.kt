/*
 * Formats an Int as at least two digits, for example 7 gives "07".
 */
package com.norrizo.comm

// 不足两位的数字补零
internal object DhmsStyleFormatter : (Int) -> String {
    override fun invoke(p1: Int): String = if (p1 < 10) "0$p1" else "$p1"
}
