/*
 * Holds one read-only Boolean, isLogin, which has no default.
 */
package com.norrizo.event

class LoginEvent(val isLogin: Boolean) {
    /**
     * 登录状态
     */
}
