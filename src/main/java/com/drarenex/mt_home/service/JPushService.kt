/*
 * Exposes JPush's JCommonService under the app's own class, with no added behavior.
 */
package com.drarenex.mt_home.service

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
