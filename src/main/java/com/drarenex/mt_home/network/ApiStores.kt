/*
 * Declares the app's remote calls as Retrofit annotations, and a Retrofit instance builds a
 * working client from them at runtime. There are three request shapes. SOAP calls post an XML
 * envelope that the caller builds, as a raw String with a fixed SOAPAction header, and get the raw
 * reply text back. JSON calls pass their parameters through a query map or a request body and
 * decode the reply into a ComResponse wrapper. Multipart posts carry one file part. Every method
 * returns an RxJava Observable, so nothing is sent until a caller subscribes, and each new
 * subscription sends the request again. Approval flows are split into a list call, a detail call
 * and one post per checking role.
 */
package com.drarenex.mt_home.network

import com.drarenex.mt_home.mvp.basemvp.ComResponse
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.model.AttendanceBean
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean
import com.drarenex.mt_home.mvp.model.BallingDTO
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.model.CheckManager
import com.drarenex.mt_home.mvp.model.CheckVM
import com.drarenex.mt_home.mvp.model.ComplaintsDTO
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean
import com.drarenex.mt_home.mvp.model.DailyCheckTypeBean
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.DeptInfoDTO
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO
import com.drarenex.mt_home.mvp.model.EquipCheckDeviceDTO
import com.drarenex.mt_home.mvp.model.EquipCheckItemsDTO
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.mvp.model.EquipmentData
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainVM
import com.drarenex.mt_home.mvp.model.ExceedPlanMain
import com.drarenex.mt_home.mvp.model.FireFightingDTO
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO
import com.drarenex.mt_home.mvp.model.InstructionFinishBean
import com.drarenex.mt_home.mvp.model.InstructionMainBean
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO
import com.drarenex.mt_home.mvp.model.LiableBean
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO
import com.drarenex.mt_home.mvp.model.NoticeBean
import com.drarenex.mt_home.mvp.model.OperatorInfoDTO
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.mvp.model.OpinionGMInfoBean
import com.drarenex.mt_home.mvp.model.OpinionReplyBean
import com.drarenex.mt_home.mvp.model.OpinionVM
import com.drarenex.mt_home.mvp.model.OutsourceDTO
import com.drarenex.mt_home.mvp.model.PaySlipMainDTO
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean
import com.drarenex.mt_home.mvp.model.ProductDTO
import com.drarenex.mt_home.mvp.model.ProductETOrderMain
import com.drarenex.mt_home.mvp.model.ProductionChangeData
import com.drarenex.mt_home.mvp.model.ProductionChangeVM
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordVM
import com.drarenex.mt_home.mvp.model.QuestionnaireScore
import com.drarenex.mt_home.mvp.model.QuestionnaireTopic
import com.drarenex.mt_home.mvp.model.RepairReportData
import com.drarenex.mt_home.mvp.model.RepairReportRecordData
import com.drarenex.mt_home.mvp.model.RepairReportVM
import com.drarenex.mt_home.mvp.model.ReportChangesDTO
import com.drarenex.mt_home.mvp.model.ReservationDTO
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanStepBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanSupplierBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanTypeBean
import com.drarenex.mt_home.mvp.model.SEQKoukuanVM
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.model.SafeCheckMainVM
import com.drarenex.mt_home.mvp.model.SafeCheckSubDTO
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.mvp.model.ScheduleModelVM
import com.drarenex.mt_home.mvp.model.ResignationDTO
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfMainVM
import com.drarenex.mt_home.mvp.model.ScheduleUserSelfVM
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain
import com.drarenex.mt_home.mvp.model.SpotCheckDTO
import com.drarenex.mt_home.mvp.model.SpotCheckStatisticsDTO
import com.drarenex.mt_home.mvp.model.SpotCheckVM
import com.drarenex.mt_home.mvp.model.SubStituMaterBean
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO
import com.drarenex.mt_home.mvp.model.TrainDocBean
import com.drarenex.mt_home.mvp.model.TrainTestPaperMainDTO
import com.drarenex.mt_home.mvp.model.TrainTestPaperSetDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPaperMainVM
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.model.VacationArrangeVM
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.mvp.model.VacationUsedDays
import com.drarenex.mt_home.mvp.model.WasherComponentDTO
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import com.drarenex.mt_home.mvp.model.WorkContactBean
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO
import com.drarenex.mt_home.mvp.model.WorkOverTimeVM
import com.drarenex.mt_home.mvp.model.WorkSetDTO
import com.drarenex.mt_home.mvp.model.WorkShopDTO
import com.drarenex.mt_home.mvp.model.WorkshopData
import com.drarenex.mt_home.mvp.model.WorkshopDebugVM
import com.drarenex.mt_home.mvp.model.YieldWorkShopBean
import com.drarenex.mt_home.update.UpdateInfoModel

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries. The .asmx services and the /home, /excel, /mtpda, /mtpdames,
 * /mtupdate, /friend and /api groups therefore all go to one host. Returning
 * io.reactivex.Observable needs an RxJava 2 call adapter on the Retrofit builder, and the
 * ComResponse types need a converter that can decode them. Without them, calling a method fails
 * before any request is made.
 */
