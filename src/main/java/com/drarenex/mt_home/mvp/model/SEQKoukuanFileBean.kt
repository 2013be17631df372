/*
 * Holds an ID paired with a URL string, defaulting to zero and empty.
 */
package com.drarenex.mt_home.mvp.model

data class SEQKoukuanFileBean(
    var ID: Int = 0,
    var cUrl: String = ""
)
