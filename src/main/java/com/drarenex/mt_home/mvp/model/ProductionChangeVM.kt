package com.drarenex.mt_home.mvp.model

/**
 * Every field has a default, so Kotlin generates a no-argument constructor and an instance can be
 * built from partial data. LstUser starts as an empty list, while ProcessView and LstPic start
 * null.
 */
data class ProductionChangeVM (
    var ID: Int = 0,

    //表單類型(交單)
    var iOptId: Int = 0,

    //變更原因
    var cReason: String = "",

    var iAttUserId: Int = 0,

    //01导入项目，02客户端变更，03正常产品变更，04新产品开发时
    var iInside: Int = 0,

    //01внутренних проектов ，02 изменения от клиента，03вменений от нормальной продукции，04при разработке новой продукции
    var iCustomerDescription: Int = 0,

    //生产站别
    var cHostFactory: String = "",

    //BI/SMT
    var cBISMT: String = "",

    //规格Spec.(成品材料料号)
    var cSpecifications: String = "",

    //原单部门
    var cDepartment: String = "",

    //发行办事处
    var cOffice: String = "",

    var cApplicant: String = "",

    //变更前
    var cChangeBefore: String = "",

    //变更后
    var cChangeAfter: String = "",
    //联签人
    var LstUser: List<RepairReportLstUser>? = ArrayList(),
    //联签意见(预留参数);
    var ProcessView: ProductionChangeJointReView? = null,
    //图片
    var LstPic : ArrayList<SEQKoukuanFileBean>? = null
)
