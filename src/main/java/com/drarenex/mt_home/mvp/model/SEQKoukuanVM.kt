/*
 * Holds one record's IDs, amount, remark, nullable date and file list.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList
import java.util.Date

/**
 * LstFile starts empty and mutable, so files can be appended directly.
 */
data class SEQKoukuanVM(
    var ID: Int = 0,
    var iSupplierID: Int = 0,
    var dAmount: Double = 0.0,
    var iDictId: Int = 0,
    var iOptId: Int = 0,
    var cRemark: String = "",
    var iUserId: Int = 0,
    var dDeductionDate: Date? = null,
    var NextOptUserId: Int = 0,
    var LstFile: ArrayList<SEQKoukuanFileBean> = ArrayList(),
)
