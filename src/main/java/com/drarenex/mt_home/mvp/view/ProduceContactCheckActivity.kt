/*
 * Shows one production contact order fetched by id, lets the user choose a verdict and opinion,
 * and submits that review through the presenter. initView builds the title bar, the list and the
 * verdict picker, then asks the presenter for the order; getOrderByIdSuccess stores it and fills
 * the shared list. Submitting goes from submitDialog through a confirmation to doCheck, which
 * picks a section check or a manager check. Their success callbacks either send a notice or finish
 * with RESULT_OK, and sendNoticeSuccess finishes the same way. The order must be loaded before
 * submitting, because doCheck and both check callbacks read it.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IProduceContactCheckContract
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ProduceContactCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ProduceContactCheckActivity : BaseMVPActivity<IProduceContactCheckContract.View, ProduceContactCheckPresenter>(), IProduceContactCheckContract.View {

    override fun getViewBinding(): ViewBinding = CommandActivityCheckBinding.inflate(layoutInflater)

    override fun createPresenter() = ProduceContactCheckPresenter(this)

    /**
     * The cast holds because getViewBinding always inflates CommandActivityCheckBinding, which
     * mBinding is expected to hold.
     */
    private val binding by lazy { mBinding as CommandActivityCheckBinding }
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Mixed list: String entries are section headers and SetItemBean entries are label/value rows.
     * The adapter shares this instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val dataArray: ArrayList<Any> = arrayListOf()

    private lateinit var adapter: SettingAdapter
    /**
     * Set only in getOrderByIdSuccess; reading it before the load finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var order: ProduceContactMainBean
    private var orderId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Binds the same root a second time to reach the recycler view held in the included
        // stateful layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("生产联络单")
            .setLeftClickListener { this.finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核意见")
                .setOnSheetItemClickListener { sheet, _, position, _ ->
                    sheet.dismiss()
                    // Positions follow the addItem order below: 0 is 同意 and 1 is 不同意. The opinion
                    // text is filled with the verdict only when it is empty, so text the user
                    // typed is kept.
                    when(position) {
                        0 -> {
                            binding.lblResult.text = "同意"
                            if(binding.txtOpinion.text.toString().isEmpty()){
                                binding.txtOpinion.setText("同意")
                            }
                        }
                        1 -> {
                            binding.lblResult.text = "不同意"
                            if(binding.txtOpinion.text.toString().isEmpty()){
                                binding.txtOpinion.setText("不同意")
                            }
                        }
                    }
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }

        // Throws if the extra is missing; the id is also reused in the notice deep links.
        orderId = intent.getStringExtra("orderId")!!

        val parameters = mapOf(
            "id" to orderId
        )
        mPresenter!!.getOrderById(parameters)
    }

    override fun getOrderByIdSuccess(response: ProduceContactMainBean?) {
        // A null response throws here, before the list is cleared.
        order = response!!
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：", response.code))
        dataArray.add(SetItemBean("发文部门：", response.applyDept))
        dataArray.add(SetItemBean("发文人：", response.applyMan))
        dataArray.add(SetItemBean("发文日期：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("联络主题：", response.title))
        dataArray.add(SetItemBean("联络内容：", response.content))
        dataArray.add(SetItemBean("意见回复：", response.result))
        // The review section appears only once the order has a section review time.
        if(response.sectionDatetime != null) {
            dataArray.add("审核意见")
            dataArray.add(SetItemBean("审核人：", response.sectionMan))
            dataArray.add(SetItemBean("审核描述：", response.sectionOpinion))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")))
        }
        // Throws if itemSubList is null. Each entry adds a row labelled with contactMan, whose
        // value joins checkResult and checkOpinion with a space, e.g. "同意" and "ok" give "同意 ok".
        if(response.itemSubList!!.isNotEmpty()){
            dataArray.add("联络人意见")
            for(sub in response.itemSubList!!){
                dataArray.add(SetItemBean(sub.contactMan, sub.checkResult + " " + sub.checkOpinion))
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun doSectionCheckSuccess(response: String?) {
        toastShow(response!!)
        // Notify every contact person except user 4901
        var userIds = ""
        // Builds a comma-separated id list without a leading comma; entries with ids 12, 4901 and
        // 15 give "12,15". If no id is collected, no notice is sent and the screen finishes at
        // once.
        for(sub in order.itemSubList!!){
            if(sub.userId != "4901"){
                userIds = if(userIds.isEmpty()){
                    sub.userId
                } else {
                    userIds + "," + sub.userId
                }
            }
        }
        if(userIds.isNotEmpty()){
            val parameters = mapOf(
                "title" to "生产联络单",
                "content" to "有一条生产联络单单需要你审批，请立即前往。",
                "url" to "mthome://produceContact?orderId=$orderId",
                "userIds" to userIds,
                "departId" to "",
                "ApplyChangeId" to ""
            )
            mPresenter!!.sendNotice(parameters)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun doManagerCheckSuccess(response: String?) {
        toastShow(response!!)
        var isManager = false
        var isChecked = false
        // Only entries with pindex "3" count: isManager is set if the current user is one of them,
        // and isChecked if any of them already has a check time.
        for(sub in order.itemSubList!!){
            if(sub.pindex == "3") {
                if(sub.userId == MTHomeApplication.user!!.userid) {
                    isManager = true
                }
                if(sub.checkDatetime != null){
                    isChecked = true
                }
            }
        }

        // A notice goes out only when the current user is such an entry and none of those entries
        // has been checked yet; otherwise the screen finishes.
        if(isManager && !isChecked) {
            val parameters = mapOf(
                "title" to "生产联络单",
                "content" to "有一条生产联络单单需要你审批，请立即前往。",
                "url" to "mthome://produceContact?orderId=$orderId",
                "userIds" to "4901",
                "departId" to "",
                "ApplyChangeId" to ""
            )
            mPresenter!!.sendNotice(parameters)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Ends both notice paths with the same RESULT_OK finish used when no notice is needed.
     */
    override fun sendNoticeSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog(){
        val result = binding.lblResult.text
        // lblResult is only set from the verdict sheet, so empty text means no verdict was chosen
        // yet.
        if(result.isNullOrEmpty()){
            toastShow("请选择审核结论")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doCheck() }
            .show()
    }

    private fun doCheck(){
        // Takes the section path when the order's sectionId is the current user's id and no
        // section opinion is stored yet. That request carries the opinion but not the chosen
        // verdict. Every other case goes to the manager check with the verdict label and the
        // user's id.
        if(order.sectionId == MTHomeApplication.user!!.userid && order.sectionOpinion.isEmpty()){
            val parameters = mapOf(
                "id" to orderId,
                "checkMan" to MTHomeApplication.user!!.name,
                "opinion" to binding.txtOpinion.text.toString(),
            )
            mPresenter!!.doSectionCheck(parameters)
        } else {
            val parameters = mapOf(
                "id" to orderId,
                "opinion" to binding.txtOpinion.text.toString(),
                "result" to binding.lblResult.text.toString(),
                "gmId" to MTHomeApplication.user!!.userid,
            )
            mPresenter!!.doManagerCheck(parameters)
        }
    }
}
