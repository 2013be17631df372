/*
 * Shows one points-reward application and lets the current user review it. On start it asks the
 * presenter for the record named by the "orderId" extra. getByIdSuccess then rebuilds the list
 * rows and decides whether this user is the pending reviewer at the section, manager or president
 * stage. If so, it shows the check panel and a submit action. Submitting runs submitDialog's
 * checks, then a confirmation, then doCheck, which picks the presenter call by the same stage
 * rules; doCheckSuccess closes the screen with RESULT_OK. `order` is set only by getByIdSuccess,
 * so the handlers that read it assume the load has already finished.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityPointsrewardApplicationCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPointsRewardApplicationCheckContract
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.PointsRewardApplicationCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class PointsRewardApplicationCheckActivity :
    BaseMVPActivity<IPointsRewardApplicationCheckContract.View, PointsRewardApplicationCheckPresenter>(),
    IPointsRewardApplicationCheckContract.View {

    /**
     * Bound from the root of the main layout, so the list views come from the included stateful
     * layout inside this activity's own view tree.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var binding: ActivityPointsrewardApplicationCheckBinding

    /**
     * Holds mixed rows: plain strings are section headers and SetItemBean entries are label/value
     * rows, which itemClick tells apart with a type check. It is cleared and refilled in place,
     * never reassigned, because this instance is the one handed to SettingAdapter.
     */
    private var dataArray = ArrayList<Any>()
    private lateinit var adapter: SettingAdapter
    /**
     * Comes from the intent in initView; the `!!` where it is used throws if the extra was not
     * supplied.
     */
    private var orderId: String? = ""
    /**
     * Assigned only in getByIdSuccess; the manager-row click and doCheck read it and would throw
     * UninitializedPropertyAccessException before the load returns.
     */
    private lateinit var order: PointsRewardApplicationDTO
    override fun getViewBinding(): ViewBinding {
        return ActivityPointsrewardApplicationCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointsRewardApplicationCheckPresenter {
        return PointsRewardApplicationCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast is needed because getViewBinding is declared to return the general ViewBinding
        // type.
        binding = mBinding as ActivityPointsrewardApplicationCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("积分奖励审批").setLeftClickListener { finish() }
        adapter = SettingAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // The chosen conclusion label becomes lblResult's text, and it is also copied into the
        // opinion box only when that box is still empty, so text the user typed is kept.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核意见")
                .setOnSheetItemClickListener(BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblResult.text = tag
                    if (binding.txtOpinion.text.toString().isEmpty()) {
                        binding.txtOpinion.setText(tag)
                    }
                })
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }

        // When the current user is this record's manager, a fixed one-entry sheet sets checkerId
        // and the label directly; otherwise the manager list is requested and later shown by
        // getManagerListSuccess.
        binding.layoutManager.setOnClickListener {
            if (order.managerId.toString() == MTHomeApplication.user!!.userid) {
                BottomSheet.BottomListSheetBuilder(this)
                    .setTitle("选择审批主管")
                    .setOnSheetItemClickListener(BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        checkerId = "2020"
                        binding.lblManager.text = "王晓明"
                    })
                    .addItem("王晓明")
                    .build()
                    .show()
            } else {
                val map = mapOf("token" to TokenUtils.getToken())
                mPresenter!!.getManagerList(map)
            }
        }

        // The load request is sent last, after the adapter and click handlers exist, so the
        // success callback can fill and refresh the list.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf("token" to TokenUtils.getToken(),
            "id" to orderId!!)
        mPresenter!!.getById(map)
    }

    /**
     * Builds the rows in a fixed order: document info, optional attachment, optional staff list,
     * then one block per stage that already has a result.
     */
    override fun getByIdSuccess(response: PointsRewardApplicationDTO?) {
        order = response!!
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("申请人：",response.userName))
        dataArray.add(SetItemBean("部门：",response.userDept))

        dataArray.add(SetItemBean("申请日期：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("奖励原因：",response.contentInfo))
        dataArray.add(SetItemBean("奖励积分：",response.points.toString()))

        // Only the attachment row is created with showNext set, and itemClick opens the preview
        // only for a row with that flag and this title.
        if(response.fileUrl.isNotEmpty()){
            dataArray.add(SetItemBean("附件：","1张",true))
        }

        // isNullOrEmpty skips the staff header when the list is null as well as when it is empty.
        if (!response.userList.isNullOrEmpty()) {
            dataArray.add("员工列表")
            response.userList.forEach {
                dataArray.add(SetItemBean(it.deptname,it.name))
            }
        }

        // A stage block appears only once its result string is non-empty; for example, a record
        // reviewed by section and manager shows those two blocks and no president block.
        if(response.sectionResult.isNotEmpty()){
            dataArray.add("科长审批意见")
            dataArray.add(SetItemBean("审核人：",response.sectionMan))
            dataArray.add(SetItemBean("审核意见：",response.sectionResult))
            dataArray.add(SetItemBean("审核积分：",response.sectionPoints.toString()))
            dataArray.add(SetItemBean("审核描述：",response.sectionOpinion))
            dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))
        }

        if(response.managerResult.isNotEmpty()){
            dataArray.add("经理审批意见")
            dataArray.add(SetItemBean("审核人：",response.managerMan))
            dataArray.add(SetItemBean("审核意见：",response.managerResult))
            dataArray.add(SetItemBean("审核积分：",response.managerPoints.toString()))
            dataArray.add(SetItemBean("审核描述：",response.managerOpinion))
            dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm")))
        }

        if(response.presidentResult.isNotEmpty()){
            dataArray.add("人事审批意见")
            dataArray.add(SetItemBean("审核人：",response.presidentMan))
            dataArray.add(SetItemBean("审核意见：",response.presidentResult))
            dataArray.add(SetItemBean("审核积分：",response.presidentPoints.toString()))
            dataArray.add(SetItemBean("审核描述：",response.presidentOpinion))
            dataArray.add(SetItemBean("审核时间：",DateTimeUtil.format(response.presidentDatetime, "yyyy-MM-dd HH:mm")))
        }

        adapter.notifyDataSetChanged()

        // The panel is hidden first and shown only if a test passes. Because && binds tighter than
        // ||, there are three alternatives: the section reviewer has not yet answered, or the
        // section result is "同意" and the manager has not answered, or the manager result is "同意"
        // and the president has not answered. Example: the user is managerId, sectionResult is
        // "同意" and managerResult is empty, so the second alternative holds; with any other
        // sectionResult the panel stays hidden.
        binding.layoutCheck.visibility = View.GONE
        // Show the check panel only when the current user is the pending approver of this stage
        if (response.sectionId.toString() == MTHomeApplication.user!!.userid &&
            response.sectionResult.isEmpty() ||

            response.sectionResult == "同意" &&
            response.managerId.toString() == MTHomeApplication.user!!.userid &&
            response.managerResult.isEmpty() ||

            response.managerResult == "同意" &&
            response.presidentId.toString() == MTHomeApplication.user!!.userid &&
            response.presidentResult.isEmpty()
        ) {
            binding.layoutCheck.visibility = View.VISIBLE
            // The president stage picks no next approver, and hiding this row also lifts
            // submitDialog's approver requirement.
            if (response.presidentId.toString() == MTHomeApplication.user!!.userid) {
                binding.layoutManager.visibility = View.GONE
            }
            // Prefills the approved points with the requested amount, which the reviewer may edit.
            binding.txtPoints.setText(response.points.toString())
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }
    }

    /**
     * The sheet items are added in response order, so the clicked position indexes straight back
     * into response to get the chosen user.
     */
    override fun getManagerListSuccess(response: List<UserBean>?) {
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择审批主管")
            .setOnSheetItemClickListener(BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                val bean = response!![position]
                checkerId = bean.userid
                binding.lblManager.text = bean.name
            })
            .apply {
                response!!.forEach {
                    addItem(it.name)
                }
            }
            .build()
            .show()
    }

    /**
     * Shows the server's message, then returns RESULT_OK so the caller can react to the review.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Stays empty until an approver is chosen from one of the manager sheets; doCheck sends it as
     * "gmId".
     */
    private var checkerId = ""

    private fun submitDialog(){
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }

        // Non-numeric text counts as 0 through toIntOrNull, so "abc" is rejected just like "0",
        // while "-5" passes.
        if (binding.txtPoints.text.isEmpty() || (binding.txtPoints.text.toString().toIntOrNull() ?: 0) == 0) {
            toastShow("请输入批准的积分")
            return
        }

        // The approver is required only while its row is visible, which is every stage except the
        // one hidden for the president.
        if (checkerId.isEmpty() && binding.layoutManager.visibility == View.VISIBLE) {
            toastShow("请选择提交的审批人")
            return
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive{dialog, which ->
                doCheck()
            }
            .show()
    }

    /**
     * Sends the edited points under the key "tag". The endpoint is chosen by the first stage in
     * the loaded `order` that is assigned to this user and still has no result; if none matches,
     * nothing is sent.
     */
    private fun doCheck() {
        val map = mutableMapOf<String, String>()
        map["id"] = orderId!!
        map["token"] = TokenUtils.getToken()
        map["checkMan"] = MTHomeApplication.user!!.name
        map["result"] = binding.lblResult.text.toString()
        map["opinion"] = binding.txtOpinion.text.toString()
        map["tag"] = binding.txtPoints.text.toString()
        map["gmId"] = checkerId

        val userid = MTHomeApplication.user!!.userid
        if (userid == order.sectionId.toString() &&
            order.sectionResult.isEmpty()
        ) {
            mPresenter!!.doSectionCheck(map)
        } else if (userid == order.managerId.toString() &&
            order.managerResult.isEmpty()
        ) {
            mPresenter!!.doManagerCheck(map)
        } else if (userid == order.presidentId.toString() &&
            order.presidentResult.isEmpty()
        ) {
            mPresenter!!.doPresidentCheck(map)
        }
    }





    /**
     * Header strings and ordinary rows do nothing; the attachment row passes the record's single
     * fileUrl as a one-element list under "picUrls".
     */
    private fun itemClick(position: Int) {
        if (dataArray[position] is SetItemBean) {
            val item = dataArray[position] as SetItemBean
            if (item.showNext && item.title == "附件：") {
                val picUrls = ArrayList<String>()
                picUrls.add(order.fileUrl)
                val bundle = Bundle()
                bundle.putStringArrayList("picUrls", picUrls)
                startActivity(PicPreviewActivity::class.java, bundle)
            }
        }
    }
}
