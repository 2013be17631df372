/*
 * Shows the current user's training documents and lets them filter the list by department
 * category, file category and file-name keyword. Each filter choice is stored in a field and then
 * loadNewData sends all current filters to the presenter. The presenter answers through the View
 * callbacks, and getDocListByUserIdSuccess replaces the adapter's backing list. Tapping a row
 * opens a bottom sheet to read the document, ask whether an exam may be taken, or open exam
 * records. Returning RESULT_OK from the PDF or media viewer reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.TrainDocListAdapter
import com.drarenex.mt_home.databinding.ActivityTraindocListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ITrainDocListContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.TrainDocBean
import com.drarenex.mt_home.mvp.presenter.TrainDocListpresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class TrainDocListActivity : BaseMVPActivity<ITrainDocListContract.View, TrainDocListpresenter>(),
    ITrainDocListContract.View {

    private lateinit var binding: ActivityTraindocListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Starts at 0 and is sent as "type" on every load, including loads made before any department
     * has been picked.
     */
    private var docTypeId = 0
    /**
     * The lazy body runs only on first access in initView, after dataArray (declared below) has
     * been initialised, so the adapter and this activity share one list instance.
     */
    private val adapter: TrainDocListAdapter by lazy {
        TrainDocListAdapter(this, dataArray)
    }
    private val dataArray = ArrayList<TrainDocBean>()
    /**
     * Holds the row that the last exam-eligibility request was made for, so canTestPaperSuccess
     * can forward it after the asynchronous reply.
     */
    private var docId = ""
    private var docName = ""
    private var docTypeName = ""
    private var fileTypeName = ""
    /**
     * Takes the tips value of the chosen file category and is sent as "expName", while
     * fileTypeName is only shown in the summary label.
     */
    private var fileTypeExp = ""
    private var fileName = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityTraindocListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainDocListpresenter {
        return TrainDocListpresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast holds only because getViewBinding inflates this same binding type.
        binding = mBinding as ActivityTraindocListBinding
        // Binds the included refresh/recycler layout from the same root, so both bindings refer to
        // views of one hierarchy.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar
            .setTitle("培训学习")
            .setLeftClickListener { finish() }
        includeBinding.refreshLayout.run {
            this.setOnRefreshListener {
                loadNewData()
            }
        }
        adapter.setOnAdapterListener(object : TrainDocListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.run {
            this.layoutManager = LinearLayoutManager(this@TrainDocListActivity)
            this.itemAnimator = DefaultItemAnimator()
            this.addItemDecoration(RecyclerViewDividerItemDecoration(this@TrainDocListActivity))
            this.adapter = this@TrainDocListActivity.adapter
        }

        binding.layoutSearch.setOnClickListener {
            showSearchDialog()
        }
        // The filter sheet opens as soon as the screen opens, so no list request is made until the
        // user picks a filter, confirms a keyword or pulls to refresh.
        showSearchDialog()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Stops the pull-to-refresh spinner on failure, but only when a refresh is actually in
        // progress.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getDocTypeListSuccess(response: List<DataDictionaryDTO>?) {
        if (!response.isNullOrEmpty()) {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("部门分类")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The sheet position maps straight to the response index because the items
                    // below are added in response order.
                    docTypeId = response[position].id
                    docTypeName = response[position].name
                    loadNewData()
                }
            for (item in response) {
                builder.addItem(item.name)
            }
            builder
                .build()
                .show()
        } else {
            toastShow("部门分类为空")
        }
    }

    override fun getFileTypeListSuccess(response: List<DataDictionaryDTO>?) {
        if (!response.isNullOrEmpty()) {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("文件分类")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    fileTypeExp = response[position].tips
                    fileTypeName = response[position].name
                    loadNewData()
                }
            for (item in response) {
                builder.addItem(item.name)
            }
            builder
                .build()
                .show()
        } else {
            toastShow("文件分类为空")
        }
    }

    /**
     * The response body is not read, and any success reply means the exam may start, using the
     * docId and docName stored in itemClick.
     */
    override fun canTestPaperSuccess(response: String?) {
        val bundle = Bundle()
        bundle.putString("docId", docId)
        bundle.putString("docName", docName)
        startActivity(TrainTestPaperActivity::class.java, bundle)
    }

    override fun getDocListByUserIdSuccess(response: List<TrainDocBean>?) {
        // Replaces the whole list on each load rather than appending, so every request returns the
        // full filtered result.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // Switches the stateful container between its empty view and the list depending on whether
        // any rows came back.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemClick(itemPosition: Int) {
        val bean = dataArray[itemPosition]
        // The first item shows the studied time when checkTime is set: checkSecondsByUser is
        // multiplied by 1000 for the millisecond converter, so 90 seconds becomes 90000.
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // Positions 1 and 2 exist only when haveTestPaper added the exam items below, so
                // otherwise only 0 can arrive.
                when (position) {
                    0 -> {
                        if (bean.docUrl.isEmpty()) {
                            toastShow("文件路径无效！")
                            return@setOnSheetItemClickListener
                        }
                        val bundle = Bundle()
                        bundle.putString("docId", bean.docId)
                        // The viewer is chosen by a case-sensitive URL suffix, so "a.PDF" falls
                        // through to the system ACTION_VIEW intent.
                        if (bean.docUrl.endsWith(".pdf")) {
                            startActivityForResult(
                                activityResultLauncher,
                                PdfViewActivity::class.java,
                                bundle
                            )
                        } else if (bean.docUrl.endsWith(".mp4") || bean.docUrl.endsWith(".mp3")) {
                            startActivityForResult(
                                activityResultLauncher,
                                MediaPlayActivity::class.java,
                                bundle
                            )
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bean.docUrl))
                            startActivity(intent)
                        }
                    }
                    1 -> {
                        // These values are stored before the request so that the success callback
                        // knows which document to open the exam for.
                        docId = bean.docId
                        docName = bean.docName
                        // 判断是否满足考试
                        val params = mapOf(
                            "token" to TokenUtils.getToken(),
                            "docId" to bean.docId
                        )
                        // The eligibility answer arrives in canTestPaperSuccess on success, or in
                        // showError on failure.
                        mPresenter!!.canTestPaper(params)
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("docId", bean.docId)
                        bundle.putString("docName", bean.docName)
                        startActivity(TrainUserTestPaperListActivity::class.java, bundle)
                    }
                }
            }.addItem("阅读学习${if (bean.checkTime) "（已学习时长：" +
                    DateTimeUtil.conventMillsecondsToTime(bean.checkSecondsByUser * 1000) +
                    "）" else "" }")
        if (bean.haveTestPaper) {
            builder.addItem("开始考试")
            builder.addItem("考试记录")
        }
        builder.build().show()
    }

    private fun showSearchDialog() {
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder
            .setTitle("条件选择")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // Positions follow the order of the three addItem calls below.
                when (position) {
                    0 -> {
                        getDocTypeList()
                    }
                    1 -> {
                        getFileTypeList()
                    }
                    2 -> {
                        inputFileName()
                    }
                }
            }
            .addItem("部门分类")
            .addItem("文件分类")
            .addItem("文件名搜索")
            .build()
            .show()
    }

    private fun getDocTypeList() {
        val params = mapOf(
            "token" to TokenUtils.getToken()
        )
        mPresenter!!.getDocTypeList(params)
    }

    private fun getFileTypeList() {
        val params = mapOf(
            "token" to TokenUtils.getToken()
        )
        mPresenter!!.getFileTypeList(params)
    }

    private fun inputFileName() {
        MaterialDialog.Builder(this) //标题
            .title("提示") //内容
            .content("输入文件名关键字")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("输入文件名关键字", fileName, true) { dialog, input ->
                fileName = input.toString()
                // Input may be empty, so confirming an empty field clears the keyword filter and
                // reloads the list.
                loadNewData()
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    private fun loadNewData() {
        // The label lists only the filters that are set, each followed by "；": department "A" plus
        // keyword "x" gives "A；x；".
        var msg = ""
        if (docTypeName.isNotEmpty()) {
            msg = docTypeName + "；"
        }
        if (fileTypeName.isNotEmpty()) {
            msg += fileTypeName + "；"
        }
        if (fileName.isNotEmpty()) {
            msg += fileName + "；"
        }
        binding.lblDatetime.text = msg
        // All four keys are always sent, with empty strings for unset filters, so a filter that
        // was once chosen stays applied until it is changed.
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "type" to docTypeId.toString(),
            "expName" to fileTypeExp,
            "fileName" to fileName
        )
        mPresenter!!.getDocListByUserId(params)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Only RESULT_OK triggers a reload, and every other result code leaves the list as
                // it is.
                RESULT_OK -> {
                    loadNewData()
                }
                else -> {

                }
            }
        }
}
