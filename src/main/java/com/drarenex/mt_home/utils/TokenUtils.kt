/*
 * Reads and writes two string values in one private preferences file. The file is looked up
 * through the Application context on every access, so it works only after
 * MTHomeApplication.onCreate has set that context. A missing token reads as "" and a missing
 * agreement version as "0". Login, logout and the agreement setter each change only their own key.
 */
package com.drarenex.mt_home.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The login token (sent as the "token" parameter of every request) and the agreement version the
 * user last accepted, kept in the app's SharedPreferences.
 */
object TokenUtils {
    private const val SP_NAME = "mthome_token"
    private const val KEY_TOKEN = "token"
    private const val KEY_AGREEMENT_VERSION = "agreement_version"

    private val sp: SharedPreferences
        get() = MTHomeApplication.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** Same as getToken(); "" when logged out. */
    val token: String
        /**
         * The getter is renamed for the JVM so that it does not clash with the explicit
         * getToken().
         */
        @JvmName("token") get() = getToken()

    @JvmStatic
    fun getToken(): String = sp.getString(KEY_TOKEN, "") ?: ""

    @JvmStatic
    fun hasToken(): Boolean = getToken().isNotEmpty()

    /** Stores the token the login call returned; false (nothing stored) when it is empty. */
    @JvmStatic
    fun handleLoginSuccess(token: String?): Boolean {
        if (token.isNullOrEmpty()) return false
        sp.edit().putString(KEY_TOKEN, token).apply()
        return true
    }

    @JvmStatic
    fun handleLogoutSuccess() {
        sp.edit().remove(KEY_TOKEN).apply()
    }

    /** "0" until a version has been accepted. */
    @JvmStatic
    fun getAgreementVersion(): String = sp.getString(KEY_AGREEMENT_VERSION, "0") ?: "0"

    @JvmStatic
    fun setAgreementVersion(version: String) {
        sp.edit().putString(KEY_AGREEMENT_VERSION, version).apply()
    }
}