interface ApiStores {

    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/fGetCPSMATNR"
    )
    /**
     * requestBody is the whole SOAP envelope. The Observable emits the whole reply document as one
     * String, and the caller has to pull the result out of the XML. With the RxJava adapter, a
     * non-2xx status arrives as an HttpException error and a network failure as an IOException;
     * neither is emitted as text.
     */
    @POST("/MT_Home_PP.asmx")
    fun getCPSMatnr(@Body requestBody: String): Observable<String>

    /**
     * Only the SOAPAction differs from the block above. When copying this block for a new
     * operation, change the action header and the envelope's operation element together, or the
     * two will name different operations.
     */
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/fGetStockCPS"
    )
    /**
     * getStockCPS posts to the same PP service path as getCPSMatnr. The server can tell the two
     * apart only by the SOAPAction header and the envelope, because the URL is identical.
     */
    @POST("/MT_Home_PP.asmx")
    fun getStockCPS(@Body requestBody: String): Observable<String>

    /**
     * Same content type as the other SOAP calls; the fQueryProductEPC action is the only thing
     * that selects this query on the shared PP service.
     */
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/fQueryProductEPC"
    )
    /**
     * getProductEPC returns the raw reply text as it arrives. An empty result is still a full SOAP
     * document, so callers must check the parsed payload, not whether the String is blank.
     */
    @POST("/MT_Home_PP.asmx")
    fun getProductEPC(@Body requestBody: String): Observable<String>

    /**
     * The fQueryProductRoute action pairs with getProductRoute below; changing one without the
     * other sends the envelope to a different operation on the same URL.
     */
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/fQueryProductRoute"
    )
    /**
     * getProductRoute shares the PP service path and the String-in, String-out shape with the
     * queries above. Building the envelope and parsing the reply are left entirely to the caller.
     */
    @POST("/MT_Home_PP.asmx")
    fun getProductRoute(@Body requestBody: String): Observable<String>

    /**
     * The fWIP action selects the work-in-progress operation on the PP service; as with the
     * others, the header is fixed at compile time and cannot vary per call.
     */
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/fWIP"
    )
    /**
     * getWIPProcessing is the last PP call. The calls that follow switch to the HR service path
     * while keeping the same header pattern and raw String handling.
     */
    @POST("/MT_Home_PP.asmx")
    fun getWIPProcessing(@Body requestBody: String): Observable<String>

    //hr:获取出货信息
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/WMS_Get_OUTASN"
    )
    /**
     * The HR service path differs from the PP one, so this call reaches a second .asmx endpoint on
     * the same host. The WMS_Get_OUTASN action travels only in the header set above.
     */
    @POST("/MT_Android_HR.asmx")
    fun getOutTasn(@Body requestBody: String): Observable<String>

    //hr:扫码获取出货信息
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/Get_BarCode_Compare"
    )
    /**
     * getOutTasnByScan has the caller put the scanned value inside the envelope. This method does
     * no encoding, so characters such as < or & in a scanned value must be escaped as XML by
     * whoever builds the body, or the envelope becomes malformed.
     */
    @POST("/MT_Android_HR.asmx")
    fun getOutTasnByScan(@Body requestBody: String): Observable<String>

    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/Position_Stock_Line"
    )
    /**
     * positionStockLine and positionStockRatio below post to the same HR path. Only their
     * SOAPAction values, Position_Stock_Line and Position_Stock_Ratio, route them to different
     * operations.
     */
    @POST("/MT_Android_HR.asmx")
    fun positionStockLine(@Body requestBody: String): Observable<String>

    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/Position_Stock_Ratio"
    )
    /**
     * positionStockRatio returns the reply document unparsed, exactly like positionStockLine. Any
     * ratio value has to be read from the XML by the caller.
     */
    @POST("/MT_Android_HR.asmx")
    fun positionStockRatio(@Body requestBody: String): Observable<String>

    //hr:产品数量查询
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/WMS_Get_Stock"
    )
    /**
     * getProductInventory calls WMS_Get_Stock. It shares its leading remark with
     * getProductInventory2, so the Kotlin name and the action header are the only things that tell
     * the two apart.
     */
    @POST("/MT_Android_HR.asmx")
    fun getProductInventory(@Body requestBody: String): Observable<String>

    //hr:产品数量查询
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/WMS_Get_Stock2"
    )
    /**
     * getProductInventory2 calls WMS_Get_Stock2, a separate operation. Nothing in this interface
     * links the two inventory calls, and each needs its own envelope built for its own operation.
     */
    @POST("/MT_Android_HR.asmx")
    fun getProductInventory2(@Body requestBody: String): Observable<String>

    //ww:获取工单分选信息
    @Headers(
        "Content-Type:text/xml;charset=utf-8",
        "SOAPAction:http://tempuri.org/WMS_Get_SortingData"
    )
    /**
     * getSortingData is the last SOAP call. Every method after it uses the JSON style with a
     * ComResponse wrapper instead of raw XML text.
     */
    @POST("/MT_Android_HR.asmx")
    fun getSortingData(@Body requestBody: String): Observable<String>

    /**
     * 首页-消息接口
     */
    @GET("/home/notice/getNotices")
    fun getNotices(@QueryMap map: Map<String, String>): Observable<ComResponse<List<NoticeBean>>>

    /**
     * 首页-消息接口
     */
    @GET("/home/notice/getNoticeById")
    fun getNoticeById(@QueryMap map: Map<String, String>): Observable<ComResponse<NoticeBean>>

    /**
     * 首页-消息接口
     */
    @GET("/home/notice/deleteNoticeByIds")
    fun deleteOneNotice(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 首页-消息接口
     */
    @GET("/home/notice/clearAllNoticeByUserId")
    fun clearAllNotice(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 首页-消息接口
     */
    @POST("/home/notice/sendNotice")
    fun sendNotice(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 首页-登录接口
     */
    @POST("/home/user/login")
    fun doLogin(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 首页-登录接口 根据userId获取登录用户信息
     */
    @GET("/home/user/getUserInfo")
    fun getUserInfo(@QueryMap map: Map<String, String>): Observable<ComResponse<UserBean>>

    /**
     * /home/devices/binding
     */
    @POST("/home/devices/binding")
    fun bindingDevice(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * /home/questionnaire/getRecordListByUserId
     */
    @GET("/home/questionnaire/getRecordListByUserId")
    fun getQuestionnaireRecordListByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<QuestionnaireRecord>>>

    /**
     * /home/questionnaire/getRecordById
     */
    @GET("/home/questionnaire/getRecordById")
    fun getQuestionnaireRecordById(@QueryMap map: Map<String, String>): Observable<ComResponse<QuestionnaireRecord>>

    /**
     * /home/questionnaire/getQuestionnaireScoreList
     */
    @GET("/home/questionnaire/getQuestionnaireScoreList")
    fun getQuestionnaireScoreList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<QuestionnaireScore>>>

    /**
     * /home/questionnaire/getQuestionnaireTopicByYear
     */
    @GET("/home/questionnaire/getQuestionnaireTopicByYear")
    fun getQuestionnaireTopicByYear(@QueryMap map: Map<String, String>): Observable<ComResponse<List<QuestionnaireTopic>>>

    /**
     * /home/questionnaire/getYearList
     */
    @GET("/home/questionnaire/getYearList")
    fun getQuestionnaireYearList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<Int>>>

    /**
     * /home/questionnaire/saveRecord
     */
    @POST("/home/questionnaire/saveRecord")
    fun doQuestionnaireSaveRecord(@Body vm: QuestionnaireRecordVM): Observable<ComResponse<String>>

    /**
     * /home/questionnaire/haveQuestionnaireByUserId
     */
    @GET("/home/questionnaire/haveQuestionnaireByUserId")
    fun haveQuestionnaireByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<Int>>



    /**
     * 设置一次密码
     */
    @POST("/home/user/setPassword")
    fun setPassword(@Body passwordVM: UserPasswordVM): Observable<ComResponse<String>>

    /**
     * 重设密码
     */
    @POST("/home/user/reSetPassword")
    fun reSetPassword(@Body passwordVM: UserPasswordVM): Observable<ComResponse<String>>

    /**
     * 密码校验
     */
    @POST("/home/user/checkPassword")
    fun checkPassword(@Body passwordVM: UserPasswordVM): Observable<ComResponse<String>>

    /**
     * 修改密码
     */
    @POST("/home/user/updatePassword")
    fun updatePassword(@Body passwordVM: UserPasswordVM): Observable<ComResponse<String>>

    /**
     * 更新用户信息
     */
    @POST("/home/user/updateUserInfo")
    fun updateUserInfo(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 判断用户是否能修改用户照片
     */
    @GET("/home/user/canUpdateUserPhoto")
    fun canUpdateUserPhoto(@QueryMap  map: Map<String, String>): Observable<ComResponse<Boolean>>

    /**
     * 更新鞋子尺码
     */
    @GET("/home/user/updateUserShoesSize")
    fun updateUserShoesSize(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 更新工服尺码
     */
    @GET("/home/user/updateUserClothesSize")
    fun updateUserClothesSize(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * submitAttendCheckOrder serialises the map into the JSON request body, one field per key. The
     * converter decides how an empty map is written. It creates the records that
     * getAttendCheckList, getAttendCheckOrderById, checkOrder and deleteAttendCheckOrderById later
     * read and act on.
     */
    @POST("/home/attendcheck/add")
    fun submitAttendCheckOrder(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取用户验证码
     */
    @GET("/home/user/sendSMS")
    fun getVarcode(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 用户是否设置过密码
     */
    @GET("/home/user/isPasswordNull")
    fun isPasswordNull(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取上一次查阅后的协议条款版本id
     */
    @GET("/mtupdate/version/getLastAgreementVersionById")
    fun getLastAgreementVersionById(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /** The latest app version (MTHomeApplication.checkUpdate reads the same URL). */
    @GET("/mtupdate/version/getVersionInfo")
    fun getVersionInfo(): Observable<ComResponse<UpdateInfoModel>>

    /**
     * MES操作员关联信息
     */
    @GET("/mtpda/operator/getOperatorInfoById")
    fun getMesOperatorInfoById(@QueryMap map: Map<String, String>): Observable<ComResponse<OperatorInfoDTO>>

    /**
     * 操作员扫码关联
     */
    @GET("/mtpda/operator/userBinding")
    fun mesOperatorBinding(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取接班人对象列表
     */
    @GET("/home/ChangePoint/getGroupList")
    fun getChangePointGroupList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<String>>>

    /**
     * 保存交接班点检表
     */
    @POST("/home/ChangePoint/saveChangePoint")
    fun saveChangePoint(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取交接班点检表列表
     */
    @GET("/home/ChangePoint/getListByApply")
    fun getChangePointListByApply(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ChangePointDTO>>>

    /**
     * 获取交接班点检表列表
     */
    @GET("/home/ChangePoint/getListByChecker")
    fun getChangePointListByChecker(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ChangePointDTO>>>

    /**
     * 获取交接班点检表 by id
     */
    @GET("/home/ChangePoint/getById")
    fun getChangePointById(@QueryMap map: Map<String, String>): Observable<ComResponse<ChangePointDTO>>

    /**
     * 删除交接班点检表
     */
    @GET("/home/ChangePoint/deleteById")
    fun deleteChangePointById(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 审批交接班点检表
     */
    @POST("/home/ChangePoint/doCheck")
    fun doChangePointCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取炉号列表
     */
    @GET("/excel/balling/getLuHaoList")
    fun getBallingLuHaoList(): Observable<ComResponse<List<String>>>

    /**
     * 获取成卷单重
     */
    @GET("/excel/balling/getInfo")
    fun getBallingInfo(@QueryMap map: Map<String, String>): Observable<ComResponse<BallingDTO>>

    /**
     * 获取成卷单重
     */
    @GET("/excel/balling/getInfoByDay")
    fun getBallingInfoByDay(@QueryMap map: Map<String, String>): Observable<ComResponse<List<BallingDTO>>>

    /**
     * 保存成卷信息
     */
    @POST("/excel/balling/saveInfo")
    fun saveBallingInfo(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取分选信息
     */
    @GET("/excel/inspectionOrder/getOrderInfoByBatch")
    fun getInspectionOrderInfoByBatch(@QueryMap map: Map<String, String>): Observable<ComResponse<List<InspectionOrderDTO>>>

    /**
     * 获取分选信息
     */
    @GET("/excel/inspectionOrder/getOrderInfoByCode")
    fun getInspectionOrderInfoByCode(@QueryMap map: Map<String, String>): Observable<ComResponse<InspectionOrderDTO>>

    /**
     * 获取工单组分信息
     */
    @GET("/mtpda/baseinfo/getProductByLot")
    fun getProductByLot(@QueryMap map: Map<String, String>): Observable<ComResponse<ProductDTO>>

    /**
     * 获取丝头信息
     */
    @GET("/excel/wireRodQuery/getProcessNameList")
    fun getWireRodQueryProcessNameList(): Observable<ComResponse<List<String>>>

    /**
     * 获取丝头主列表
     */
    @GET("/excel/wireRodQuery/getList")
    fun getWireRodQueryList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WireRodQueryDTO>>>

    /**
     * 获取丝头详情列表
     */
    @GET("/excel/wireRodQuery/getSubList")
    fun getWireRodQuerySubList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WireRodQueryDTO>>>

    /**
     * 设备点检车间列表
     */
    @GET("/mtpdames/equipCheck/getWorkShopList")
    fun getEquipCheckWorkShopList(): Observable<ComResponse<List<DataDictionaryDTO>>>

    /**
     * 设备点检设备列表
     */
    @GET("/mtpdames/equipCheck/getDeviceList")
    fun getEquipCheckDeviceList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<EquipCheckDeviceDTO>>>

    /**
     * 设备点检项目列表
     */
    @GET("/mtpdames/equipCheck/getItemsList")
    fun getEquipCheckItemsList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<EquipCheckItemsDTO>>>

    /**
     * chooseEquipCheckItem changes state through a GET. Retrofit sends no body with a GET, so
     * every value must fit in the query map. Subscribing twice sends the selection twice.
     */
    @GET("/mtpdames/equipCheck/chooseItem")
    fun chooseEquipCheckItem(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 设备点检记录列表
     */
    @GET("/mtpdames/equipCheck/getRecordList")
    fun getEquipCheckRecordList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<EquipCheckRecordDTO>>>

    /**
     * 设备点检记录明细
     */
    @GET("/mtpdames/equipCheck/getRecordById")
    fun getEquipCheckRecordById(@QueryMap map: Map<String, String>): Observable<ComResponse<EquipCheckRecordDTO>>

    /**
     * 保存设备点检记录(附图片)
     */
    @Multipart
    @POST("/mtpdames/equipCheck/saveRecord")
    fun saveEquipCheckRecord(@QueryMap map: Map<String, String>, @Part("file\"; filename=\"imagefile.jpg") fileBody: RequestBody): Observable<ComResponse<String>>

    /**
     * canTestPaper wraps its answer as a String, not a Boolean as canUpdateUserPhoto does. Any
     * check on the result must compare text values rather than test a flag.
     */
    @GET("/home/train/canTest")
    fun canTestPaper(@QueryMap  map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取培训资料列表
     */
    @GET("/home/train/getDocListByUserId")
    fun getDocListByUserId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<TrainDocBean>>>

    /**
     * 获取培训资料详情
     */
    @GET("/home/train/getDocById")
    fun getDocById(@QueryMap  map: Map<String, String>): Observable<ComResponse<TrainDocBean>>

    /**
     * 获取试卷列表
     */
    @GET("/home/train/getTestPaperList")
    fun getTestPaperList(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<TrainTestPaperMainDTO>>>

    /**
     * 生成要做的试卷
     */
    @GET("/home/train/getTrainTestPaperSet")
    fun getTrainTestPaperSet(@QueryMap  map: Map<String, String>): Observable<ComResponse<TrainTestPaperSetDTO>>

    /**
     * 提交试题答案
     */
    @POST("/home/train/submitUserTestPaper")
    fun submitUserTestPaper(@Body vm: TrainUserTestPaperMainVM): Observable<ComResponse<TrainUserTestPagerMainDTO>>

    /**
     * 获取考试列表
     */
    @GET("/home/train/getUserTestPaperList")
    fun getUserTestPaperList(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<TrainUserTestPagerMainDTO>>>

    /**
     * 获取考试详情
     */
    @GET("/home/train/getUserTestPagerById")
    fun getUserTestPagerById(@QueryMap  map: Map<String, String>): Observable<ComResponse<TrainUserTestPagerMainDTO>>

    /**
     * 获取章程类型
     */
    @GET("/home/train/getFileTypeList")
    fun getFileTypeList(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<DataDictionaryDTO>>>

    /**
     * 获取章程类型
     */
    @GET("/home/train/getDocTypeList")
    fun getDocTypeList(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<DataDictionaryDTO>>>

    /**
     * 记录是否阅读章程
     */
    @POST("/home/train/saveCheckTime")
    fun saveDocCheckTime(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * submitTrainStatte posts the map as the JSON body. The Kotlin method can be renamed freely,
     * but the path string is what the server receives and must keep its exact spelling.
     */
    @POST("/home/train/submitTrainStatte")
    fun submitTrainStatte(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取我参与的测评列表
     */
    @GET("/home/evaluate/getRecordListByUserId")
    fun getEvaluateRecordListByUserId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<EvaluateRecordMainDTO>>>

    /**
     * 获取我的新考评列表
     */
    @GET("/home/evaluate/getEvaluateDocListByUserId")
    fun getEvaluateDocListByUserId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<EvaluateDocMainDTO>>>

    /**
     * 加载测评参与人员
     */
    @GET("/home/evaluate/getEvaluatorListByDocId")
    fun getEvaluatorListByDocId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * 发布测评
     */
    @POST("/home/evaluate/saveEvaluateRecord")
    fun saveEvaluateRecord(@Body body: EvaluateRecordMainVM): Observable<ComResponse<String>>

    /**
     * 获取测评详情
     */
    @GET("/home/evaluate/getRecordById")
    fun getEvaluateRecordById(@QueryMap  map: Map<String, String>): Observable<ComResponse<EvaluateRecordMainDTO>>

    /**
     * 删除测评
     */
    @POST("/home/evaluate/deleteEvaluateRecord")
    fun deleteEvaluateRecord(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 查看我的考评详情
     */
    @GET("/home/evaluate/getEvaluateDocById")
    fun getEvaluateDocById(@QueryMap  map: Map<String, String>): Observable<ComResponse<EvaluateDocMainDTO>>

    /**
     * 我的请假列表
     */
    @GET("/home/vacation/getVacationListByUserId")
    fun getVacationListByUserId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<VacationBean>>>

    /**
     * 我的请假列表(条件查询)
     */
    @GET("/home/vacation/getVacationListByCondition")
    fun getVacationListByCondition(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<VacationBean>>>

    /**
     * 需要审批的请假列表
     */
    @GET("/home/vacation/getVacationListByCheckerId")
    fun getVacationListByCheckerId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<VacationBean>>>

    /**
     * 请假详情
     */
    @GET("/home/vacation/getVacationById")
    fun getVacationById(@QueryMap map: Map<String, String>): Observable<ComResponse<VacationBean>>

    /**
     * 获取用户请假数
     */
    @GET("/home/vacation/getVacationUsedDays")
    fun getVacationUsedDays(@QueryMap  map: Map<String, String>): Observable<ComResponse<VacationUsedDays>>

    /**
     * 保存请假
     */
    @POST("/home/vacation/createVacation2")
    fun createVacation(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取请假类型
     */
    @GET("/home/vacation/getVacationTypeByUserId")
    fun getVacationTypeByUserId(@QueryMap  map: Map<String, String>): Observable<ComResponse<List<DataDictionaryDTO>>>

    /**
     * 删除请假信息
     */
    @POST("/home/vacation/deleteVacationById")
    fun deleteVacationById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 班长审批请假
     */
    @POST("/home/vacation/sectionCheck")
    fun doVacationSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 班长驳回请假
     */
    @POST("/home/vacation/sectionUnCheck")
    fun doVacationSectionUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 车间主任审批请假
     */
    @POST("/home/vacation/managerCheck")
    fun doVacationManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 车间主任驳回请假
     */
    @POST("/home/vacation/managerUnCheck")
    fun doVacationManagerUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 总经理审批请假
     */
    @POST("/home/vacation/presidentCheck")
    fun doVacationPresidentCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 总经理驳回请假
     */
    @POST("/home/vacation/presidentUnCheck")
    fun doVacationPresidentUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 休假安排 部门列表
     */
    @GET("/home/vacationArrange/getDeptListByUserId")
    fun getDeptListByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<DeptInfoDTO>>>

    /**
     * 休假安排 部门人员列表
     */
    @GET("/home/vacationArrange/getUserListByDeptId")
    fun getUserListByDeptId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * 休假安排 接收人列表
     */
    @GET("/home/vacationArrange/getReceiverList")
    fun getVacationArrangeReceiverList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * getVacationArrangeListByUserId lists arrangements by owner.
     * getVacationArrangeListByManagerId below takes the same query-map shape and decodes into the
     * same VacationArrangeMainDTO list, so the two views differ only in path.
     */
    @GET("/home/vacationArrange/getVacationArrangeListByUserId")
    fun getVacationArrangeListByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<VacationArrangeMainDTO>>>

    /**
     * getVacationArrangeListByManagerId uses the manager-side path. Its items are the same DTO
     * type as the owner list, so a screen can show both with one adapter shape.
     */
    @GET("/home/vacationArrange/getVacationArrangeListByManagerId")
    fun getVacationArrangeListByManagerId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<VacationArrangeMainDTO>>>

    /**
     * getVacationArrangeInfoById reads one arrangement, which the delete and managerCheck posts
     * then act on by id.
     */
    @GET("/home/vacationArrange/getVacationArrangeInfoById")
    fun getVacationArrangeInfoById(@QueryMap map: Map<String, String>): Observable<ComResponse<VacationArrangeMainDTO>>

    /**
     * The parameter is called map, but it is a VacationArrangeVM. The converter serialises the
     * whole object as the JSON body, unlike the flat string maps the delete calls below take.
     */
    @POST("/home/vacationArrange/createVacationArrange")
    fun createVacationArrange(@Body map: VacationArrangeVM): Observable<ComResponse<String>>

    /**
     * deleteVacationArrangeById removes a whole arrangement, while deleteVacationArrangeSubById
     * below removes one entry inside it. Both carry their ids in a JSON body rather than in the
     * query string.
     */
    @POST("/home/vacationArrange/deleteVacationArrangeById")
    fun deleteVacationArrangeById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * deleteVacationArrangeSubById targets a single sub-entry. Its main arrangement stays and can
     * be re-read through getVacationArrangeInfoById.
     */
    @POST("/home/vacationArrange/deleteVacationArrangeSubById")
    fun deleteVacationArrangeSubById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取加班列表
     */
    @GET("/home/workovertime/getListByUserId")
    fun getWorkOverTimeListByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WorkOverTimeDTO>>>

    /**
     * 获取待审核加班列表
     */
    @GET("/home/workovertime/getListByCheckerId")
    fun getWorkOverTimeListByCheckerId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WorkOverTimeDTO>>>

    /**
     * 获取加班详情
     */
    @GET("/home/workovertime/getModelById")
    fun getWorkOverTimeById(@QueryMap map: Map<String, String>): Observable<ComResponse<WorkOverTimeDTO>>

    /**
     * 获取加班车间列表
     */
    @GET("/home/workovertime/getWorkShopList")
    fun getWorkShopList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WorkShopDTO>>>

    /**
     * 保存加班
     */
    @POST("/home/workovertime/createWorkOverTime")
    fun createWorkOverTime(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 保存加班VM
     */
    @POST("/home/workovertime/createWorkOverTimeByGm")
    fun createWorkOverTimeByGm(@Body body: WorkOverTimeVM): Observable<ComResponse<String>>

    /**
     * 删除加班记录
     */
    @POST("/home/workovertime/deleteById")
    fun deleteWorkOverTimeById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 加班 车间主任 审批
     */
    @POST("/home/workovertime/doWorkShopManagerCheck")
    fun doWorkOverTimeWorkShopManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 加班 车间负责人 审批
     */
    @POST("/home/workovertime/doSectionCheck")
    fun doWorkOverTimeSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 加班 分管负责人 审批
     */
    @POST("/home/workovertime/doManagerCheck")
    fun doWorkOverTimeManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 加班 审批
     */
    @POST("/home/workovertime/doPresidentCheck")
    fun doWorkOverTimePresidentCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>


    /**
     * 需审批的薄弱点计划超差列表
     */
    @GET("/mtpdames/exceedPlan/getMainList")
    fun getExceedPlanList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ExceedPlanMain>>>

    /**
     * 审批人列表
     */
    @GET("/mtpdames/exceedPlan/getManagerList")
    fun getExceedPlanManagerList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * 签核人列表
     */
    @GET("/mtpdames/exceedPlan/getSignIdList")
    fun getExceedPlanSignIdList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<LiableBean>>>

    /**
     * 薄弱点计划超差主表通过id获取详情
     */
    @GET("/mtpdames/exceedPlan/getOrderById")
    fun getExceedPlanById(@QueryMap map: Map<String, String>): Observable<ComResponse<ExceedPlanMain>>

    /**
     * 完成审批薄弱点计划超差
     */
    @POST("/mtpdames/exceedPlan/managerCheck")
    fun doExceedPlanManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 驳回审批薄弱点计划超差
     */
    @POST("/mtpdames/exceedPlan/sectionCheck")
    fun doExceedPlanSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 完成签名
     */
    @POST("/mtpdames/exceedPlan/signCheck")
    fun doExceedPlanSignCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 员工意见列表
     */
    @GET("/home/opinion/getOpinionListByUserId")
    fun getOpinionListByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<OpinionBean>>>

    /**
     * OpinionGM列表
     */
    @GET("/home/opinion/getOpinionGmList")
    fun getOpinionGmList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<OpinionGMInfoBean>>>

    /**
     * GM管理的员工意见列表
     */
    @GET("/home/opinion/getOpinionListByGmId")
    fun getOpinionListByGmId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<OpinionBean>>>

    /**
     * 获取意见回复列表
     */
    @GET("/home/opinion/getOpinionReplyListById")
    fun getOpinionReplyListById(@QueryMap map: Map<String, String>): Observable<ComResponse<List<OpinionReplyBean>>>

    /**
     * 获取意见详情
     */
    @GET("/home/opinion/getOpinionById")
    fun getOpinionById(@QueryMap map: Map<String, String>): Observable<ComResponse<OpinionBean>>

    /**
     * 提交意见
     */
    @POST("/home/opinion/createOpinion")
    fun createOpinion(@Body opinionVM: OpinionVM): Observable<ComResponse<String>>

    /**
     * 提交意见回复
     */
    @POST("/home/opinion/createOpinionReply")
    fun createOpinionReply(@Body  map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 删除意见
     */
    @POST("/home/opinion/deleteOpinionById")
    fun deleteOpinionById(@Body  map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 意见更改回复状态
     */
    @POST("/home/opinion/updateOpinionGmRead")
    fun updateOpinionGmRead(@Body  map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 意见更改阅读状态
     */
    @POST("/home/opinion/updateOpinionCreaterRead")
    fun updateOpinionCreaterRead(@Body  map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 员工意见列表 技术员
     */
    @GET("/mtpdames/complaints/getList")
    fun getComplaintsList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ComplaintsDTO>>>

    /**
     * 员工意见详情 技术员
     */
    @GET("/mtpdames/complaints/getById")
    fun getComplaintsById(@QueryMap map: Map<String, String>): Observable<ComResponse<ComplaintsDTO>>

    /**
     * 获取主任列表
     */
    @GET("/home/dailyCheck/getDirectorList")
    fun getDailyCheckDirectorList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<DailyCheckDirectorMan>>>

    /**
     * 获取点检考核项目
     */
    @GET("/home/dailyCheck/getDailyCheckList")
    fun getDailyCheckList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<DailyCheckDirectorBean>>>

    /**
     * 获取点检考核类型
     */
    @GET("/home/dailyCheck/getDailyCheckTypeList")
    fun getDailyCheckTypeList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<DailyCheckTypeBean>>>

    /**
     * 获取点检表详情
     */
    @GET("/home/dailyCheck/getDailyCheckById")
    fun getDailyCheckById(@QueryMap map: Map<String, String>): Observable<ComResponse<DailyCheckMainBean>>

    /**
     * 删除点检幅子检
     */
    @POST("/home/dailyCheck/deleteDailySubCheck")
    fun deleteDailySubCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 删除点检图片
     */
    @POST("/home/dailyCheck/deleteImageFile")
    fun deleteDailyCheckImageFile(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 删除点检主表数据
     */
    @POST("/home/dailyCheck/deleteDailyCheck")
    fun deleteDailyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 读取点检表
     */
    @POST("/home/dailyCheck/readDaliyCheck")
    fun readDaliyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 创建点检表
     */
    @POST("/home/dailyCheck/createDailyCheck")
    fun createDailyCheck(@Body vm: DailyCheckMainBean): Observable<ComResponse<String>>

    /**
     * getFireFightingById reads one fire-fighting record through query parameters and decodes it
     * into FireFightingDTO.
     */
    @GET("/mtpdames/fireFighting/getById")
    fun getFireFightingById(@QueryMap map: Map<String, String>): Observable<ComResponse<FireFightingDTO>>

    /**
     * saveFireFightingCheckInfo posts the check result as a flat string map. Every value must
     * already be a String, so numbers and flags are converted by the caller.
     */
    @POST("/mtpdames/fireFighting/saveCheckInfo")
    fun saveFireFightingCheckInfo(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * EMS缺料登记单主表信息列表
     */
    @GET("/home/materialsLackReg/getList")
    fun getMaterialsLackRegList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<MaterialsLackRegDTO>>>

    /**
     * EMS缺料登记单主表信息明细
     */
    @GET("/home/materialsLackReg/getById")
    fun getMaterialsLackRegById(@QueryMap map: Map<String, String>): Observable<ComResponse<MaterialsLackRegDTO>>

    /**
     * 缺料登记单类型列表
     */
    @GET("/home/materialsLackReg/getReasonType")
    fun getMaterialsLackRegReasonType(@QueryMap map: Map<String, String>): Observable<ComResponse<List<String>>>

    /**
     * 物料申请供应商列表
     */
    @GET("/home/materialsLackReg/getSupplierList")
    fun getMaterialsLackRegSupplierList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * getGMList sits among the materials-lack calls but lives under /home/general. Screens outside
     * that flow can call it too, and it returns UserBean items rather than CheckManager items.
     */
    @GET("/home/general/getGMList")
    fun getGMList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * updateMaterialsLackReg posts to updateByDemander. The Kotlin name drops the ByDemander part,
     * so search by path to find this call from the server side.
     */
    @POST("/home/materialsLackReg/updateByDemander")
    fun updateMaterialsLackReg(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * EMS缺料登记单保存提交
     */
    @POST("/home/materialsLackReg/create")
    fun createMaterialsLackReg(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * EMS缺料登记单GM签核
     */
    @POST("/home/materialsLackReg/checkByChecker")
    fun checkMaterialsLackReg(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * EMS关闭缺料登记单
     */
    @GET("/home/materialsLackReg/closeOrder")
    fun closeMaterialsLackReg(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 申购退回取消订单
     */
    @GET("/home/materialsLackReg/cancelOrder")
    fun cancelMaterialsLackReg(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 供应商反馈
     */
    @POST("/home/materialsLackReg/checkBySupplier")
    fun supplierMaterialsLackReg(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 完成收货
     */
    @POST("/home/materialsLackReg/putInStore")
    fun putInStoreMaterialsLackReg(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 超产登记主表列表
     */
    @GET("/mtpdames/cubingContact/getList")
    fun getCubingContactList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<CubingContactMainDTO>>>

    /**
     * 超产登记主表明细
     */
    @GET("/mtpdames/cubingContact/getById")
    fun getCubingContactById(@QueryMap map: Map<String, String>): Observable<ComResponse<CubingContactMainDTO>>

    /**
     * 超产登记提交生产审核
     */
    @POST("/mtpdames/cubingContact/doCheckerCheck")
    fun doCubingContactCheckerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 超产登记生产审核明细
     */
    @POST("/mtpdames/cubingContact/doGaugerCheck")
    fun doCubingContactGaugerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 超产登记车间经理审核通过
     */
    @POST("/mtpdames/cubingContact/doManagerCheck")
    fun doCubingContactManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 采购合同主表信息列表
     */
    @GET("/mtpdames/procurementContract/getList")
    fun getProcurementContractList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ProcurementContractDTO>>>

    /**
     * 采购合同主表明细
     */
    @GET("/mtpdames/procurementContract/getById")
    fun getProcurementContractById(@QueryMap map: Map<String, String>): Observable<ComResponse<ProcurementContractDTO>>

    /**
     * 签核人列表
     */
    @GET("/home/user/getNextCheckManForProcurementContract")
    fun getNextCheckManForProcurementContract(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * 车间主任审核
     */
    @POST("/mtpdames/procurementContract/workShopManagerCheck")
    fun doProcurementContractWorkShopManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doProcurementContractWorkShopSuperCheck is one of five procurement-contract checks with
     * identical signatures. Only the path decides which stage the server records, so calling the
     * wrong method silently files the decision under another stage.
     */
    @POST("/mtpdames/procurementContract/workShopSuperCheck")
    fun doProcurementContractWorkShopSuperCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 部门主管审核
     */
    @POST("/mtpdames/procurementContract/deptManagerCheck")
    fun doProcurementContractDeptManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>


    /**
     * 供应处主管审核
     */
    @POST("/mtpdames/procurementContract/supperManagerCheck")
    fun doProcurementContractSupperManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 采购审核
     */
    @POST("/mtpdames/procurementContract/purchaserCheck")
    fun doProcurementContractPurchaserCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 薄弱点主表信息列表
     */
    @GET("/mtpdames/workcontact/getList")
    fun getWorkContactList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WorkContactBean>>>

    /**
     * 薄弱点主表明细
     */
    @GET("/mtpdames/workcontact/getById")
    fun getWorkContactById(@QueryMap map: Map<String, String>): Observable<ComResponse<WorkContactBean>>

    /**
     * getWorkContactManagerList takes a query map, unlike the parameterless manager lists
     * elsewhere. The server can therefore narrow it by whatever keys the caller supplies.
     */
    @GET("/mtpdames/workcontact/getManagerList")
    fun getWorkContactManagerList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<CheckManager>>>

    /**
     * 完成签名
     */
    @POST("/mtpdames/workcontact/managerCheck")
    fun doWorkContactManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doWorkContactManagerUnCheck has the same body type as doWorkContactManagerCheck above. The
     * two differ only in path, so which one is called is the whole decision sent to the server.
     */
    @POST("/mtpdames/workcontact/managerUnCheck")
    fun doWorkContactManagerUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 完成签名
     */
    @POST("/mtpdames/workcontact/sectionCheck")
    fun doWorkContactSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doWorkContactSectionUnCheck pairs with doWorkContactSectionCheck in the same way: same map
     * body, different path.
     */
    @POST("/mtpdames/workcontact/sectionUnCheck")
    fun doWorkContactSectionUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 需审批的薄弱点主表信息列表
     */
    @GET("/mtpdames/produceContact/getList")
    fun getProduceContactList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ProduceContactMainBean>>>

    /**
     * 需审批的薄弱点主表信息明细
     */
    @GET("/mtpdames/produceContact/getById")
    fun getProduceContactById(@QueryMap map: Map<String, String>): Observable<ComResponse<ProduceContactMainBean>>

    /**
     * 通过批锭审批薄弱点生产联系单
     */
    @POST("/mtpdames/produceContact/managerCheck")
    fun doProduceContactManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 通过审核人审批薄弱点生产联系单
     */
    @POST("/mtpdames/produceContact/sectionCheck")
    fun doProduceContactSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 预约信息
     */
    @GET("/friend/reservation/getById")
    fun getReservationById(@QueryMap map: Map<String, String>): Observable<ComResponse<ReservationDTO>>

    /**
     * 预约审批主表列表
     */
    @GET("/friend/reservation/getListByChecker")
    fun getReservationListByChecker(): Observable<ComResponse<List<ReservationDTO>>>

    /**
     * 通过审批预约信息
     */
    @POST("/friend/reservation/doCheck")
    fun doReservationCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 工艺工装评审单信息列表
     */
    @GET("/mtpdames/technicalDiscuss/getList")
    fun getTechnicalDiscussList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<TechnicalDiscussDTO>>>

    /**
     * 工艺工装评审单信息明细
     */
    @GET("/mtpdames/technicalDiscuss/getById")
    fun getTechnicalDiscussById(@QueryMap map: Map<String, String>): Observable<ComResponse<TechnicalDiscussDTO>>

    /**
     * 生产部审批工艺工装评审会记录
     */
    @POST("/mtpdames/technicalDiscuss/produceCheck")
    fun doTechnicalDiscussProduceCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 质量部审批工艺工装评审会记录
     */
    @POST("/mtpdames/technicalDiscuss/qualityCheck")
    fun doTechnicalDiscussQualityCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 技术部审批工艺工装评审会记录
     */
    @POST("/mtpdames/technicalDiscuss/technologyCheck")
    fun doTechnicalDiscussTechnologyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 待审核计划外改制列表
     */
    @GET("/mtpdames/applyPurchase/getOrderList")
    fun getApplyPurchaseOrderList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ApplyPurchaseMainDTO>>>

    /**
     * 待审核计划外改制
     */
    @GET("/mtpdames/applyPurchase/getOrderById")
    fun getApplyPurchaseOrderById(@QueryMap map: Map<String, String>): Observable<ComResponse<ApplyPurchaseMainDTO>>

    /**
     * 待技术部确认计划外改制
     */
    @POST("/mtpdames/applyPurchase/doCheck1")
    fun doApplyPurchaseCheck1(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 待生产部经理确认计划外改制
     */
    @POST("/mtpdames/applyPurchase/doCheck2")
    fun doApplyPurchaseCheck2(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 待分管生产副总经理确认计划外改制
     */
    @POST("/mtpdames/applyPurchase/doCheck3")
    fun doApplyPurchaseCheck3(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 待生产部经理List计划外改制
     */
    @GET("/mtpdames/applyPurchase/getCheck2List")
    fun getApplyPurchaseCheck2List(): Observable<ComResponse<List<CheckManager>>>

    /**
     * 待分管生产副总经理List计划外改制
     */
    @GET("/mtpdames/applyPurchase/getCheck3List")
    fun getApplyPurchaseCheck3List(): Observable<ComResponse<List<CheckManager>>>

    /**
     * EMS薪资列表
     */
    @POST("/home/payslip/getPaySlipsData")
    fun getPaySlipList(@Body map: Map<String, String>): Observable<ComResponse<PaySlipMainDTO>>

    /**
     * 生产委外加工列表
     */
    @GET("/excel/outsourceCheck/getOutsourceCheckList")
    fun getOutsourceCheckList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<OutsourceDTO>>>

    /**
     * 生产委外加工明细
     */
    @GET("/excel/outsourceCheck/getOutsourceById")
    fun getOutsourceById(@QueryMap map: Map<String, String>): Observable<ComResponse<OutsourceDTO>>

    /**
     * 通过审批生产委外加工申请
     */
    @POST("/excel/outsourceCheck/doOutsourceCheck")
    fun doOutsourceCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 员工奖惩申请 列表 全部
     */
    @GET("/home/pointsRewardApplication/getList")
    fun getPointsRewardApplicationList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<PointsRewardApplicationDTO>>>

    /**
     * 员工奖惩申请 待审核列表
     */
    @GET("/home/pointsRewardApplication/getListByChecker")
    fun getPointsRewardApplicationListByChecker(@QueryMap map: Map<String, String>): Observable<ComResponse<List<PointsRewardApplicationDTO>>>

    /**
     * 员工奖惩申请 创建页面 明细
     */
    @GET("/home/pointsRewardApplication/getById")
    fun getPointsRewardApplicationById(@QueryMap map: Map<String, String>): Observable<ComResponse<PointsRewardApplicationDTO>>

    /**
     * 员工奖惩申请 创建页面 保存
     */
    @POST("/home/pointsRewardApplication/save")
    fun savePointsRewardApplication(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 员工奖惩申请 创建页面 删除
     */
    @GET("/home/pointsRewardApplication/delete")
    fun deletePointsRewardApplication(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>


    /**
     * 员工奖惩申请 待审核人 审核页面 提交
     */
    @POST("/home/pointsRewardApplication/doManagerCheck")
    fun doPointsRewardApplicationManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 员工奖惩申请 待审核人 审核页面副总 提交
     */
    @POST("/home/pointsRewardApplication/doPresidentCheck")
    fun doPointsRewardApplicationPresidentCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 员工奖惩申请 安委会 审核页面
     */
    @POST("/home/pointsRewardApplication/doSectionCheck")
    fun doPointsRewardApplicationSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 积分奖励兑换 列表
     */
    @GET("/home/pointsRewardExchange/getList")
    fun getPointsRewardExchangeList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<PointsRewardExchangeDTO>>>

    /**
     * 积分奖励兑换 待审核列表
     */
    @GET("/home/pointsRewardExchange/getListByChecker")
    fun getPointsRewardExchangeListByChecker(@QueryMap map: Map<String, String>): Observable<ComResponse<List<PointsRewardExchangeDTO>>>

    /**
     * 积分奖励兑换 明细
     */
    @GET("/home/pointsRewardExchange/getById")
    fun getPointsRewardExchangeById(@QueryMap map: Map<String, String>): Observable<ComResponse<PointsRewardExchangeDTO>>

    /**
     * getPointsRewardExchangeSectionList returns UserBean items for the exchange flow, while the
     * lists before it return PointsRewardExchangeDTO records.
     */
    @GET("/home/pointsRewardExchange/getSectionList")
    fun getPointsRewardExchangeSectionList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * savePointsRewardExchange posts the form as a flat string map. Retrofit serialises it as
     * JSON, so nested data has to be flattened or encoded into string values by the caller.
     */
    @POST("/home/pointsRewardExchange/save")
    fun savePointsRewardExchange(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * deletePointsRewardExchange deletes through a GET with the id in the query string. Each
     * subscription sends the delete again.
     */
    @GET("/home/pointsRewardExchange/delete")
    fun deletePointsRewardExchange(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doPointsRewardExchangeSectionCheck is the only check post in the exchange flow, unlike the
     * application flow with its manager, president and section steps.
     */
    @POST("/home/pointsRewardExchange/doSectionCheck")
    fun doPointsRewardExchangeSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 上报改制
     */
    @GET("/mtpdames/reportChanges/getList")
    fun getReportChangesList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ReportChangesDTO>>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/notifyApply")
    fun doReportChangesNotifyApply(@Body map: Map<String, String>): Observable<ComResponse<String>>


    /**
     * 上报改制
     */
    @GET("/mtpdames/reportChanges/getById")
    fun getReportChangesById(@QueryMap map: Map<String, String>): Observable<ComResponse<ReportChangesDTO>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/groupReceive")
    fun doReportChangesGroupReceive(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/leaderCheck")
    fun doReportChangesLeaderCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/deptCheck")
    fun doReportChangesDeptCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/technologyCheck")
    fun doReportChangesTechnologyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/massCheck")
    fun doReportChangesMassCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 上报改制
     */
    @POST("/mtpdames/reportChanges/presidentCheck")
    fun doReportChangesPresidentCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 物料代用申请列表
     */
    @GET("/mtpdames/materSubstitution/getList")
    fun getSubStituMaterList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<SubStituMaterBean>>>

    /**
     * 物料代用通知单明细
     */
    @GET("/mtpdames/materSubstitution/getById")
    fun getSubStituMaterById(@QueryMap map: Map<String, String>): Observable<ComResponse<SubStituMaterBean>>

    /**
     * 物料工程签收
     */
    @GET("/mtpdames/materSubstitution/getManagerList")
    fun getSubStituMaterManagerList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * 物料复判审核
     */
    @POST("/mtpdames/materSubstitution/managerCheck")
    fun doSubStituMaterManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 生产部主管分发单份
     */
    @GET("/mtpdames/materSubstitution/getNoteManList")
    fun getSubStituMaterNoteManList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * 生产部主管分发单份
     */
    @POST("/mtpdames/materSubstitution/sectionCheck")
    fun doSubStituMaterSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 生产副总裁签收单份
     */
    @GET("/mtpdames/materSubstitution/getPresidentList")
    fun getSubStituMaterPresidentList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * 生产副总裁签收单份
     */
    @POST("/mtpdames/materSubstitution/presidentCheck")
    fun doSubStituMaterPresidentCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 无尘间检测单列表
     */
    @GET("/mtpdames/undetectableCheck/getList")
    fun getUndetectableCheckList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<LabUndetectableCheckDTO>>>

    /**
     * 无尘间检测单明细
     */
    @GET("/mtpdames/undetectableCheck/getById")
    fun getUndetectableCheckById(@QueryMap map: Map<String, String>): Observable<ComResponse<LabUndetectableCheckDTO>>

    /**
     * 无尘间工程审批
     */
    @POST("/mtpdames/undetectableCheck/doCheck")
    fun doUndetectableCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 物料复判列表
     */
    @GET("/mtpdames/reworkrisk/getOrderList")
    fun getReworkRiskOrderList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ReworkRiskMainDTO>>>

     /**
     * 物料复判明细
     */
    @GET("/mtpdames/reworkrisk/getOrderById")
    fun getReworkRiskOrderById(@QueryMap map: Map<String, String>): Observable<ComResponse<ReworkRiskMainDTO>>

    /**
     * 生产复判审核
     */
    @POST("/mtpdames/reworkrisk/doProduceCheck")
    fun doReworkRiskProduceCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>


    /**
     * 生产供应复判审核
     */
    @POST("/mtpdames/reworkrisk/doSupplyCheck")
    fun doReworkRiskSupplyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 生产品保技术复判审核
     */
    @POST("/mtpdames/reworkrisk/doTechnologyCheck")
    fun doReworkRiskTechnologyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 生产经理复判审核
     */
    @POST("/mtpdames/reworkrisk/doMassCheck")
    fun doReworkRiskMassCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 委托送样检测单列表
     */
    @GET("/mtpdames/entrustSampleCheck/getList")
    fun getEntrustSampleCheckList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<EntrustSampleCheckMainDTO>>>

    /**
     * 委托送样检测单明细
     */
    @GET("/mtpdames/entrustSampleCheck/getById")
    fun getEntrustSampleCheckById(@QueryMap map: Map<String, String>): Observable<ComResponse<EntrustSampleCheckMainDTO>>

    /**
     * doEntrustSampleCheck is the single approval post for entrusted sample checks. Every role
     * uses this one path, and the map contents have to carry whatever distinguishes them.
     */
    @POST("/mtpdames/entrustSampleCheck/doCheck")
    fun doEntrustSampleCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 初件列表
     */
    @GET("/mtpdames/initialObject/getOrderList")
    fun getInitialObjectOrderList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<InitialObjectMainDTO>>>

    /**
     * getInitialObjectOrderListByApplyId decodes into the same InitialObjectMainDTO list as
     * getInitialObjectOrderList above. It is the applicant-side view and differs only in path.
     */
    @GET("/mtpdames/initialObject/getOrderListByApplyId")
    fun getInitialObjectOrderListByApplyId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<InitialObjectMainDTO>>>

    /**
     * getInitialObjectOrderById loads one order. Its id is what the state update and the ten check
     * and uncheck posts below refer to.
     */
    @GET("/mtpdames/initialObject/getOrderById")
    fun getInitialObjectOrderById(@QueryMap map: Map<String, String>): Observable<ComResponse<InitialObjectMainDTO>>

    /**
     * updateInitialObjectOrderState is separate from the role checks. It posts a plain map, and
     * the server applies whatever state the map carries.
     */
    @POST("/mtpdames/initialObject/updateOrderState")
    fun updateInitialObjectOrderState(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * The ten posts from here on form five role pairs, Mass, Mold, Produce, Supply and Technology,
     * each with a Check and an UnCheck. All have the same signature, so only the chosen method,
     * meaning its path, tells the server both the role and the direction.
     */
    @POST("/mtpdames/initialObject/doMassCheck")
    fun doInitialObjectMassCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectMassUnCheck is the counterpart of doInitialObjectMassCheck, with the same map
     * body and a different path.
     */
    @POST("/mtpdames/initialObject/doMassUnCheck")
    fun doInitialObjectMassUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectMoldCheck starts the Mold pair; its map follows the same flat
     * String-to-String shape as the Mass pair.
     */
    @POST("/mtpdames/initialObject/doMoldCheck")
    fun doInitialObjectMoldCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectMoldUnCheck sends the Mold decision down the opposite path; the body type is
     * identical to the Check call.
     */
    @POST("/mtpdames/initialObject/doMoldUnCheck")
    fun doInitialObjectMoldUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectProduceCheck is the Produce role's Check half; swapping it with the UnCheck
     * below would invert the outcome with no type error.
     */
    @POST("/mtpdames/initialObject/doProduceCheck")
    fun doInitialObjectProduceCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectProduceUnCheck mirrors the Produce Check; as with every pair here, only the
     * path differs.
     */
    @POST("/mtpdames/initialObject/doProduceUnCheck")
    fun doInitialObjectProduceUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectSupplyCheck begins the Supply pair, posting its map as a JSON body like the
     * other roles.
     */
    @POST("/mtpdames/initialObject/doSupplyCheck")
    fun doInitialObjectSupplyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectSupplyUnCheck is the Supply UnCheck path; the body shape is unchanged.
     */
    @POST("/mtpdames/initialObject/doSupplyUnCheck")
    fun doInitialObjectSupplyUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectTechnologyCheck is the last role pair's Check; its response is the same
     * ComResponse of String as every other check post.
     */
    @POST("/mtpdames/initialObject/doTechnologyCheck")
    fun doInitialObjectTechnologyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doInitialObjectTechnologyUnCheck closes the initial-object flow. The ten role posts above it
     * can only be told apart by name and path.
     */
    @POST("/mtpdames/initialObject/doTechnologyUnCheck")
    fun doInitialObjectTechnologyUnCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 工程设计变更评审列表
     */
    @GET("/excel/engineeringDesignChangeReview/getListByUserId")
    fun getEngineeringDesignChangeReviewListByUserId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<EngineeringDesignChangeReviewDTO>>>

    /**
     * 工程设计变更评审明细
     */
    @GET("/excel/engineeringDesignChangeReview/getById")
    fun getEngineeringDesignChangeReviewById(@QueryMap map: Map<String, String>): Observable<ComResponse<EngineeringDesignChangeReviewDTO>>

    /**
     * Ten engineering design change review posts follow, one per stage: Apply, Develop, Final,
     * Mold, Produce, Quality, Reviewer, Sale, Supply and Technology. Unlike the initial-object
     * flow there are no UnCheck paths, so any rejection has to travel inside the map.
     */
    @POST("/excel/engineeringDesignChangeReview/doApplyCheck")
    fun doEngineeringDesignChangeReviewApplyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewDevelopCheck posts to the Develop stage with the same flat
     * map body as the Apply stage.
     */
    @POST("/excel/engineeringDesignChangeReview/doDevelopCheck")
    fun doEngineeringDesignChangeReviewDevelopCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewFinalCheck targets doFinalCheck. It is declared third because
     * the methods are listed alphabetically by stage, which says nothing about when each stage
     * occurs.
     */
    @POST("/excel/engineeringDesignChangeReview/doFinalCheck")
    fun doEngineeringDesignChangeReviewFinalCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewMoldCheck posts the Mold stage decision, with the same map
     * body and String result as its neighbours.
     */
    @POST("/excel/engineeringDesignChangeReview/doMoldCheck")
    fun doEngineeringDesignChangeReviewMoldCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewProduceCheck posts the Produce stage decision; only the path
     * distinguishes it.
     */
    @POST("/excel/engineeringDesignChangeReview/doProduceCheck")
    fun doEngineeringDesignChangeReviewProduceCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewQualityCheck posts the Quality stage decision through the
     * same JSON-body pattern.
     */
    @POST("/excel/engineeringDesignChangeReview/doQualityCheck")
    fun doEngineeringDesignChangeReviewQualityCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewReviewerCheck posts the Reviewer stage; like the others it
     * returns only a String in ComResponse, not the updated record.
     */
    @POST("/excel/engineeringDesignChangeReview/doReviewerCheck")
    fun doEngineeringDesignChangeReviewReviewerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewSaleCheck posts the Sale stage decision with a flat string
     * map.
     */
    @POST("/excel/engineeringDesignChangeReview/doSaleCheck")
    fun doEngineeringDesignChangeReviewSaleCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewSupplyCheck posts the Supply stage; calling a neighbouring
     * method by mistake compiles and records under the wrong stage.
     */
    @POST("/excel/engineeringDesignChangeReview/doSupplyCheck")
    fun doEngineeringDesignChangeReviewSupplyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doEngineeringDesignChangeReviewTechnologyCheck is the last review stage post; any refreshed
     * state has to be read back with getEngineeringDesignChangeReviewById.
     */
    @POST("/excel/engineeringDesignChangeReview/doTechnologyCheck")
    fun doEngineeringDesignChangeReviewTechnologyCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 产品异常转序单列表
     */
    @GET("/mtpdames/productExceptionTransferOrder/getMainList")
    fun getProductExceptionTransferOrderList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ProductETOrderMain>>>

    /**
     * 产品异常转序单明细
     */
    @GET("/mtpdames/productExceptionTransferOrder/getOrderById")
    fun getProductExceptionTransferOrderById(@QueryMap map: Map<String, String>): Observable<ComResponse<ProductETOrderMain>>

    /**
     * getProductETManagerList takes no parameters, so its URL is fixed and every caller gets the
     * same CheckManager list.
     */
    @GET("/mtpdames/productExceptionTransferOrder/getManagerList")
    fun getProductETManagerList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * doProductETManagerCheck posts the manager step for an exception transfer order as a flat
     * map.
     */
    @POST("/mtpdames/productExceptionTransferOrder/managerCheck")
    fun doProductETManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doProductETSectionCheck is the section step of the same order. Its signature matches the
     * manager step, and only the path separates them.
     */
    @POST("/mtpdames/productExceptionTransferOrder/sectionCheck")
    fun doProductETSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 特采单列表
     */
    @GET("/mtpdames/specialPurchaseOrder/getMainList")
    fun getSpecialPurchaseOrderList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<SpecialPurchaseMain>>>

    /**
     * 特采单明细
     */
    @GET("/mtpdames/specialPurchaseOrder/getOrderById")
    fun getSpecialPurchaseOrderById(@QueryMap map: Map<String, String>): Observable<ComResponse<SpecialPurchaseMain>>

    /**
     * getSpecialPurchaseManagerList and getSpecialPurchasePresidentList below both take no
     * parameters and return CheckManager lists, one per approval level.
     */
    @GET("/mtpdames/specialPurchaseOrder/getManagerList")
    fun getSpecialPurchaseManagerList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * getSpecialPurchasePresidentList supplies the choices for the president-level step, with the
     * same fixed URL shape as the manager list.
     */
    @GET("/mtpdames/specialPurchaseOrder/getPresidentList")
    fun getSpecialPurchasePresidentList(): Observable<ComResponse<List<CheckManager>>>

    /**
     * doSpecialPurchaseManagerCheck posts the manager-level decision for a special purchase order.
     */
    @POST("/mtpdames/specialPurchaseOrder/managerCheck")
    fun doSpecialPurchaseManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * The path and the method name both spell presidenCheck. The request goes to exactly that
     * path, so correcting the spelling in either string changes which endpoint is called.
     */
    @POST("/mtpdames/specialPurchaseOrder/presidenCheck")
    fun doSpecialPurchasePresidenCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doSpecialPurchaseSectionCheck posts the section-level decision with the same map body as the
     * other two levels.
     */
    @POST("/mtpdames/specialPurchaseOrder/sectionCheck")
    fun doSpecialPurchaseSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 点检部门列表
     */
    @GET("/mtpdames/spotCheck/getDeptList")
    fun getSpotCheckDeptList(): Observable<ComResponse<List<String>>>

    /**
     * 点检项目列表
     */
    @GET("/mtpdames/spotCheck/getCheckItemList")
    fun getSpotCheckItemList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<SpotCheckDTO>>>

    /**
     * 点检统计
     */
    @GET("/mtpdames/spotCheck/getStatistics")
    fun getSpotCheckStatistics(@QueryMap map: Map<String, String>): Observable<ComResponse<SpotCheckStatisticsDTO>>

    /**
     * The body is a JSON array of SpotCheckVM, not an object. Several records go out in one
     * request, and an empty list is sent as [].
     */
    @POST("/mtpdames/spotCheck/saveRecord")
    fun saveSpotCheckRecord(@Body vmList: List<SpotCheckVM>): Observable<ComResponse<String>>

    /**
     * updateSpotCheckOptionById changes one stored option by id through a flat map body. It is
     * separate from the bulk save above.
     */
    @POST("/mtpdames/spotCheck/updateOptionById")
    fun updateSpotCheckOptionById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * getWorkshopDebugTrimRemarkList takes no parameters and returns plain strings, with no ids
     * attached to them.
     */
    @GET("/mtpdames/workshopDebug/getTrimRemarkList")
    fun getWorkshopDebugTrimRemarkList(): Observable<ComResponse<List<String>>>

    /**
     * getExecDeptByProductCode returns a single String inside ComResponse rather than a DTO, so
     * whatever the reply holds has to be used as text.
     */
    @GET("/mtpdames/workshopDebug/getExecDeptByProductCode")
    fun getExecDeptByProductCode(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * saveWorkshopDebugRecord posts a whole WorkshopDebugVM as the JSON body. Adding a field to
     * that class changes what the server receives.
     */
    @POST("/mtpdames/workshopDebug/record")
    fun saveWorkshopDebugRecord(@Body vm: WorkshopDebugVM): Observable<ComResponse<String>>

    /**
     * washerComponentScanCode looks up scanned components through query parameters and can return
     * several WasherComponentDTO entries for one request.
     */
    @GET("/mtpdames/washerComponent/scanCode")
    fun washerComponentScanCode(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WasherComponentDTO>>>

    /**
     * washerComponentDppl045, dppl050 and dppl060 share one signature, a GET with a query map that
     * returns a String. Only their path segments differ.
     */
    @GET("/mtpdames/washerComponent/dppl045")
    fun washerComponentDppl045(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * washerComponentDppl050 is called the same way as its dppl045 neighbour; being a GET, each
     * subscription repeats it.
     */
    @GET("/mtpdames/washerComponent/dppl050")
    fun washerComponentDppl050(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * washerComponentDppl060 completes the set; its result is a bare String to be read by the
     * caller.
     */
    @GET("/mtpdames/washerComponent/dppl060")
    fun washerComponentDppl060(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 基础数据 设备列表
     */
    @GET("/api/ApiBasic/GetEquipmentList")
    fun getBasicEquipmentList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<EquipmentData>>>

    /**
     * 基础数据 车间列表
     */
    @GET("/api/ApiBasic/GetWorkshopList")
    fun getBasicWorkshopList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<WorkshopData>>>

    /**
     * The /api group fetches lists by POST with a map body but reads single items by GET with
     * query parameters. getRepairReportListByUserId therefore sends its filters as JSON fields,
     * not in the URL.
     */
    @POST("/api/Repair/GetRepairList")
    fun getRepairReportListByUserId(@Body map: Map<String, String>): Observable<ComResponse<List<RepairReportData>>>

    /**
     * getRepairReportById reads one repair report by query parameters and decodes it into the same
     * RepairReportData type used by the list.
     */
    @GET("/api/Repair/GetRepair")
    fun getRepairReportById(@QueryMap map: Map<String, String>): Observable<ComResponse<RepairReportData>>

    /**
     * getRepairRecordList returns RepairReportRecordData, which getProductionChangeList also uses.
     * A change to that class affects both record lists.
     */
    @GET("/api/Repair/GetRepairRecordList")
    fun getRepairRecordList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<RepairReportRecordData>>>

    /**
     * editRepairReport posts a whole RepairReportVM. The same EditRepair path serves this call
     * whether the caller fills the VM for a new report or an existing one.
     */
    @POST("/api/Repair/EditRepair")
    fun editRepairReport(@Body vm: RepairReportVM): Observable<ComResponse<String>>

    /**
     * delRepairReport deletes through a GET with the id in the query string, as the other /api
     * delete calls do.
     */
    @GET("/api/Repair/DelRepair")
    fun delRepairReport(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * getProductionChangeListByUserId follows the /api list pattern: a POST with filters as a JSON
     * map body.
     */
    @POST("/api/Examine_ChangeProcess/GetList")
    fun getProductionChangeListByUserId(@Body map: Map<String, String>): Observable<ComResponse<List<ProductionChangeData>>>

    /**
     * getProductionChangeById reads one entry from GetView and decodes it into
     * ProductionChangeData, the same type as the list items.
     */
    @GET("/api/Examine_ChangeProcess/GetView")
    fun getProductionChangeById(@QueryMap map: Map<String, String>): Observable<ComResponse<ProductionChangeData>>

    /**
     * getProductionChangeList is named like a list of changes but decodes into
     * RepairReportRecordData. It is the record list for one production change, not a second change
     * list.
     */
    @GET("/api/Examine_ChangeProcess/GetRecordList")
    fun getProductionChangeList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<RepairReportRecordData>>>

    /**
     * editProductionChange posts a ProductionChangeVM to the shared Edit path of this group.
     */
    @POST("/api/Examine_ChangeProcess/Edit")
    fun editProductionChange(@Body vm: ProductionChangeVM): Observable<ComResponse<String>>

    /**
     * delProductionChange removes an entry through a GET with query parameters; each subscription
     * repeats the delete.
     */
    @GET("/api/Examine_ChangeProcess/Del")
    fun delProductionChange(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * getSEQKoukuanListByUserId is the POST-based list for the Examine deduction group and sends
     * its filters in a JSON body.
     */
    @POST("/api/Examine/GetDeductionList")
    fun getSEQKoukuanListByUserId(@Body map: Map<String, String>): Observable<ComResponse<List<SEQKoukuanBean>>>

    /**
     * getSEQKoukuanDeductionById reads one deduction through GetDeduction and decodes it into
     * SEQKoukuanBean, the same type as the list.
     */
    @GET("/api/Examine/GetDeduction")
    fun getSEQKoukuanDeductionById(@QueryMap map: Map<String, String>): Observable<ComResponse<SEQKoukuanBean>>

    /**
     * getSEQKoukuanRecordListById returns SEQKoukuanStepBean entries, a different type from the
     * deduction itself.
     */
    @GET("/api/Examine/GetDeductionRecordList")
    fun getSEQKoukuanRecordListById(@QueryMap map: Map<String, String>): Observable<ComResponse<List<SEQKoukuanStepBean>>>

    /**
     * getSEQKoukuanSupplierList reads from the shared ApiBasic group, not Examine, so other
     * features can call it too.
     */
    @GET("/api/ApiBasic/GetSupplierList")
    fun getSEQKoukuanSupplierList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<SEQKoukuanSupplierBean>>>

    /**
     * getSEQKoukuanTypeList calls GetBasicList, a generic ApiBasic list. The query map must carry
     * whatever selects the wanted list.
     */
    @GET("/api/ApiBasic/GetBasicList")
    fun getSEQKoukuanTypeList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<SEQKoukuanTypeBean>>>

    /**
     * createSEQKoukuanDeduction posts to EditDeduction. The name says create, but the path is the
     * group's edit endpoint and takes a whole SEQKoukuanVM.
     */
    @POST("/api/Examine/EditDeduction")
    fun createSEQKoukuanDeduction(@Body vm: SEQKoukuanVM): Observable<ComResponse<String>>

    /**
     * deleteSEQKoukuanDeduction deletes through a GET with query parameters, as the repair and
     * production change groups do.
     */
    @GET("/api/Examine/DelDeduction")
    fun deleteSEQKoukuanDeduction(@QueryMap map: Map<String, String>): Observable<ComResponse<String>>

    /**
     *考勤管理-获取考勤记录
     */
    @GET("/home/attendance/getAttendanceList")
    fun getAttendanceList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<AttendanceBean>>>

    /**
     *考勤管理-业绩排行榜
     */
    @GET("/home/performance/getList")
    fun getPerformanceList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<AttendanceStatesBean>>>

    /**
     *考勤管理-获取考勤状态列表
     */
    @GET("/home/attendance/getAttendanceStates")
    fun getAttendanceStates(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<AttendanceStatesBean>>>

    /**
     *获取用户排班记录总表
     */
    @GET("/home/schedule/getYWClassMainList")
    fun getYWClassMainList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<ScheduleYWClassMainDTO>>>

    /**
     *获取排班主表信息
     */
    @GET("/home/schedule/getScheduleById")
    fun getYWClassMainById(@QueryMap map: Map<String, String?>): Observable<ComResponse<ScheduleYWClassMainDTO>>

    /**
     *获取时间表
     */
    @GET("/home/schedule/getWorkTimeList")
    fun getWorkTimeList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<ScheduleTimeBean>>>

    /**
     * 总经理编辑用户排班
     */
    @GET("/home/schedule/getScheduleUserByGmId")
    fun getScheduleUserByGmId(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<UserBean>>>

    @GET("/home/schedule/getScheduleByUserSelf")
    fun getScheduleByUserSelf(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<ScheduleTimeBean>>>

    /**
     * checkYWClassMain returns only a String. Its answer has to be read as text before any save
     * through saveScheduleByUserSelf or saveScheduleByBatch.
     */
    @GET("/home/schedule/checkYWClassMain")
    fun checkYWClassMain(@QueryMap map: Map<String, String?>): Observable<ComResponse<String>>

    /**
     * 上下班申报
     */
    @POST("/home/schedule/saveYWClass")
    fun saveScheduleByUserSelf(@Body vm: ScheduleUserSelfMainVM): Observable<ComResponse<String>>

    /**
     * 用户上下班编辑后重新提交
     */
    @POST("/home/schedule/saveYWClassBatch")
    fun saveScheduleByBatch(@Body list: List<ScheduleUserSelfVM>): Observable<ComResponse<String>>

    /**
     * getWorkSetByUser and getWorkSetByGmUser below decode into the same WorkSetDTO list and
     * differ only in path.
     */
    @GET("/home/workset/getWorkSetByUser")
    fun getWorkSetByUser(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<WorkSetDTO>>>

    /**
     * getWorkSetByGmUser is the GM-side view; its query map is subject to the same null-value rule
     * as the other String? maps.
     */
    @GET("/home/workset/getWorkSetByGmUser")
    fun getWorkSetByGmUser(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<WorkSetDTO>>>

    /**
     *获取交班记录
     */
    @GET("/home/yieldWorkShop/getYieldList")
    fun getYieldList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<YieldWorkShopBean>>>

    /**
     * 获取首曲薄弱点主表列表
     */
    @GET("/mtpdames/safeCheckHot/getList")
    fun getSafeCheckList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<SafeCheckMainDTO>>>

    /**
     * 获取首曲薄弱点子表点检列表
     */
    @GET("/mtpdames/safeCheckHot/getSafeCheckById")
    fun getSafeCheckById(@QueryMap map: Map<String, String?>): Observable<ComResponse<SafeCheckMainDTO>>

    /**
     * 首曲薄弱点项目删除
     */
    @GET("/mtpdames/safeCheckHot/deleteSafeCheck")
    fun safeCheckDeleteSafeCheck(@QueryMap map: Map<String, String?>): Observable<ComResponse<String>>

    /**
     * 首曲签名点检不合格
     */
    @POST("/mtpdames/safeCheckHot/directorCheck")
    fun safeCheckDirectorCheck(@Body vm: List<CheckVM>): Observable<ComResponse<String>>

    /**
     * 首曲薄弱点主表创建
     */
    @POST("/mtpdames/safeCheckHot/insertSafeCheck")
    fun insertSafeCheck(@Body vm: SafeCheckMainVM): Observable<ComResponse<String>>

    /**
     * 首曲薄弱点主表更新
     */
    @POST("/mtpdames/safeCheckHot/updateSafeCheck")
    fun updateSafeCheck(@Body vm: SafeCheckMainVM): Observable<ComResponse<String>>

    /**
     * 获取数据字典表
     */
    @GET("/home/general/getDataDictionaryList")
    fun getDataDictionaryList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<DataDictionaryDTO>>>

    /**
     * 获取首曲薄弱点子表
     */
    @GET("/mtpdames/safeCheckHot/getNewSubItemList")
    fun getSafeCheckNewSubItemList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<SafeCheckSubDTO>>>

    /**
     * The part name embeds a quote and a filename, so the Content-Disposition header reads
     * name="file"; filename="imagefile.jpg" for every upload, whatever the real content. The media
     * type of fileBody becomes the part's Content-Type. Extra fields travel in the query map, not
     * as form parts, and annotation order does not matter to Retrofit.
     */
    @POST("/home/file/upload")
    @Multipart
    fun uploadFile(@QueryMap map: Map<String, String?>, @Part("file\"; filename=\"imagefile.jpg") fileBody: RequestBody): Observable<ComResponse<String>>

    /**
     * 获取签核人信息
     */
    @GET("/home/attendcheck/getAttendCheckUserByGmId")
    fun getAttendCheckUserByGmId(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * 获取用户考勤单列表总览
     */
    @GET("/home/attendcheck/getAttendCheckList")
    fun getAttendCheckList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<AttendCheckOrderBean>>>

    /**
     * 获取用户考勤单
     */
    @GET("/home/attendcheck/getAttendCheckOrderById")
    fun getAttendCheckOrderById(@QueryMap map: Map<String, String>): Observable<ComResponse<AttendCheckOrderBean>>

    /**
     * 删除考勤单
     */
    @POST("/home/attendcheck/deleteAttendCheckOrderById")
    fun deleteAttendCheckOrderById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 签核考勤单
     */
    @POST("/home/attendcheck/checkOrder")
    fun checkOrder(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取见证人列表
     */
    @GET("/home/attendcheck/getWitnessManList")
    fun getWitnessManList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /**
     * 检测该用户对应的工艺是否需要见证人签名
     */
    @GET("/home/attendcheck/isDutyPower")
    fun getAttendCheckDutyPower(@QueryMap map: Map<String, String>): Observable<ComResponse<Boolean>>

    /**
     * 获取需要见证的考勤记录
     */
    @GET("/home/attendcheck/getAttendWitnessList")
    fun getAttendWitnessList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<AttendCheckOrderBean>>>

    /**
     * 签核考勤单
     */
    @POST("/home/attendcheck/doWitnessCheck")
    fun doWitnessCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * 获取生产指令单主列表
     */
    @GET("/excel/instruction/getMainList")
    fun getInstructionList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<InstructionMainBean>>>

    /**
     * 获取生生产指令单签核列表
     */
    @GET("/excel/instruction/getManagerList")
    fun getInstructionManagerList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<CheckManager>>>

    /**
     * 获取生产指令单详情
     */
    @GET("/excel/instruction/getOrderById")
    fun getInstructionById(@QueryMap map: Map<String, String?>): Observable<ComResponse<InstructionMainBean>>

    /**
     * 签核生产指令单主表
     */
    @POST("/excel/instruction/managerCheck")
    fun doInstructionManagerCheck(@Body map: Map<String, String?>): Observable<ComResponse<String>>

    /**
     * 指派责任人
     */
    @GET("/excel/instruction/getLiableList")
    fun getInstructionLiableList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<LiableBean>>>

    /**
     * 指派责任人指派后签名
     */
    @POST("/excel/instruction/groupCheck")
    fun doInstructionGroupCheck(@Body map: Map<String, String?>): Observable<ComResponse<String>>


    /**
     * 流程二 指派责任人指派后签名
     */
    @POST("/excel/instruction/liableCheck")
    fun doInstructionLiableCheck(@Body map: Map<String, String?>): Observable<ComResponse<String>>

    /**
     * 完成指令列表
     */
    @GET("/excel/instruction/getFinishList")
    fun getInstructionFinishList(@QueryMap map: Map<String, String?>): Observable<ComResponse<List<InstructionFinishBean>>>

    /**
     * 流程三 签名完成指派
     */
    @POST("/excel/instruction/finishCheck")
    fun doInstructionFinishCheck(@Body map: Map<String, String?>): Observable<ComResponse<String>>

    // ---- 排班 / 离职 / 休假安排: calls the presenters make that were missing here ----

    /** 排班申请单列表 (map decides: own orders or those to check) */
    @GET("/home/schedule/getScheduleList")
    fun getScheduleList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ScheduleMainBean>>>

    /** 排班申请单详情 */
    @GET("/home/schedule/getScheduleOrderById")
    fun getScheduleById(@QueryMap map: Map<String, String>): Observable<ComResponse<ScheduleMainBean>>

    /** 提交排班申请 */
    @POST("/home/schedule/createScheduleOrder")
    fun createScheduleOrder(@Body vm: ScheduleModelVM): Observable<ComResponse<String>>

    /** 删除排班申请单 */
    @POST("/home/schedule/deleteScheduleById")
    fun deleteScheduleById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /** 删除排班申请单中的一天 */
    @POST("/home/schedule/deleteScheduleSubById")
    fun deleteScheduleSubById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /** 排班审批 */
    @POST("/home/schedule/checkSchedule")
    fun checkSchedule(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /** 排班审批人 */
    @GET("/home/schedule/getScheduleGMInfo")
    fun getScheduleGMInfo(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /** 已排班人员 */
    @GET("/home/schedule/getScheduledUser")
    fun getScheduledUser(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /** 未排班人员 */
    @GET("/home/schedule/getUnScheduleUser")
    fun getUnScheduleUser(@QueryMap map: Map<String, String>): Observable<ComResponse<List<UserBean>>>

    /** 离职申请列表 (isApply 1: own applications, 0: those to check) */
    @GET("/home/resignation/getResignationList")
    fun getResignationList(@QueryMap map: Map<String, String>): Observable<ComResponse<List<ResignationDTO>>>

    /** 离职申请详情 */
    @GET("/home/resignation/getResignationById")
    fun getResignationById(@QueryMap map: Map<String, String>): Observable<ComResponse<ResignationDTO>>

    /** 提交离职申请 */
    @POST("/home/resignation/createResignation")
    fun createResignation(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /** 删除离职申请 */
    @POST("/home/resignation/deleteResignationById")
    fun deleteResignationById(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /** 离职审批人: 人事 / 总经理 / 后勤 / 专员 */
    @GET("/home/resignation/getPersonUser")
    fun getPersonUser(@QueryMap map: Map<String, String>): Observable<ComResponse<UserBean>>

    /**
     * getPresidentUser, like getPersonUser above, returns a single UserBean rather than a list, so
     * each resignation role resolves to exactly one approver per call.
     */
    @GET("/home/resignation/getPresidentUser")
    fun getPresidentUser(@QueryMap map: Map<String, String>): Observable<ComResponse<UserBean>>

    /**
     * getLogisticsUser follows the same single-approver shape; an absent user shows up inside
     * ComResponse rather than as an empty list.
     */
    @GET("/home/resignation/getLogisticsUser")
    fun getLogisticsUser(@QueryMap map: Map<String, String>): Observable<ComResponse<UserBean>>

    /**
     * getSpecialistUser is the last role lookup. Its result feeds the choice of approver for
     * doResignationSpecialistCheck.
     */
    @GET("/home/resignation/getSpecialistUser")
    fun getSpecialistUser(@QueryMap map: Map<String, String>): Observable<ComResponse<UserBean>>

    /** 离职审批: 科长 / 经理 / 总经理 / 人事 / 后勤 / 专员 */
    @POST("/home/resignation/sectionCheck")
    fun doResignationSectionCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doResignationManagerCheck posts the manager step as a flat map. Each resignation step has
     * its own path with an identical signature.
     */
    @POST("/home/resignation/managerCheck")
    fun doResignationManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doResignationPresidentCheck posts the president step and returns only a String in
     * ComResponse; the updated state has to be read back with getResignationById.
     */
    @POST("/home/resignation/presidentCheck")
    fun doResignationPresidentCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doResignationPersonCheck posts the personnel step; swapping it with another step's method
     * still compiles.
     */
    @POST("/home/resignation/personCheck")
    fun doResignationPersonCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doResignationLogisticsCheck posts the logistics step with the same map body as the other
     * steps.
     */
    @POST("/home/resignation/logisticsCheck")
    fun doResignationLogisticsCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /**
     * doResignationSpecialistCheck is the last resignation step. After it comes
     * doVacationArrangeManagerCheck, whose nullable type arguments only change what Kotlin callers
     * must null-check.
     */
    @POST("/home/resignation/specialistCheck")
    fun doResignationSpecialistCheck(@Body map: Map<String, String>): Observable<ComResponse<String>>

    /** 休假安排 经理审批 */
    @POST("/home/vacationArrange/managerCheck")
    fun doVacationArrangeManagerCheck(@Body map: Map<String, String>): Observable<ComResponse<String?>?>
}
