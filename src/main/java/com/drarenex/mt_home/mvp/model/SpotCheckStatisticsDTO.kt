package com.drarenex.mt_home.mvp.model

//疵品统计
data  class SpotCheckStatisticsDTO(var cntAll: Int = 0,var cntCheck : Int = 0,var percentCheck :Double = 0.0,var itemNgList :  MutableList<SpotCheckNGItemDTO>? = null)
{

}
