/*
 * Shows one points-reward gift exchange request for approval and lets the assigned reviewer submit
 * a verdict. `initView` sets up the list and the verdict picker, then asks the presenter to load
 * the order by the `orderId` intent extra. The presenter answers through `getByIdSuccess`, which
 * rebuilds the shared list and decides whether the opinion panel and the submit action appear.
 * Submitting goes through `submitDialog`, then a confirmation dialog, then `doCheck`, which sends
 * the verdict to the presenter. `doCheckSuccess` then closes the screen with `RESULT_OK`.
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
import com.drarenex.mt_home.mvp.contract.IPointsRewardExchangeCheckContract
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.PointsRewardExchangeCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class PointsRewardExchangeCheckActivity : BaseMVPActivity<IPointsRewardExchangeCheckContract.View, PointsRewardExchangeCheckPresenter>(), IPointsRewardExchangeCheckContract.View{

    private lateinit var binding: CommandActivityCheckBinding
    /**
     * Bound from the same root view as `binding`, so it reaches the included stateful recycler
     * layout without inflating it a second time.
     */
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    private var order: PointsRewardExchangeDTO? = null
    /**
     * The adapter holds this same list, so `getByIdSuccess` clears and refills it in place and
     * then calls `notifyDataSetChanged`. It mixes plain strings, which are section titles, with
     * `SetItemBean` label/value rows.
     */
    private val dataArray = arrayListOf<Any>()
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PointsRewardExchangeCheckPresenter {
        return PointsRewardExchangeCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityCheckBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("积分礼品兑换审批").setLeftClickListener { finish() }
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核意见")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The chosen tag becomes the verdict that `submitDialog` checks and `doCheck`
                    // sends.
                    binding.lblResult.text =  tag
                    // The tag is copied into the opinion box only when it is empty, so text the
                    // user typed is kept. For example, picking "同意" with an empty box fills both
                    // fields with "同意".
                    if (binding.txtOpinion.getText().toString().length == 0) binding.txtOpinion.setText(tag)
                }
                .addItem("同意")
                .addItem("不同意")
                .build()
                .show()
        }
        // A missing extra makes `orderId!!` throw when the request map is built.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to orderId!!
        )
        mPresenter!!.getById(map)
    }

    override fun getByIdSuccess(response: PointsRewardExchangeDTO?) {
        // A null response throws here before any list change.
        order = response!!
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("申请人：", response.userName))
        dataArray.add(SetItemBean("部门：", response.userDept))
        dataArray.add(
            SetItemBean(
                "申请日期：",
                DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")
            )
        )
        dataArray.add(SetItemBean("兑换礼品：", response.changeInfo))
        dataArray.add(SetItemBean("消耗积分：", response.changePoints.toString()))
        // The employee section, both title and rows, is added only when the list has entries.
        if (response.userList.isNotEmpty()) {
            dataArray.add("员工列表")
            response.userList.forEach {
                dataArray.add(SetItemBean(it.deptname, it.name))
            }
        }

        // A non-empty `sectionResult` means a review has already been recorded, so its details are
        // shown. The same value blocks submitting below.
        if (response.sectionResult.isNotEmpty()) {
            dataArray.add("人事审批意见")
            dataArray.add(SetItemBean("审核人：", response.sectionMan))
            dataArray.add(SetItemBean("审核意见：", response.sectionResult))
            dataArray.add(SetItemBean("审核描述：", response.sectionOpinion))
            dataArray.add(
                SetItemBean(
                    "审核时间：",
                    DateTimeUtil.format(response.sectionDatetime, "yyyy-MM-dd HH:mm")
                )
            )
        }
        adapter.notifyDataSetChanged()

        // The panel is hidden first and shown again only if the check below passes. The reviewer
        // id is compared as a string with the logged-in user's id.
        binding.layoutOpinion.visibility = View.GONE
        // Only the assigned reviewer may submit, and only while no result has been recorded yet
        if (response.sectionId.toString() == MTHomeApplication.getUser()!!.userid && response.sectionResult.isEmpty()) {
            binding.layoutOpinion.visibility = View.VISIBLE
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }
    }

    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        // Tells the calling screen that a review was submitted, so it can react.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        val result = binding.lblResult.text
        // An empty label means no verdict has been picked from the bottom sheet yet.
        if (result.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审核意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which -> doCheck() }
            .show()
    }

    private fun doCheck() {
        val map = mutableMapOf<String, String>()
        // The same order id that was loaded in `initView`.
        map["id"] = orderId!!
        map["token"] = TokenUtils.getToken()
        // The reviewer is sent by name, taken from the logged-in user, and the verdict and opinion
        // come from the two form fields.
        map["checkMan"] = MTHomeApplication.getUser()!!.name
        map["result"] = binding.lblResult.text.toString()
        map["opinion"] = binding.txtOpinion.getText().toString()
        mPresenter!!.doSectionCheck(map)
    }
}
