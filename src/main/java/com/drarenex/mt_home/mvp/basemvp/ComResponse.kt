/*
 * Generic response wrapper; missing fields default to empty strings, false or null.
 */
package com.drarenex.mt_home.mvp.basemvp

data class ComResponse<T>(
    var code: String? = "",
    var message: String? = "",
    var success: Boolean = false,
    var body: T? = null
)
