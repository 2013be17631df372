/*
 * Holds one spot-check item as mutable fields, with no behaviour of its own.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * checkDate alone is nullable and starts as null; every other field is a string defaulting to
 * empty.
 */
data class SpotCheckNGItemDTO(
        var id:String ="",
        var checkDate: Date? = null,
        var orderIndex:String ="",
        var checkItem:String ="",
        var remark:String ="",
        var option:String ="",
        var photoUrl:String ="",
)
