/*
 * Extends JCommonService unchanged, declaring an app-owned service class for the JPush SDK.
 */
package com.norrizo.service

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
