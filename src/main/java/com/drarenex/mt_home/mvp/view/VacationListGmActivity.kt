/*
 * Shows a pull-to-refresh list of vacation requests for approval and lets the user filter it by
 * this month, last month or custom conditions. initView wires the views, the filter sheet and the
 * adapter, reads an optional orderId extra, then calls getList. The presenter answers through
 * getVacationListSuccess or getVacationListByConditionSuccess; both replace dataArray, stop any
 * running refresh and switch between the empty and content states. Two result launchers handle
 * returns: one from the detail screen reloads the full list, and one from the condition screen
 * builds a filtered query.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.VacationListGmAdapter
import com.drarenex.mt_home.databinding.ActivityVacationListGmBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationListGmContract
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.mvp.presenter.VacationListGmPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

/**
 * Implements the contract View, so the presenter created in createPresenter reports results and
 * errors back through the overridden callbacks below.
 */
class VacationListGmActivity : BaseMVPActivity<IVacationListGmContract.View,VacationListGmPresenter>(),IVacationListGmContract.View {
    private lateinit var binding: ActivityVacationListGmBinding
    private lateinit var includeBinding : LayoutSmartRefreshRecyclerviewBinding
    private lateinit var userAdapter: VacationListGmAdapter         //适配器
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val dataArray = ArrayList<VacationBean>()      //所有项目Data
    /**
     * Holds an order to open directly once the first full list has loaded; it is cleared after
     * use.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityVacationListGmBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): VacationListGmPresenter {
        return VacationListGmPresenter(this)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast assumes the base class keeps the binding returned by getViewBinding in
        // mBinding.
        binding = mBinding as ActivityVacationListGmBinding
        // Binds the included refresh/recycler layout from the same root, so both bindings refer to
        // one view tree.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("休假审批").setLeftClickListener { finish() }
        binding.layoutSearch.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("筛选条件选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The positions follow the addItem order below: 0 is this month, 1 is last
                    // month, and anything else is the "more" item, which opens the condition
                    // screen.
                    when (position) {
                        0 -> {
                            binding.lblDatetime.text = tag
                            val param = mutableMapOf<String,String>().apply {
                                this["token"] = TokenUtils.getToken()
                                this["currentMonth"] = "1"
                            }
                            mPresenter!!.getVacationListByCondition(param)
                        }
                        1 -> {
                            binding.lblDatetime.text = tag
                            val param = mutableMapOf<String,String>().apply {
                                this["token"] = TokenUtils.getToken()
                                this["lastMonth"] = "1"
                            }
                            mPresenter!!.getVacationListByCondition(param)
                        }
                        else -> {
                            // The chosen conditions come back through activityResultLauncherMore,
                            // which runs the filtered query.
                            startActivityForResult(activityResultLauncherMore, VacationConditionActivity::class.java)
                        }
                    }
                }
                .addItem("这个月")
                .addItem("上个月")
                .addItem("更多")
                .build()
                .show()
        }
        // A pull-to-refresh always reloads the unfiltered list, and getList also clears the filter
        // label.
        includeBinding.refreshLayout.setOnRefreshListener { getList() }
        userAdapter = VacationListGmAdapter(this, dataArray).apply {
            setOnAdapterListener(object: VacationListGmAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) { itemClick(position) }
            })
        }
        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VacationListGmActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@VacationListGmActivity))
            adapter = userAdapter
        }
        // Read after the adapter is ready, because it is only acted on in getVacationListSuccess.
        orderId = intent.getStringExtra("orderId")
        getList()
    }
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Without this, a failed request during a pull-to-refresh would leave the spinner running.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getVacationListSuccess(response: MutableList<VacationBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        userAdapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty result shows the empty state instead of a blank list.
        if (dataArray.isEmpty()) includeBinding.layoutStateful.showEmpty() else includeBinding.layoutStateful.showContent()

        // Runs only on the first successful full load. Clearing orderId stops the detail screen
        // from reopening when a later RESULT_OK triggers getList again.
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle().apply { putString("orderId",orderId) }
            startActivityForResult(activityResultLauncher, VacationCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    /**
     * Same list handling as the full load, but without the orderId step.
     */
    override fun getVacationListByConditionSuccess(response: MutableList<VacationBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        userAdapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) includeBinding.layoutStateful.showEmpty() else includeBinding.layoutStateful.showContent()
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the result API requires. A RESULT_OK from the detail
     * screen reloads the full list.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getList()
            }
        }
    /**
     * Adds only the non-empty fields to the query and builds the label from them. For example, if
     * type and endDate are set and beginDate is empty, the params are token, type and endDate, and
     * the label reads " 休假类型：name 结束日期：end".
     */
    private val activityResultLauncherMore = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if(data != null)
            {
                // type, beginDate and endDate must be present in the returned intent, or the !!
                // throws.
                val type = data.getStringExtra("type")!!
                val name = data.getStringExtra("typeName")
                val begin = data.getStringExtra("beginDate")!!
                val end = data.getStringExtra("endDate")!!
                val param = mutableMapOf<String,String>().apply {
                    this["token"] = TokenUtils.getToken()
                    var condition = ""

                    if(type.isNotEmpty())
                    {
                        this["type"] = type
                        condition = " 休假类型：$name"
                    }
                    if(begin.isNotEmpty())
                    {
                        this["beginDate"] = begin
                        condition += " 开始日期：$begin"
                    }
                    if(end.isNotEmpty())
                    {
                        this["endDate"] = end
                        condition += " 结束日期：$end"
                    }
                    // Set after all three checks; if every field is empty, the label is blank and
                    // only the token is sent.
                    binding.lblDatetime.text = condition
                }
                mPresenter!!.getVacationListByCondition(param)
            }
        }
    }
    /**
     * position indexes dataArray, which matches the adapter's rows because the adapter holds the
     * same list.
     */
    private fun itemClick(position: Int) {
        val bean = dataArray[position]
        val bundle = Bundle().apply { putString("orderId", bean.id.toString()) }
        startActivityForResult(activityResultLauncher, VacationCheckActivity::class.java, bundle)
    }
    /**
     * Clears the filter label because this query carries only the token and no conditions.
     */
    private fun getList() {
        binding.lblDatetime.text = ""
        val param = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getVacationList(param)
    }
}
