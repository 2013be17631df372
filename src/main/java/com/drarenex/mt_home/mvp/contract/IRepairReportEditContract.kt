/*
 * Declares the view and presenter pair for editing a repair report: the Presenter loads workshop,
 * reason type, repair type and equipment lists and an existing RepairReportData, submits a
 * RepairReportVM, uploads an image and sends a notice, and the View has one nullable callback per
 * request.
 */
package com.drarenex.mt_home.mvp.contract

import com.drarenex.mt_home.mvp.basemvp.BaseView
import com.drarenex.mt_home.mvp.basemvp.IModel
import com.drarenex.mt_home.mvp.basemvp.IPresenter
import com.drarenex.mt_home.mvp.model.EquipmentData
import com.drarenex.mt_home.mvp.model.RepairReportData
import com.drarenex.mt_home.mvp.model.RepairReportVM
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.WorkshopData
import okhttp3.RequestBody

interface IRepairReportEditContract {

    interface Model : IModel {
    }

    interface View : BaseView {
        fun getWorkshopListSuccess(response: List<WorkshopData>?)
        /**
         * Reason types and repair types share the SEQKoukuanTypeBean element type but have
         * separate callbacks, so the View can tell the two lists apart.
         */
        fun getReasonTypeSuccess(response: List<SEQKoukuanTypeBean>?)
        fun getEquipmentListSuccess(response: List<EquipmentData>?)
        fun submitSuccess(response: String?)
        fun getRepairByIdSuccess(response: RepairReportData?)
        fun sendNoticeSuccess(response: String?)
        fun uploadImageSuccess(response: String?)
        fun getRepairTypeSuccess(response: List<SEQKoukuanTypeBean>?)
    }

    interface Presenter : IPresenter<View> {
        fun getWorkshopList(params: Map<String, String>)
        fun getReasonType(params: Map<String, String>)
        fun getEquipmentList(params: Map<String, String>)
        fun submit(vm: RepairReportVM)
        fun getRepairById(params: Map<String, String>)
        fun sendNotice(params: Map<String, String>)
        /**
         * The image comes as an OkHttp RequestBody with a separate string map, whose values,
         * unlike the ProductionChangeEdit upload, may not be null.
         */
        fun uploadImage(params: Map<String, String>, body: RequestBody)
        fun getRepairType(params: Map<String, String>)
    }

}
