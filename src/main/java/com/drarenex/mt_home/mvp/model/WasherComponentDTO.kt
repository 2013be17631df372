/*
 * Holds one mutable record of an Int and seven strings, each defaulted.
 */
package com.drarenex.mt_home.mvp.model

/**
 * Every default lets the class be built with no arguments.
 */
data class WasherComponentDTO(var imainId: Int = 0, var ccode: String = "", var dreqDate: String = "",
                              var creator: String = "", var cstate: String = "", var dcreatedTime: String = "",
                              var cuser: String = "", var cperson: String = "")
