/*
 * Shows one gauge contact order for review and lets the current user submit an approval when they
 * own a step that is still pending. initView sets up the toolbar, the list and a bottom sheet for
 * picking a verdict, then reads orderId from the intent and asks the presenter to load the order.
 * getByIdSuccess rebuilds the list rows and shows the opinion area and a submit action only for a
 * pending approver. Submitting runs through submitDialog, a confirmation dialog and doCheck, which
 * picks the manager, gauger or checker call. On an agreed verdict, the manager and gauger
 * callbacks notify the next approver before the screen closes with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.CubingCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ICubingCheckContract
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.CubingCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 检具联络单 - 审核页面
 */
class CubingContactCheckActivity:BaseMVPActivity<ICubingCheckContract.View, CubingCheckPresenter>(),ICubingCheckContract.View
{
    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding:LayoutRecyclerviewStatefulBinding
    // Set in getByIdSuccess; doCheck and the notice callbacks unwrap it with !!, so they depend on
    // the load having succeeded first.
    private var orderModel: CubingContactMainDTO? = null
    private lateinit var adapter: CubingCheckAdapter
    // Mixes String section headers, SetItemBean rows and detail item entries. The list given to
    // the adapter is cleared and refilled in place rather than replaced.
    private val dataArray = ArrayList<Any>()
    // Read from the intent extra; used for the load request, the submit map and the deep link sent
    // in notices.
    private var orderId:String = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CubingCheckPresenter {
        return CubingCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding=mBinding as CommandActivityCheckBinding
        // Binds the included stateful list layout against the same root, so its views must sit
        // inside the activity layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("检具联络单审批")
        // Returns RESULT_CANCELED so the caller can tell that no review was submitted.
        binding.topbar.setLeftClickListener{
            this.setResult(RESULT_CANCELED)
            this.finish()
        }

        adapter = CubingCheckAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // Sheet positions follow addItem order: 0 is 不同意 and 1 is 同意. The opinion is prefilled
        // with the verdict only when empty, so text the user has already typed is kept.
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核结论")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    when(position)
                    {
                        0->{
                            binding.lblResult.text = "不同意"
                            if(binding.txtOpinion.text.toString().isEmpty())
                            {
                                binding.txtOpinion.setText("不同意")
                            }
                        }
                        1->{
                            binding.lblResult.text = "同意"
                            if(binding.txtOpinion.text.toString().isEmpty())
                            {
                                binding.txtOpinion.setText("同意")
                            }
                        }
                    }
                }
                .addItem("不同意")
                .addItem("同意")
                .build()
                .show()
        }

        // Throws if the activity is started without an orderId extra.
        orderId = intent.getStringExtra("orderId")!!

        val map:Map<String, String> = mapOf("id" to orderId)
        // The loaded order comes back through getByIdSuccess.
        mPresenter!!.getById(map)
    }

    override fun getByIdSuccess(response: CubingContactMainDTO?) {
        orderModel = response

        // Cleared first so that a repeated load does not duplicate rows.
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean(title = "单号：", subTitle = response!!.code))
        dataArray.add(SetItemBean(title = "提出部门：", subTitle = response.applyDept))
        dataArray.add(SetItemBean(title = "提出日期：", subTitle = DateTimeUtil.format(response.applyDatetime,"yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean(title = "经办人：", subTitle = response.applyMan))
        dataArray.add(SetItemBean(title = "新增原因：", subTitle = response.reason))
        dataArray.add(SetItemBean(title = "需求日期：", subTitle = DateTimeUtil.format(response.needDatetime,"yyyy-MM-dd HH:mm")))


        // itemSubList must be non-null. An empty list adds no 明细信息 header at all.
        if(response.itemSubList!!.isNotEmpty())
        {
            dataArray.add("明细信息")
            response.itemSubList!!.forEach{
                dataArray.add(it)
            }
        }

        // Each approval block is added only when that step's result is non-empty, that is, once
        // the step has been done. For example, if the manager has answered and the gauger has not,
        // only the 车间主任核准 block appears after the details.
        if(response.managerResult.isNotEmpty())
        {
            dataArray.add("车间主任核准")
            dataArray.add(SetItemBean(title = "审核意见：", subTitle = response.managerOpinion))
            dataArray.add(SetItemBean(title = "审核结论：", subTitle = response.managerResult))
            dataArray.add(SetItemBean(title = "审核人：", subTitle = response.managerMan))
            dataArray.add(SetItemBean(title = "审核时间：", subTitle = DateTimeUtil.format(response.managerDatetime,"yyyy-MM-dd HH:mm")))
        }

        if(response.gaugerResult.isNotEmpty())
        {
            dataArray.add("计量人员确认")
            dataArray.add(SetItemBean(title = "审核意见：", subTitle = response.gaugerOpinion))
            dataArray.add(SetItemBean(title = "审核结论：", subTitle = response.gaugerResult))
            dataArray.add(SetItemBean(title = "审核人：", subTitle = response.gaugerMan))
            dataArray.add(SetItemBean(title = "审核时间：", subTitle = DateTimeUtil.format(response.gaugerDatetime,"yyyy-MM-dd HH:mm")))
        }

        if(response.checkerResult.isNotEmpty())
        {
            dataArray.add("计量主管核准")
            dataArray.add(SetItemBean(title = "审核意见：", subTitle = response.checkerOpinion))
            dataArray.add(SetItemBean(title = "审核结论：", subTitle = response.checkerResult))
            dataArray.add(SetItemBean(title = "审核人：", subTitle = response.checkerMan))
            dataArray.add(SetItemBean(title = "审核时间：", subTitle = DateTimeUtil.format(response.checkerDatetime,"yyyy-MM-dd HH:mm")))
        }

        adapter.notifyDataSetChanged()

        // Hidden by default. It is shown if the user's id matches any step whose result is still
        // empty. For example, userid equal to gaugerId with an empty gaugerResult makes it
        // visible.
        binding.layoutOpinion.visibility = View.GONE
        var showOpinion:Boolean = false

        if(response.managerId == MTHomeApplication.user!!.userid && response.managerResult.isEmpty())
        {
            showOpinion = true
        }

        if(response.gaugerId == MTHomeApplication.user!!.userid && response.gaugerResult.isEmpty())
        {
            showOpinion = true
        }

        if(response.checkerId == MTHomeApplication.user!!.userid && response.checkerResult.isEmpty())
        {
            showOpinion = true
        }

        if(showOpinion)
        {
            binding.layoutOpinion.visibility = View.VISIBLE
            // Submit is only offered alongside the opinion area, so it can only be reached by a
            // pending approver.
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }

    }

    override fun sendNoticeSuccess(response: String?) {
        this.setResult(RESULT_OK)
        this.finish()
    }

    // On 同意 the notice goes to gaugerId, and finishing waits for sendNoticeSuccess. Any other
    // verdict closes the screen at once.
    override fun doManagerCheckSuccess(response: String?) {
        toastShow(response!!)
        if(binding.lblResult.text == "同意")
        {
            var map:Map<String, String> = mapOf(
                "title" to "检具联络单",
                "content" to "有一条检具联络单需要你审批，请立即前往。",
                "url" to "mthome://cubingContact?orderId=${orderId}",
                "userIds" to orderModel!!.gaugerId
            )
            mPresenter!!.sendNotice(map)
            return
        }

        this.setResult(RESULT_OK)
        this.finish()
    }

    // Same flow as the manager step, but the next approver notified is checkerId.
    override fun doGaugerCheckSuccess(response: String?) {
        toastShow(response!!)
        if(binding.lblResult.text == "同意")
        {
            var map:Map<String, String> = mapOf(
                "title" to "检具联络单",
                "content" to "有一条检具联络单需要你审批，请立即前往。",
                "url" to "mthome://cubingContact?orderId=${orderId}",
                "userIds" to orderModel!!.checkerId
            )
            mPresenter!!.sendNotice(map)
            return
        }

        this.setResult(RESULT_OK)
        this.finish()
    }

    // Last step of the chain, so no notice is sent.
    override fun doCheckerCheckSuccess(response: String?) {
        toastShow(response!!)
        this.setResult(RESULT_OK)
        this.finish()
    }

    private fun submitDialog()
    {
        // The opinion is checked before the verdict, so with both empty only the opinion prompt
        // shows.
        if(binding.txtOpinion.text.toString().isEmpty())
        {
            toastShow("请输入审核意见")
            return
        }

        if(binding.lblResult.text.isEmpty())
        {
            toastShow("请选择审核结论")
            return
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doCheck()
            }
            .show()

    }

    private fun doCheck()
    {
        // The same map is used by all three check calls. checkMan carries the user's display name,
        // not the id.
        val map:Map<String, String> = mapOf(
            "id" to orderId,
            "checkMan" to MTHomeApplication.user!!.name,
            "opinion" to binding.txtOpinion.text.toString(),
            "result" to binding.lblResult.text.toString()
        )

        // Steps are tried in manager, gauger, checker order, and the first pending step matching
        // the user wins. A user who is both gauger and checker with both pending submits as
        // gauger. If nothing matches, no request is sent.
        if(MTHomeApplication.user!!.userid == orderModel!!.managerId && orderModel!!.managerResult.isEmpty())
        {
            mPresenter!!.doManagerCheck(map)
            return
        }

        if(MTHomeApplication.user!!.userid == orderModel!!.gaugerId && orderModel!!.gaugerResult.isEmpty())
        {
            mPresenter!!.doGaugerCheck(map)
            return
        }

        if(MTHomeApplication.user!!.userid == orderModel!!.checkerId && orderModel!!.checkerResult.isEmpty())
        {
            mPresenter!!.doCheckerCheck(map)
            return
        }

    }

}
