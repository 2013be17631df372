/*
 * Shows one leave application loaded by its id and lets the applicant add image attachments to it.
 * initView sets up a list adapter over dataArray and calls getList, which asks the presenter for
 * the record. The reply reaches getVacationByIdSuccess. It sets the approval-step header views
 * from checkLevel, refills dataArray with group titles and SetItemBean rows, and rebuilds the
 * title bar action. That action leads either through a camera permission check to openCamera or to
 * ChoicePhotoActivity; both result launchers store the image in photoUri, and after a confirm
 * dialog submitPhoto uploads it. A successful upload calls getList again, so the screen reloads
 * from the server instead of being patched locally.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityVacationInfoBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationInfoContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.mvp.presenter.VacationInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

/**
 * Implements the contract view callbacks getVacationByIdSuccess, showError and uploadImageSuccess,
 * and reacts to them by redrawing or reloading.
 */
class VacationInfoActivity : BaseMVPActivity<IVacationInfoContract.View, VacationInfoPresenter>(),IVacationInfoContract.View {
    /**
     * Shared by the camera and album flows and read by submitPhoto, so it must be set before the
     * confirm dialog offers submission; a cancelled dialog leaves it set but uploads nothing.
     */
    private var photoUri:Uri? = null
    private lateinit var binding: ActivityVacationInfoBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: SettingAdapter
    /**
     * The same list instance is handed to SettingAdapter, so it is changed in place and followed
     * by notifyDataSetChanged. It mixes String entries, added before each group, with SetItemBean
     * rows; itemClick only acts on the latter.
     */
    private val dataArray = arrayListOf<Any>()
    /**
     * Replaced in initView by the "orderId" intent extra, which may be null; getList and
     * submitPhoto use orderId!!, so the screen needs that extra both to load and to upload.
     */
    private var orderId:String? = ""
    /**
     * Attachment URLs of the last loaded record, passed to PicPreviewActivity by itemClick.
     */
    private val picList = arrayListOf<String>()

    override fun getViewBinding(): ViewBinding = ActivityVacationInfoBinding.inflate(layoutInflater)

