/*
 * A mutable spot-check record made only of strings; every field defaults to empty, so
 * SpotCheckVM() builds a blank record.
 */
package com.drarenex.mt_home.mvp.model

data  class SpotCheckVM(var user : String = "",var userId : String = "",var code : String = "",var dept : String = "",var result:String = ""
                        ,var remark : String = "",var orderIndex:String="",var checkItem: String = "",var processName:String = "",var photoUrl:String=""
) {
}
