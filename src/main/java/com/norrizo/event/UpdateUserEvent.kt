package com.norrizo.event

/**
 * 更新用户信息
 */
class UpdateUserEvent
