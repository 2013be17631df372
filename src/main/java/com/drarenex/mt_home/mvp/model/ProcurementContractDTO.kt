/*
 * Holds one procurement contract record as a mutable value: the applicant, a contract number and a
 * file URL, then five approval stages that each carry an id, name, result, remark and nullable
 * timestamp, and finally a closed flag and check info kept as one string.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; as a data class,
 * equals, hashCode, copy and toString cover all these properties.
 */
data class ProcurementContractDTO(
    var id:String = "",
    var code: String = "",
    var applyId: Int = 0,
    var applyMan: String = "",
    var applyDatetime: Date? = null,
    var contractNo: String = "",
    var fileUrl: String = "",
    var deptManagerId: Int = 0,
    var deptManagerName: String = "",
    var deptManagerResult: String = "",
    var deptManagerRemark: String = "",
    var deptManagerDatetime: Date? = null,
    var workShopSuperId: Int = 0,
    var workShopSuperName: String = "",
    var workShopSuperResult: String = "",
    var workShopSuperRemark: String = "",
    var workShopSuperDatetime: Date? = null,
    var workShopManagerId: Int = 0,
    var workShopManagerName: String = "",
    var workShopManagerResult: String = "",
    var workShopManagerRemark: String = "",
    var workShopManagerDatetime: Date? = null,
    var supperManagerId: Int = 0,
    var supperManagerName: String = "",
    var supperManagerResult: String = "",
    var supperManagerRemark: String = "",
    var supperManagerDatetime: Date? = null,
    var purchaserId: Int = 0,
    var purchaserName: String = "",
    var purchaserResult: String = "",
    var purchaserRemark: String = "",
    var purchaserDatetime: Date? = null,
    var closed: Int = 0,
    var checkInfoList: String = ""
)
