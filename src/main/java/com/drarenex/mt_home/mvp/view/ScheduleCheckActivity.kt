/*
 * Shows one schedule order for approval, identified by the "orderId" extra. On opening, initView
 * sets up the list and asks the presenter for the order using the token and that id.
 * getByIdSuccess fills the name and year-month labels and replaces the list rows. The "同意" action
 * opens a confirmation dialog. Confirming sends doCheck with the same token and id. doCheckSuccess
 * shows the server message, sets RESULT_OK and closes, which tells the caller that the approval
 * succeeded.
 */
package com.drarenex.mt_home.mvp.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenex.mt_home.adapter.ScheduleTimeUserSelfAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleCheckContract
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO
import com.drarenex.mt_home.mvp.presenter.ScheduleCheckPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.util.HashMap

/**
 * 排班管理
 * 考勤打卡班次审批
 */
class ScheduleCheckActivity : BaseMVPActivity<IScheduleCheckContract.View,
        ScheduleCheckPresenter>(), IScheduleCheckContract.View {

    private lateinit var binding: ActivityScheduleCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: ScheduleTimeUserSelfAdapter

    /**
     * The adapter keeps this same list instance, so it is cleared and refilled in place; assigning
     * a new list would leave the adapter drawing the old one.
     */
    private var dataArray = arrayListOf<ScheduleTimeBean>()
    /**
     * Must arrive as the "orderId" extra, because the initial load and submit both assert it with
     * !!.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ActivityScheduleCheckBinding {
        return ActivityScheduleCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleCheckPresenter {
        return ScheduleCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityScheduleCheckBinding
        // The list views are bound from the activity's root view, so the activity layout has to
        // contain the views of the stateful recycler layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("考勤打卡班次审批")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("同意") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        adapter = ScheduleTimeUserSelfAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        orderId = intent.getStringExtra("orderId")

        val params = HashMap<String, String>()
        params["token"] = TokenUtils.getToken()
        params["id"] = orderId!!
        // The load is requested as soon as the view is built, so the screen starts empty until
        // getByIdSuccess runs.
        mPresenter!!.getById(params)
    }

    override fun getByIdSuccess(response: ScheduleYWClassMainDTO?) {
        binding.lblName.text = response!!.userName
        // The label is built from the year and month fields with the 年 and 月 suffixes.
        binding.lblMonth.text = "${response.year}年${response.month}月"
        dataArray.clear()
        // Both the response and its itemList are asserted non-null, so a missing item list throws
        // here instead of showing an empty screen.
        dataArray.addAll(response.itemList!!)
        // The whole list was replaced, so every row is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    @SuppressLint("CheckResult")
    private fun submitDialog() {
        // Nothing is sent until the positive button is pressed; the cancel button only closes the
        // dialog.
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要审批通过吗？\n审批后，该员工该月的排班设置将生效！")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    submit()
                }.show()
    }

    /**
     * Sends the same token and id as the initial load, so the approval applies to the order that
     * is on screen.
     */
    private fun submit() {
        val params = HashMap<String, String>()
        params["token"] = TokenUtils.getToken()
        params["id"] = orderId!!
        mPresenter!!.doCheck(params)
    }
}
