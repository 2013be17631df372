/*
 * Carries one record of mutable text fields plus two nullable dates, all defaulted so an instance
 * can start empty and be filled later.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Only needsDate and checkDate may be null; every other field starts as an empty string.
 */
data class OutsourceDTO (

        var id : String = "",

        var code : String = "",

        var drawCode : String = "",

        var materDescrip: String = "",

        var needsNum : String = "",


        var position : String = "",

        var deviceCode : String = "",

        var needsDate: Date? = null,

        var remarkFlag : String = "",

        var remark : String = "",

        var checkerId : String = "",

        var checkResult : String = "",

        var checkDate : Date? = null,

        var checkOpinion : String = ""

)
