/*
 * Stores app settings in preferences through BaseSPUtil and exposes each one as a property. These
 * are several flags, a push registration ID and two day indexes. Each getter reads and each setter
 * writes under a fixed key. The single instance is created lazily by the companion's instance
 * getter using double-checked locking, with the context from XUtil.getContext() at first access.
 */
package com.drarenex.mt_home.utils

import android.content.Context
import com.xuexiang.xutil.XUtil
import com.xuexiang.xutil.data.BaseSPUtil

class SettingSPUtils private constructor(context:Context) : BaseSPUtil(context) {
    /**
     * These key strings are what is persisted; renaming one makes its getter return the default
     * instead of values saved earlier.
     */
    private val IS_FIRST_OPEN_KEY = "is_first_open_key"
    private val IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key"
    private val IS_FOR_RELOGIN_KEY = "is_for_relogin_key"
    private val JPUSH_ID = "str_jpush_id"
    private val IS_BINDING_DEVICE_KEY = "is_binding_device_key"
    private val IS_NOTIFY_SET_KEY = "is_notify_set_key"
    private val INT_WORK_SET_DAY_INDEX = "workSetDayIndex"
    private val INT_WORK_SHOP_DAY_INDEX = "workShopDayIndex"


    /**
     * Defaults to true until false is stored, so a fresh install reads as first open; isNotifySet
     * also defaults to true, the other flags to false.
     */
    var isFirstOpen: Boolean
        get() = getBoolean(IS_FIRST_OPEN_KEY, true)
        set(isFirstOpen) {
            putBoolean(IS_FIRST_OPEN_KEY, isFirstOpen)
        }

    var isAgreePrivacy: Boolean
        get() = getBoolean(IS_AGREE_PRIVACY_KEY, false)
        set(isAgreePrivacy) {
            putBoolean(IS_AGREE_PRIVACY_KEY, isAgreePrivacy)
        }

    var isForRelogin: Boolean
        get() = getBoolean(IS_FOR_RELOGIN_KEY, false)
        set(isForRelogin) {
            putBoolean(IS_FOR_RELOGIN_KEY, isForRelogin)
        }

    var jPushId: String
        get() = getString(JPUSH_ID, "")
        set(jPushId) {
            putString(JPUSH_ID, jPushId)
        }

    var isNotifySet: Boolean
        get() = getBoolean(IS_NOTIFY_SET_KEY, true)
        set(isNotifySet) {
            putBoolean(IS_NOTIFY_SET_KEY, isNotifySet)
        }

    var workSetDayIndex: Int
        get() = getInt(INT_WORK_SET_DAY_INDEX, 0)
        set(workSetDayIndex) {
            putInt(INT_WORK_SET_DAY_INDEX, workSetDayIndex)
        }

    var workShopDayIndex: Int
        get() = getInt(INT_WORK_SHOP_DAY_INDEX, 0)
        set(workShopDayIndex) {
            putInt(INT_WORK_SHOP_DAY_INDEX, workShopDayIndex)
        }

    companion object {
        val instance: SettingSPUtils?
            get() {
                // The outer check skips locking once the instance exists. The inner check, made
                // under the lock, stops two threads that both saw null from creating two
                // instances.
                if (sInstance == null) synchronized(SettingSPUtils::class.java) {
                    if (sInstance == null) {
                        val context = XUtil.getContext()
                        sInstance = SettingSPUtils(context)
                    }
                }
                return sInstance
            }
        @Volatile
        private var sInstance: SettingSPUtils? = null
    }


}
