/*
 * Holds one mutable record of an index, five strings and a date.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Only theDatetime may be null, so its readers must handle null.
 */
data class WireRodQueryDTO(var index: Int = 0, var orderType: String = "", var processName: String = "",
                           var theDatetime: Date? = null, var mater: String = "", var specify: String = "",
                           var weight: String = "")
