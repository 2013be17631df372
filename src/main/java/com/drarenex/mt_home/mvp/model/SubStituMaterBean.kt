/*
 * Holds one substitution record as a mutable data class: applicant details, the original and
 * substitute material, batch and quantity, then three review stages, each with the same five
 * fields for reviewer id, result, opinion, name and time, and a final result. All values are plain
 * strings or nullable dates, so no parsing or checks happen here.
 */
package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every parameter has a default, so an instance can be built with no arguments. An unset string
 * cannot be told apart from a blank one, while an unset date stays null. Equality and copy cover
 * all fields.
 */
data class SubStituMaterBean(
    var id: String = "",                              //代用单id
    var code: String = "",                            //代用单编号
    var applyId: String = "",                         //申请人id
    var applyMan: String = "",                        //申请人
    var applyDatetime: Date? = null,                  //申请时间
    var factory: String = "",                         //厂家
    var drawingCode: String = "",                     //图号
    var designMater: String = "",                     //原设计材质
    var subStituMater: String = "",                   //代用材质
    var batch: String = "",                           //批次号
    var thisMaterCode: String = "",                   //本单编号
    var thisWeight: String = "",                      //本单量
    var reason: String = "",                          //原因
    var sectionId: String = "",                       //部门审核人id
    var sectionResult: String = "",                   //部门审核结果
    var sectionOpinion: String = "",                  //部门审核意见
    var sectionMan: String = "",                      //部门审核人
    var sectionDatetime: Date? = null,                    //部门审核时间
    var managerId: String = "",                 //总师|技术厂长审核人id
    var managerResult: String = "",             //总师|技术厂长审核结果
    var managerOpinion: String = "",            //总师|技术厂长审核意见
    var managerMan: String = "",                //总师|技术厂长审核人
    var managerDatetime: Date? = null,              //总师|技术厂长审核时间
    var presidentId: String = "",               //厂长审核人id
    var presidentResult: String = "",           //厂长审核结果
    var presidentOpinion: String = "",          //厂长审核意见
    var presidentMan: String = "",              //厂长审核人
    var presidentDatetime: Date? = null,            //厂长审核时间
    var result: String = ""                     //结果

)
