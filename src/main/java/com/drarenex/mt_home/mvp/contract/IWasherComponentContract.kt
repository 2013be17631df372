/*
 * Sends a scanned code to get WasherComponentDTO results, and runs three DPPL operations numbered
 * 045, 050 and 060. All three DPPL requests report to the single doDPPLSuccess callback, so the
 * view cannot tell from that callback alone which of them finished.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.WasherComponentDTO

interface IWasherComponentContract {
    interface View : BaseView {
        fun doScanCodeSuccess(response: List<WasherComponentDTO>?)
        fun doDPPLSuccess(response: String?)
    }

    interface Presenter : IPresenter<View>{
        fun doScanCode(map:Map<String,String>)
        fun doDPPL045(map:Map<String,String>)
        fun doDPPL050(map:Map<String,String>)
        fun doDPPL060(map:Map<String,String>)
    }

    interface Model : IModel {
    }
}