    override fun createPresenter(): VacationInfoPresenter = VacationInfoPresenter(this)

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast only succeeds if mBinding holds an ActivityVacationInfoBinding, such as the one
        // getViewBinding inflates.
        binding = mBinding as ActivityVacationInfoBinding
        // The list and refresh layout come from an included layout, bound from the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("休假申请单").setLeftClickListener { finish() }
        adapter = SettingAdapter(this, dataArray)
        // Clicks arrive as adapter positions, which itemClick uses to index dataArray directly, so
        // the adapter and the list must stay in step.
        adapter.setOnAdapterListener(object :SettingAdapter.OnAdapterListener{
            override fun onItemClick(p: Int) {
                itemClick(p)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // Pull-to-refresh reloads the record; the spinner is stopped again in
        // getVacationByIdSuccess or showError.
        includeBinding.refreshLayout.setOnRefreshListener { getList() }
        // orderId must be read before getList, which sends it as the id parameter.
        orderId = intent.getStringExtra("orderId")
        getList()
    }

    /**
     * Besides the base handling, stops the pull-to-refresh animation so a failed reload does not
     * leave it spinning.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Builds the whole screen from the loaded record; response!! means a null reply throws. Each
     * call clears and refills dataArray and the title bar actions, so it can run again after a
     * refresh or an upload.
     */
    override fun getVacationByIdSuccess(response: VacationBean?) {
        binding.lblApplyName.text = response!!.applyName
        // checkLevel sets how many approval steps show: 1 the section step only, 2 section and
        // manager, 3 all three. Any other value matches no branch, so those views keep their
        // earlier visibility and text.
        when(response.checkLevel){
            1 -> {
                binding.layoutSectionCheck.visibility = View.VISIBLE
                binding.viewSectionCheck1.visibility = View.VISIBLE
                binding.viewSectionCheck2.visibility = View.VISIBLE
                binding.imgSection.visibility = View.VISIBLE
                binding.layoutManagerCheck.visibility = View.GONE
                binding.viewManagerCheck1.visibility = View.GONE
                binding.viewManagerCheck2.visibility = View.GONE
                binding.imgManager.visibility = View.GONE
                binding.layoutPresidentCheck.visibility = View.GONE
                binding.viewPresidentCheck1.visibility = View.GONE
                binding.viewPresidentCheck2.visibility = View.GONE
                binding.imgPresident.visibility = View.GONE

                // Section result, with the same rule in every level: empty shows "(待审批)" in the
                // plain text color, "同意" shows in green, and any other text shows as given in red.
                if(response.sectionResult.isEmpty()){
                    binding.imgSection.setImageResource(R.drawable.svg_right_green)
                    binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.textColor))
                    binding.lblSectionResult.text = "(待审批)"
                }else{
                    if(response.sectionResult=="同意"){
                        binding.imgSection.setImageResource(R.drawable.svg_right_green)
                        binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.green))
                        binding.lblSectionResult.text = response.sectionResult

                    }else{
                        binding.imgSection.setImageResource(R.drawable.svg_right_green)
                        binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.red))
                        binding.lblSectionResult.text = response.sectionResult
                    }
                }
            }
            2 -> {
                // In levels 2 and 3 a sectionId of "0" hides the section step, though its label is
                // still filled below.
                if(response.sectionId == "0"){
                    binding.layoutSectionCheck.visibility = View.GONE
                    binding.viewSectionCheck1.visibility = View.GONE
                    binding.viewSectionCheck2.visibility = View.GONE
                    binding.imgSection.visibility = View.GONE
                }else{
                    binding.layoutSectionCheck.visibility = View.VISIBLE
                    binding.viewSectionCheck1.visibility = View.VISIBLE
                    binding.viewSectionCheck2.visibility = View.VISIBLE
                    binding.imgSection.visibility = View.VISIBLE
                }
                binding.layoutManagerCheck.visibility = View.VISIBLE
                binding.viewManagerCheck1.visibility = View.VISIBLE
                binding.viewManagerCheck2.visibility = View.VISIBLE
                binding.imgManager.visibility = View.VISIBLE
                binding.layoutPresidentCheck.visibility = View.GONE
                binding.viewPresidentCheck1.visibility = View.GONE
                binding.viewPresidentCheck2.visibility = View.GONE
                binding.imgPresident.visibility = View.GONE

                if(response.sectionResult.isEmpty()){
                    binding.imgSection.setImageResource(R.drawable.svg_right_green)
                    binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.textColor))
                    binding.lblSectionResult.text = "(待审批)"
                }else{
                    if(response.sectionResult=="同意"){
                        binding.imgSection.setImageResource(R.drawable.svg_right_green)
                        binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.green))
                        binding.lblSectionResult.text = response.sectionResult

                    }else{
                        binding.imgSection.setImageResource(R.drawable.svg_right_green)
                        binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.red))
                        binding.lblSectionResult.text = response.sectionResult
                    }
                }

                // Manager step without a result: it reads "(待审批)" while the section result is
                // empty or "同意", and after any other section result it shows a gray icon and "--".
                // Example: sectionResult "同意" and managerResult "" give a green icon and "(待审批)".
                if(response.managerResult.isEmpty()){
                    if(response.sectionResult.isEmpty()){
                        binding.imgManager.setImageResource(R.drawable.svg_right_green)
                        binding.lblManagerResult.text = "(待审批)"
                    }else{
                        if(response.sectionResult=="同意"){
                            binding.imgManager.setImageResource(R.drawable.svg_right_green)
                            binding.lblManagerResult.text = "(待审批)"
                        }else{
                            binding.imgManager.setImageResource(R.drawable.svg_right_gray)
                            binding.lblManagerResult.text = "--"
                        }
                    }
                    // Text color is set once for all three empty-result cases above.
                    binding.lblManagerResult.setTextColor(ContextCompat.getColor(this,R.color.textColor))
                }else{
                    if(response.managerResult=="同意"){
                        binding.imgManager.setImageResource(R.drawable.svg_right_green)
                        binding.lblManagerResult.setTextColor(ContextCompat.getColor(this,R.color.green))
                        binding.lblManagerResult.text = response.managerResult

                    }else{
                        binding.imgManager.setImageResource(R.drawable.svg_right_green)
                        binding.lblManagerResult.setTextColor(ContextCompat.getColor(this,R.color.red))
                        binding.lblManagerResult.text = response.managerResult
                    }
                }
            }
            // Same as level 2 for the section and manager steps, plus the president step shown and
            // filled below.
            3 -> {
                if(response.sectionId == "0"){
                    binding.layoutSectionCheck.visibility = View.GONE
                    binding.viewSectionCheck1.visibility = View.GONE
                    binding.viewSectionCheck2.visibility = View.GONE
                    binding.imgSection.visibility = View.GONE
                }else{
                    binding.layoutSectionCheck.visibility = View.VISIBLE
                    binding.viewSectionCheck1.visibility = View.VISIBLE
                    binding.viewSectionCheck2.visibility = View.VISIBLE
                    binding.imgSection.visibility = View.VISIBLE
                }
                binding.layoutManagerCheck.visibility = View.VISIBLE
                binding.viewManagerCheck1.visibility = View.VISIBLE
                binding.viewManagerCheck2.visibility = View.VISIBLE
                binding.imgManager.visibility = View.VISIBLE
                binding.layoutPresidentCheck.visibility = View.VISIBLE
                binding.viewPresidentCheck1.visibility = View.VISIBLE
                binding.viewPresidentCheck2.visibility = View.VISIBLE
                binding.imgPresident.visibility = View.VISIBLE

                if(response.sectionResult.isEmpty()){
                    binding.imgSection.setImageResource(R.drawable.svg_right_green)
                    binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.textColor))
                    binding.lblSectionResult.text = "(待审批)"
                }else{
                    if(response.sectionResult=="同意"){
                        binding.imgSection.setImageResource(R.drawable.svg_right_green)
                        binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.green))
                        binding.lblSectionResult.text = response.sectionResult

                    }else{
                        binding.imgSection.setImageResource(R.drawable.svg_right_green)
                        binding.lblSectionResult.setTextColor(ContextCompat.getColor(this,R.color.red))
                        binding.lblSectionResult.text = response.sectionResult
                    }
                }

                if(response.managerResult.isEmpty()){
                    if(response.sectionResult.isEmpty()){
                        binding.imgManager.setImageResource(R.drawable.svg_right_green)
                        binding.lblManagerResult.text = "(待审批)"
                    }else{
                        if(response.sectionResult=="同意"){
                            binding.imgManager.setImageResource(R.drawable.svg_right_green)
                            binding.lblManagerResult.text = "(待审批)"
                        }else{
                            binding.imgManager.setImageResource(R.drawable.svg_right_gray)
                            binding.lblManagerResult.text = "--"
                        }
                    }
                    binding.lblManagerResult.setTextColor(ContextCompat.getColor(this,R.color.textColor))
                }else{
                    if(response.managerResult=="同意"){
                        binding.imgManager.setImageResource(R.drawable.svg_right_green)
                        binding.lblManagerResult.setTextColor(ContextCompat.getColor(this,R.color.green))
                        binding.lblManagerResult.text = response.managerResult

                    }else{
                        binding.imgManager.setImageResource(R.drawable.svg_right_green)
                        binding.lblManagerResult.setTextColor(ContextCompat.getColor(this,R.color.red))
                        binding.lblManagerResult.text = response.managerResult
                    }
                }

                // President step without a result: unlike the manager step, an empty previous
                // result gives a gray "--", and only managerResult "同意" shows "(待审批)". Example:
                // section "同意" and manager "" give the manager "(待审批)" but the president "--".
                if(response.presidentResult.isEmpty()){
                    if(response.managerResult.isEmpty()){
                        binding.imgPresident.setImageResource(R.drawable.svg_right_gray)
                        binding.lblPresidentResult.text = "--"
                    }else{
                        if(response.managerResult=="同意"){
                            binding.imgPresident.setImageResource(R.drawable.svg_right_green)
                            binding.lblPresidentResult.text = "(待审批)"
                        }else{
                            binding.imgPresident.setImageResource(R.drawable.svg_right_gray)
                            binding.lblPresidentResult.text = "--"
                        }
                    }
                    binding.lblPresidentResult.setTextColor(ContextCompat.getColor(this,R.color.textColor))
                }else{
                    if(response.presidentResult=="同意"){
                        binding.imgPresident.setImageResource(R.drawable.svg_right_green)
                        binding.lblPresidentResult.setTextColor(ContextCompat.getColor(this,R.color.green))
                        binding.lblPresidentResult.text = response.presidentResult

                    }else{
                        binding.imgPresident.setImageResource(R.drawable.svg_right_green)
                        binding.lblPresidentResult.setTextColor(ContextCompat.getColor(this,R.color.red))
                        binding.lblPresidentResult.text = response.presidentResult
                    }
                }
            }
        }

        // Rows are rebuilt from scratch on every load, so repeated refreshes do not stack
        // duplicates.
        dataArray.clear()
        dataArray.add("申请单信息")
        dataArray.add(SetItemBean(title = "申请人",response.applyName))
        // The application time is formatted to minutes; the approval times below keep seconds.
        dataArray.add(SetItemBean(title = "申请日期",DateTimeUtil.format(response.createDatetime,"yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean(title = "申请部门",response.deptName))
        dataArray.add(SetItemBean(title = "休假类型", response.typeName))
        // type 8 replaces the single dateString row with two rows taken from the tiaoXiu date
        // strings.
        if(response.type == 8){
            dataArray.add(SetItemBean(title = "加班日期",response.tiaoXiuBeginDateString))
            dataArray.add(SetItemBean(title = "调休日期",response.tiaoXiuEndDateString))
        }else{
            dataArray.add(SetItemBean(title = "休假日期", response.dateString))
        }
        // The hours row appears only when timeFlag is "0"; the daysString row follows in every
        // case.
        if(response.timeFlag == "0"){
            dataArray.add(SetItemBean(title = "请假小时数", "${response.hours}小时"))
        }
        dataArray.add(SetItemBean(title = "合计时间", response.daysString))
        // The three tip rows pass showNext false, so itemClick never opens anything for them.
        dataArray.add(SetItemBean(title = "特别提示", response.tips,showNext = false,showDivider = false,showTips = true))
        dataArray.add(SetItemBean(title = "当月累计请假天数", "${response.sumDays}天",showNext = false,showDivider = false,showTips = true))
        dataArray.add(SetItemBean(title = "本年度累计请假天数", "${response.sumDaysYear}天",showNext = false,showDivider = false,showTips = true))

        dataArray.add(SetItemBean(title = "休假原因", response.remark))
        // picList is refilled only when attachments exist; the "查看附件" row that opens it is added
        // under the same condition, with the count as its value, for example three URLs give
        // "3张附件".
        if(response.fileUrls.isNotEmpty()){
            picList.clear()
            for (bean in response.fileUrls) {
                picList.add(bean.fileUrl)
            }
            dataArray.add(SetItemBean(title = "查看附件", "${picList.size}张附件",showNext = true))
        }

        // 验证是否可补充附件（自己申请单时）
        // Existing actions are cleared first. Each reload, for example after an upload, would
        // otherwise keep a "补充附件" button, also once five attachments are reached.
        binding.topbar.removeAllActions()
        // The upload action appears only while there are fewer than five attachments and the
        // logged-in user owns the record; MTHomeApplication.user!! requires a user to be set.
        // Example: four files on the applicant's own record show the button, five hide it.
        if (response.fileUrls.size < 5) {
            //显示补充附件按钮
            if (response.userId == MTHomeApplication.user!!.userid) {
                binding.topbar.addAction(object : TitleBar.TextAction("补充附件") {
                    override fun performAction(view: View) {
                        BottomSheet.BottomListSheetBuilder(this@VacationInfoActivity)
                            .setTitle("")
                            .setOnSheetItemClickListener { dialog, _, position, _ ->
                                dialog.dismiss()
                                // Positions follow the addItem order below: 0 is the camera item
                                // and 1 the album item.
                                when (position) {
                                    0 -> checkPermissionCamera()
                                    1 -> showPhotoChoice()
                                }
                            }
                            .addItem("立即拍照")
                            .addItem("从相册里选择")
                            .build()
                            .show()
                    }
                })
            }
        }


        // Approval detail groups are added only for steps that have a result, in section, manager,
        // president order; a null approval time shows as an empty string.
        if (response.sectionResult.isNotEmpty()) { //科长审批
            dataArray.add("科长审批")
            dataArray.add(SetItemBean(title = "审批人",response.sectionName))
            dataArray.add(SetItemBean(title = "审批时间",if(response.sectionDatetime!=null) DateTimeUtil.format(response.sectionDatetime,"yyyy-MM-dd HH:mm:ss") else ""))
            dataArray.add(SetItemBean(title = "审批意见",response.sectionResult))
            dataArray.add(SetItemBean(title = "意见说明",response.sectionOpinion))
        }

        if (response.managerResult.isNotEmpty()) { //经理审批
            dataArray.add("经理审批")
            dataArray.add(SetItemBean(title = "审批人",response.managerName))
            dataArray.add(SetItemBean(title = "审批时间",if(response.managerDatetime!=null) DateTimeUtil.format(response.managerDatetime,"yyyy-MM-dd HH:mm:ss") else ""))
            dataArray.add(SetItemBean(title = "审批意见",response.managerResult))
            dataArray.add(SetItemBean(title = "意见说明",response.managerOpinion))
        }

        if (response.presidentResult.isNotEmpty()) { //总经理审批
            dataArray.add("总经理审批")
            dataArray.add(SetItemBean(title = "审批人",response.presidentName))
            dataArray.add(SetItemBean(title = "审批时间",if(response.presidentDatetime!=null) DateTimeUtil.format(response.presidentDatetime,"yyyy-MM-dd HH:mm:ss") else ""))
            dataArray.add(SetItemBean(title = "审批意见",response.presidentResult))
            dataArray.add(SetItemBean(title = "意见说明",response.presidentOpinion))
        }

        // Stops the spinner only if it is running, since the first load comes from initView
        // without it.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // A full refresh because the list was cleared and refilled in place.
        adapter.notifyDataSetChanged()
    }

    /**
     * Reloading makes the attachment count, picList and the five-file limit on the upload action
     * reflect the new file.
     */
    override fun uploadImageSuccess(response: String?) {
        toastShow("附件上传成功")
        getList()
    }

    /**
     * Decodes photoUri to a bitmap and sends its bytes as an image/jpg body together with the
     * token, fileType "2" and the record id as mainId; photoUri!! and bitmap!! throw on a missing
     * URI or a null bitmap.
     */
    private fun submitPhoto(){
        val mtApplication: MTHomeApplication = MTHomeApplication()
        val bitmap = mtApplication.getBitmapFormUri(this, photoUri!!)
        val byteArray = bitmap!!.toByteArray()
        val requestBody = byteArray.toRequestBody("image/jpg".toMediaType())
        val params = mapOf(
            "token" to TokenUtils.token,
            "fileType" to "2",
            "mainId" to orderId!!
        )
        mPresenter!!.uploadImage(params,  requestBody)
    }

    /**
     * Header strings fall through the when; only the attachment row, matched by showNext and its
     * title, opens PicPreviewActivity with picList under "picUrls".
     */
    private fun itemClick(p: Int) {
        when(dataArray[p]){
            is SetItemBean -> {
                val setItemBean: SetItemBean = dataArray[p] as SetItemBean
                if(setItemBean.showNext && setItemBean.title == "查看附件"){
                    val bundle = Bundle()
                    bundle.putStringArrayList("picUrls",picList)
                    startActivity(PicPreviewActivity::class.java,bundle)
                }
            }
        }
    }

    //获取申请单详情
    private fun getList(){
        // Sends the token and orderId as id; called from initView, pull-to-refresh and
        // uploadImageSuccess.
        val params = mapOf(
            "token" to TokenUtils.token,
            "id" to orderId!!
        )
        mPresenter!!.getVacationByIdById(params)
    }

    /**
     * With the camera permission already granted it goes straight to openCamera; otherwise an
     * explanation comes first, and only its positive button starts the system request. A denial
     * ends the flow without opening anything.
     */
    private fun checkPermissionCamera(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera() // 有权限，拍照
        } else {
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog, _ ->
                    RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe { granted ->
                            // 此处系统会弹出权限请求弹框
                            if (granted) {// 请求成功
                                openCamera()
                            }
                        }
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun openCamera(){
        // A timestamp to the second makes each capture file distinct. For example, a photo taken
        // at 2020-01-02 03:04:05 becomes "output_image2020-01-02030405.jpg" in the external
        // cache directory.
        val file = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )
        // An IOException is only printed; the camera intent is still launched with the URI.
        try {
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "$packageName.fileprovider", (file))
        } else {
            Uri.fromFile(file)
        }

        // EXTRA_OUTPUT makes the camera app write the full image to photoUri, so the result
        // handler checks only the result code and ignores the returned intent.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val makePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK && photoUri != null) {
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交该附件吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ -> submitPhoto() }
                .show()
        }
    }

    private fun showPhotoChoice(){
        val bundle = Bundle()
        bundle.putInt("maxChoiceNum",1)
        // maxChoiceNum 1 matches the result handler, which uses only the first entry of photoUris.
        startActivityForResult(choicePhotoLauncher,ChoicePhotoActivity::class.java,bundle)
    }

    private val choicePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        val data: Intent? = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            // The result must carry a non-empty "photoUris" list; a missing extra or an empty list
            // throws here. The string is parsed back into a Uri for submitPhoto.
            val stringArrayList = data.getStringArrayListExtra("photoUris")!!
            val str = stringArrayList[0]
            photoUri = Uri.parse(str)
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交该附件吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ -> submitPhoto() }
                .show()
        }
    }
}
