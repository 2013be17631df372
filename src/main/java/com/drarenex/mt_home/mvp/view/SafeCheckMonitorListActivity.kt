/*
 * Shows a filtered list of check records, loads them through the presenter, and lets the user add,
 * open or delete records. initView sets up the title bar, a bottom-sheet filter, pull-to-refresh
 * and the adapter, then calls getData. The presenter answers through getListSuccess,
 * deleteByIdSuccess or showError. dataArray is the list the adapter displays, so each change to it
 * is followed by a notify call. The position field carries the row picked for deletion from
 * itemDelClick through doDelete to deleteByIdSuccess, so those calls must run in that order.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SafeCheckMonitorListAdapter
import com.drarenex.mt_home.databinding.ActivityDailyCheckDirectorListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISafeCheckListContract
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.presenter.SafeCheckListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.util.Date

class SafeCheckMonitorListActivity : BaseMVPActivity<ISafeCheckListContract.View, SafeCheckListPresenter>(), ISafeCheckListContract.View {

    private val dataArray = ArrayList<SafeCheckMainDTO>()
    private lateinit var binding: ActivityDailyCheckDirectorListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: SafeCheckMonitorListAdapter
    /**
     * Index of the row awaiting deletion; it is set only in itemDelClick and read by doDelete and
     * deleteByIdSuccess.
     */
    private var position = 0

    /**
     * 0 selects the current month and 1 the previous month; getData reads it to build the date
     * range.
     */
    private var timeType = 0
    /**
     * Sent to the presenter as groupType; it takes 1 or 2, from the last two filter items.
     */
    private var shiftType = 1

    /**
     * The add action and item clicks both use this launcher; a screen finishing with RESULT_OK
     * reloads the list, and any other result leaves it unchanged.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityDailyCheckDirectorListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SafeCheckListPresenter {
        return SafeCheckListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding holds the binding returned by getViewBinding, so this cast matches it.
        binding = mBinding as ActivityDailyCheckDirectorListBinding
        // The refresh layout, recycler view and stateful layout are bound from the same root as
        // the activity binding.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("热处理安全检查(班组长)")
        binding.topbar.setLeftClickListener { finish() }.addAction(object : TitleBar.TextAction("新增") {
            override fun performAction(view: View) {
                // Opens the add screen with no orderId, unlike itemClick.
                startActivityForResult(activityResultLauncher, SafeCheckMonitorAddActivity::class.java)
            }
        })

        binding.layoutSearch.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("筛选条件选择")
                .setOnSheetItemClickListener { dialog, itemView, position, name ->
                    dialog.dismiss()
                    // Items 0 and 1 set the month, while items 2 and 3 map to shift 1 and 2. For
                    // example, tapping item 3 gives shiftType 2 and leaves timeType as it was.
                    if (position <= 1) {
                        timeType = position
                    } else {
                        shiftType = position - 1
                    }
                    // The key joins both values. For example, timeType 1 and shiftType 2 give
                    // "12"; all four combinations have a label.
                    when (timeType.toString() + shiftType.toString()) {
                        "01" -> {
                            binding.lblDatetime.text = "这个月 白班"
                        }
                        "02" -> {
                            binding.lblDatetime.text = "这个月 夜班"
                        }
                        "11" -> {
                            binding.lblDatetime.text = "上个月 白班"
                        }
                        "12" -> {
                            binding.lblDatetime.text = "上个月 夜班"
                        }
                    }
                    // Reloads with the new filter after every pick.
                    getData()
                }
            builder.addItem("这个月")
            builder.addItem("上个月")
            builder.addItem("白班")
            builder.addItem("夜班")
            builder.build().show()
        }

        // 下拉刷新
        includeBinding.refreshLayout.setOnRefreshListener {
            getData()
        }

        // 初始化列表和适配器
        adapter = SafeCheckMonitorListAdapter(this@SafeCheckMonitorListActivity, dataArray, true)
        adapter.setOnAdapterListener(object : SafeCheckMonitorListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this@SafeCheckMonitorListActivity)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@SafeCheckMonitorListActivity))
        includeBinding.recyclerView.adapter = adapter

        // Resets the filter so the label and the first query agree.
        timeType = 0
        shiftType = 1
        binding.lblDatetime.text = "这个月 白班"
        getData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // finishRefresh runs only while a pull-to-refresh is active, so errors from other loads
        // leave the refresh layout alone.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<SafeCheckMainDTO>?) {
        // Replaces the list rather than appending, so each load shows only the latest result.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // Chooses the empty view or the content from the list as it stands after the update.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun deleteByIdSuccess(response: String?) {
        toastShow(response!!)
        // position is the index saved in itemDelClick; the record is removed locally instead of
        // reloading the list.
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemClick(position: Int) {
        val mainDTO = dataArray[position]
        val intent_ = Bundle()
        // Passes the record id so the add screen opens this existing record.
        intent_.putString("orderId", mainDTO.id.toString())
        startActivityForResult(activityResultLauncher, SafeCheckMonitorAddActivity::class.java, intent_)
    }

    private fun itemDelClick(position: Int) {
        val mainDTO = dataArray[position]
        // A record with checkerId above 0 gets no delete dialog, and the tap is ignored.
        if (mainDTO.checkerId > 0) return
        this.position = position
        MaterialDialog.Builder(this@SafeCheckMonitorListActivity)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doDelete()
            }
            .show()
    }

    private fun doDelete() {
        // Reads the row at the saved position once the user confirms.
        val mainDTO = dataArray[position]
        val map = mapOf(
            "id" to mainDTO.id.toString()
        )
        mPresenter!!.deleteById(map)
    }

    private fun getData() {
        val map = HashMap<String, String>()
        map["checkType"] = "1"
        // getUser must return a user here; the query is limited to records whose creator is that
        // user id.
        map["createrId"] = MTHomeApplication.getUser()!!.userid

        var date1: Date?
        var date: Date?
        if (timeType == 0) {
            date1 = DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + DateTimeUtil.getMonth() + "-01 00:00:01")
            // December needs its own branch because the next month falls in January of the
            // following year.
            if (DateTimeUtil.getMonth() == 12) {
                date = DateTimeUtil.getDate((DateTimeUtil.getYear() + 1).toString() + "-01-01 00:00:01")
                date = DateTimeUtil.addDate("day", date, -1)
            } else {
                date = DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + (DateTimeUtil.getMonth() + 1) + "-01 00:00:01")
                date = DateTimeUtil.addDate("day", date, -1)
            }
        } else {
            // For the previous month, stepping one day back from the first of this month gives the
            // last day of last month. date1 then takes its year and month from that date, so in
            // January 2025 the range is 2024-12-01 to 2024-12-31.
            date = DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + DateTimeUtil.getMonth() + "-01 00:00:01")
            date = DateTimeUtil.addDate("day", date, -1)
            date1 = DateTimeUtil.getDate(DateTimeUtil.getYear(date).toString() + "-" + DateTimeUtil.getMonth(date) + "-01 00:00:01")
        }
        // date1 is sent as the start of the range and date as its end, both formatted by
        // DateTimeUtil.format.
        map["beginDate"] = DateTimeUtil.format(date1)
        map["endDate"] = DateTimeUtil.format(date)
        map["groupType"] = shiftType.toString()
        mPresenter!!.getList(map)
    }


}
