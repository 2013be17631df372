/*
 * Declares a statistics contract whose presenter loads department names, statistics and option
 * updates. Its view callbacks take nullable results, with departments delivered as plain strings.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.SpotCheckStatisticsDTO

interface ISpotCheckStatisticsContract {
    interface Model : IModel {}

    interface View : BaseView {
        /**
         * Departments come back as a mutable list of String, not as DeptInfoDTO objects.
         */
        fun getDeptListSuccess(response: MutableList<String>?)
        fun getStatisticsSuccess(response: SpotCheckStatisticsDTO?)
        fun updateOptionByIdSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * getDeptList takes no arguments, while the other two calls take string maps.
         */
        fun getDeptList()
        fun getStatistics(map: Map<String, String>)
        fun updateOptionById(map: Map<String, String>)
    }
}
