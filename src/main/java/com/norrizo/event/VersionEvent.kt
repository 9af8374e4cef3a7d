package com.norrizo.event

/**
 * 检测更新
 */
class VersionEvent(val exit: Boolean)
