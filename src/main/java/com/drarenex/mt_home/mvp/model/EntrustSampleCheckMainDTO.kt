package com.drarenex.mt_home.mvp.model

import java.util.Date

/**
 * Every field has a default, so an empty instance can be built with no arguments; strings default
 * to empty, the two dates to null, and subList to a new mutable list.
 */
data class EntrustSampleCheckMainDTO(

    //主键id
    var id: String = "",

    //编号
    var code: String = "",

    //创建人员id
    var createrId: String = "",

    //创建人员姓名
    var createrName: String = "",

    //创建时间
    var createDatetime: Date? = null,

    //检测送样人
    var sendMan: String = "",

    //联系电话
    var linePhone: String = "",

    //备注
    var remark: String = "",

    //审核人id
    var checkerId: String = "",

    //审核人名称
    var checkMan: String = "",

    //审核结果
    var checkResult: String = "",

    //审核意见
    var checkOpinion: String = "",

    //审核时间
    var checkDatetime: Date? = null,

    //子列表数据
    var subList: MutableList<EntrustSampleCheckSubDTO> = mutableListOf()

)
