/*
 * Wraps one nullable string, which defaults to empty rather than null.
 */
package com.drarenex.mt_home.mvp.model

data class SEQKoukuanHandler(
    var cHandlerNo:String?=""
)
