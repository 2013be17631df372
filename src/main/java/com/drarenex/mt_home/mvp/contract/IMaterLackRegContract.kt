/*
 * Declares the contract for creating a material lack registration: createMaterLackReg takes a
 * string map, and the View's createMaterLackRegSuccess receives a nullable String.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter

interface IMaterLackRegContract {

    interface Model : IModel {

    }

    interface View : BaseView {

        fun createMaterLackRegSuccess(response: String?)

    }

    interface Presenter : IPresenter<View> {

        fun createMaterLackReg(map: Map<String, String>)

    }
}
