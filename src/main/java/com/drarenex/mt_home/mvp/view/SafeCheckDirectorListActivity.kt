/*
 * Shows the current user's safety-check records of check type "0", filtered to this month or last
 * month, with pull-to-refresh, adding and editing through SafeCheckDirectorAddActivity, and delete
 * with confirmation. initView wires the title bar, the filter sheet, the refresh listener and the
 * adapter, then loads data. getData builds a query map and hands it to the presenter, which
 * reports back through getListSuccess, deleteByIdSuccess or showError. The field timeType chooses
 * the date range, and position carries the chosen row from itemDelClick through doDelete to
 * deleteByIdSuccess.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SafeCheckDirectorListAdapter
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

class SafeCheckDirectorListActivity: BaseMVPActivity<ISafeCheckListContract.View, SafeCheckListPresenter>(), ISafeCheckListContract.View {

    private lateinit var binding: ActivityDailyCheckDirectorListBinding
    private lateinit var adapter: SafeCheckDirectorListAdapter
    /**
     * The list is only changed in place and never reassigned, and every change is followed by an
     * adapter notify call.
     */
    private var dataArray: ArrayList<SafeCheckMainDTO> = arrayListOf()
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * The value is the index of the item tapped in the filter sheet, so it depends on the order of
     * the addItem calls in initView.
     */
    private var timeType = 0//0为本月，1为上个月
    /**
     * Set before the confirm dialog opens and read again in doDelete and deleteByIdSuccess to find
     * the row being deleted.
     */
    private var position = 0

    /**
     * It is registered as a field initializer because AndroidX requires registration before the
     * activity is started. Only RESULT_OK triggers a reload, so a cancelled add or edit screen
     * leaves the list as it is.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if(result.resultCode == RESULT_OK) {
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
        // The base class inflates the layout through getViewBinding, so this cast matches the type
        // returned there.
        binding = mBinding as ActivityDailyCheckDirectorListBinding
        // The included refresh/recycler layout is bound from the activity's root view, so its
        // views are reached through includeBinding.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("热处理安全检查(主任)")
        binding.topbar.setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("新增") {
            override fun performAction(view: View) {
                // No bundle is passed here, so the screen opens for a new record, while itemClick
                // passes an orderId to open an existing one.
                startActivityForResult(activityResultLauncher, SafeCheckDirectorAddActivity::class.java)
            }
        })

        //切换时间
        binding.layoutSearch.setOnClickListener {
            var builder = BottomSheet.BottomListSheetBuilder(this)
            // The lambda parameter timeType shadows the field, which is why the field is written
            // through this. Index 0 is "这个月" and index 1 is "上个月".
            builder.setTitle("筛选条件选择").setOnSheetItemClickListener { dialog, itemView, timeType, text ->
                dialog.dismiss()
                this.timeType = timeType
                binding.lblDatetime.text = text
                //请求接口
                getData()
            }
            builder.addItem("这个月")
            builder.addItem("上个月")
            builder.build().show()
        }

        //下拉刷新
        includeBinding.refreshLayout.setOnRefreshListener {
            getData()
        }

        adapter = SafeCheckDirectorListAdapter(this, dataArray, true)
        adapter.setOnAdapterListener(object : SafeCheckDirectorListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        //主任查看的是本月的数据
        timeType = 0
        // Sets the same default filter and label before the first load that a pick of item 0 in
        // the sheet would set.
        binding.lblDatetime.text = "这个月"
        getData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // getData also runs on start, on filter change and after an add or edit, not only on pull,
        // so the refresh is closed only when one is running.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * 获取清单成功
     */
    override fun getListSuccess(response: List<SafeCheckMainDTO>?) {
        dataArray.clear()
        // A null response throws here.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * 删除成功
     */
    override fun deleteByIdSuccess(response: String?) {
        this.toastShow(response!!)
        // Removes the row at the stored position, rebinds every row, then switches between the
        // empty view and the content view.
        adapter.notifyItemRemoved(position);
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemClick(position: Int) {
        //跳转到添加安全检查界面
        val dto = dataArray[position]
        val bundle = Bundle()
        // The record id is sent as a string under "orderId".
        bundle.putString("orderId", dto.id.toString())
        startActivityForResult(
            activityResultLauncher,
            SafeCheckDirectorAddActivity::class.java,
            bundle
        )
    }

    private fun itemDelClick(position: Int) {
        val dto = dataArray[position]
        //如果是已经被技术员处理，那么不允许删除
        if (dto.checkerId > 0) {
            return
        }

        //确认删除吗
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doDelete() }
            .show()
    }

    private fun doDelete() {
        val dto = dataArray[position]
        // The delete request carries only the record id as a string.
        val map = mapOf("id" to dto.id.toString())
        mPresenter!!.deleteById(map)
    }

    //获取全部的数据
    private fun getData() {
        val map = HashMap<String, String>()
        map["checkType"] = "0"
        // Throws if no user is set in MTHomeApplication.
        map["createrId"] = MTHomeApplication.Companion.getUser()!!.userid

        val beginDateTime: Date
        val endDateTime: Date
        //时间筛选, timeType == 0时候是本月、1为上个月, 开始时间为1号，结束时间由月份决定
        if (timeType == 0) {
            // The range runs from the 1st at 00:00:01 to one day before the next month's 1st. In
            // month 12 of year Y, for example, the end is (Y+1)-01-01 00:00:01 minus one day,
            // which is Y-12-31 00:00:01.
            beginDateTime = DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")
            if (DateTimeUtil.getMonth() == 12) {
                endDateTime = DateTimeUtil.addDate("day",
                    DateTimeUtil.getDate("${DateTimeUtil.getYear() + 1}-01-01 00:00:01"), -1)
            } else {
                endDateTime = DateTimeUtil.addDate("day",
                    DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth() + 1}-01 00:00:01"), -1)
            }
        } else {
            // The end is one day before this month's 1st. The begin takes its year and month from
            // that end, so in January of year Y the range becomes (Y-1)-12-01 to (Y-1)-12-31.
            endDateTime = DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"), -1)
            beginDateTime = DateTimeUtil.getDate("${DateTimeUtil.getYear(endDateTime)}-${DateTimeUtil.getMonth(endDateTime)}-01 00:00:01")
        }
        // Both bounds are sent as strings in DateTimeUtil.format's output.
        map["beginDate"] = DateTimeUtil.format(beginDateTime)
        map["endDate"] = DateTimeUtil.format(endDateTime)
        // The outcome arrives through getListSuccess on success or through showError on failure.
        mPresenter!!.getList(map)
    }
}
