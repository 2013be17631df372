/*
 * Declares the training document list contract. The presenter loads documents by user, document
 * and file type lists, and a canTestPaper result, each by string map. The view gets nullable
 * results.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.TrainDocBean

interface ITrainDocListContract {
    interface Model : IModel {}
    interface View : BaseView {
        fun getDocListByUserIdSuccess(response: List<TrainDocBean>?)
        /**
         * Document types and file types share the List<DataDictionaryDTO>? type but reach the view
         * through separate callbacks.
         */
        fun getDocTypeListSuccess(response: List<DataDictionaryDTO>?)
        fun getFileTypeListSuccess(response: List<DataDictionaryDTO>?)
        fun canTestPaperSuccess(response: String?)
    }

    interface Presenter : IPresenter<View> {
        fun getDocListByUserId(map: Map<String, String>)
        fun getDocTypeList(map: Map<String, String>)
        fun getFileTypeList(map: Map<String, String>)
        /**
         * canTestPaper returns its outcome as a nullable String rather than as a Boolean.
         */
        fun canTestPaper(map: Map<String, String>)
    }
}
