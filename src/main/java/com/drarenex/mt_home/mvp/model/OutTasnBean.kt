/*
 * Holds one row of client figures as strings, each defaulting to empty, so no-argument
 * construction works.
 */
package com.drarenex.mt_home.mvp.model

data class OutTasnBean (

        var cclientid: String = "",

        var cclientname: String = "",

        var dWeight: String = "",

        var iPacking: String = "",

        var iPacked: String = "",

        var cnt : String = ""

)
