package com.drarenex.mt_home.mvp.model

import java.util.ArrayList

/**
 * 提交意见箱信息
 */
data class OpinionVM(
  var id: Int = 0,
  var token: String = "",
  var title: String = "",
  var opinionInfo: String = "",
  var realName: Int = 0,
  var gmIdList: ArrayList<String> = arrayListOf()
)
