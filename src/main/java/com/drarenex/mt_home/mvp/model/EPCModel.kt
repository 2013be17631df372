package com.drarenex.mt_home.mvp.model

/**
 * description ： EPC
 */
data class EPCModel (var EPC:String="",
                      var Specification:String="")
