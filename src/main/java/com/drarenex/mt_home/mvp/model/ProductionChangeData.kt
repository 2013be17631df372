/*
 * Carries one production change record: step state, request text, an optional common view and
 * optional lists of joint review entries and file beans.
 */
package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

/**
 * Every field has a default, so it builds with no arguments; the nested fields start null, not
 * empty.
 */
data class ProductionChangeData(
    var ID: Int =0,
    var CurrentStepName: String = "",
    var iClosed: Int =0,
    var isClosedStr: String = "",
    var iStep: Int  = 0,
    var iLastStep: Int = 0,
    var iInside: Int = 0,
    var iCustomerDescription: Int = 0,
    var cHostFactory: String = "",
    var cBISMT: String = "",
    var cSpecifications: String = "",
    var cDepartment: String = "",
    var cOffice: String = "",
    var cApplicant: String = "",
    var cReason: String = "",
    var cChangeBefore: String = "",
    var cChangeAfter: String = "",
    var dApplicationTime: String = "" ,
    var CommonView: ProductionChangeCommonView? = null ,
    var LstView: ArrayList<ProductionChangeJointReView>? = null  ,
    var LstPic: ArrayList<SEQKoukuanFileBean>  ? = null

)
