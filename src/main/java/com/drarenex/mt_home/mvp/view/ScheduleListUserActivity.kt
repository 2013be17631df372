/*
 * Shows a pull-to-refresh list of schedule records, loaded through the presenter and filtered by a
 * createDatetime cutoff picked from a bottom sheet. initView wires the title bar, refresh layout,
 * adapter and filter sheet, sets the default cutoff to the current time and requests the list. The
 * presenter answers through getScheduleListSuccess, deletScheduleSuccess or showError. Deletion
 * saves the tapped index in position, asks for confirmation, and doDelete and the success callback
 * both read that index, so it must stay unchanged until the reply arrives.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ScheduleListUserAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleListUserBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleListUserContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.mvp.presenter.ScheduleListUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 用户自助排班列表
 */
class ScheduleListUserActivity :
    BaseMVPActivity<IScheduleListUserContract.View, ScheduleListUserPresenter>(),
    IScheduleListUserContract.View {

    private lateinit var binding: ActivityScheduleListUserBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned, or the adapter would keep showing the old list.
     */
    private var dataArray = arrayListOf<ScheduleMainBean>()
    private lateinit var adapter: ScheduleListUserAdapter
    /**
     * Index of the row awaiting deletion, set only in itemDelClick.
     */
    private var position: Int = 0
    /**
     * Sent as createDatetime; initView fills it before the first request, and the filter sheet
     * replaces it later.
     */
    private var checkTime = ""

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; a RESULT_OK return reloads with the current cutoff.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                getScheduleList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return ActivityScheduleListUserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleListUserPresenter {
        return ScheduleListUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityScheduleListUserBinding
        // Binds the included refresh layout from the activity root, so its views must be part of
        // this activity's layout.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        //标题栏
        binding.topbar.setTitle("自助排班")
            .setLeftClickListener {
                finish()
            }
            .addAction(object : TitleBar.TextAction("筛选") {
                override fun performAction(view: View) {
                    // Started through the launcher so the reload above runs when that screen
                    // returns RESULT_OK.
                    startActivityForResult(activityResultLauncher, ScheduleUserActivity::class.java)
                }
            })

        //下拉刷新
        includeBinding.refreshLayout.setEnableLoadMore(false)
        // Only requests data; the spinner is stopped later in getScheduleListSuccess or showError.
        includeBinding.refreshLayout.setOnRefreshListener {
            getScheduleList()
        }

        //列表
        adapter = ScheduleListUserAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ScheduleListUserAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }

            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        //筛选
        binding.layoutSearch.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择班次")
                .setOnSheetItemClickListener { sheet, itemView, position, tag ->
                    sheet.dismiss()
                    binding.lblDatetime.text = tag
                    // Item 0 ("上个月") builds the first day of the current month, steps back one day
                    // to the last day of the previous month, formats it and appends 00:00:01; for
                    // example, in any March the cutoff falls on the last day of February.
                    checkTime = if (position == 0) {
                        DateTimeUtil.format(
                            DateTimeUtil.addDate(
                                "day",
                                DateTimeUtil.getDate(DateTimeUtil.getYear().toString() + "-" + DateTimeUtil.getMonth() + "-01 00:00:01"),
                                -1
                            )
                        ) + " 00:00:01"
                    } else {
                        // Any other item ("这个月") uses the current moment as the cutoff.
                        DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm:ss")
                    }
                    getScheduleList()
                }
            builder.addItem("上个月")
            builder.addItem("这个月")
            builder.build()
                .show()
        }

        //默认显示
        binding.lblDatetime.text = "这个月"
        // Matches the default "这个月" label so the first load agrees with what is shown.
        checkTime = DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm:ss")

        //获取数据
        getScheduleList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a pull gesture starts the refresh state; loads from initView or the filter sheet do
        // not, so there is nothing to finish for them.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getScheduleListSuccess(response: MutableList<ScheduleMainBean>?) {
        dataArray.clear()
        // Throws if the presenter passes a null list.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // The stateful layout swaps between the empty view and the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Removes the row locally at the saved position instead of reloading the whole list.
     */
    override fun deletScheduleSuccess(response: String?) {
        toastShow(response!!)
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemDelClick(position: Int) {
        val bean = dataArray[position]
        val status = bean.result
        // Rows whose result is anything other than 0 ignore the delete tap without any message.
        if (status != 0) {
            return
        }

        // Saved so the dialog's confirm action and the later success callback act on the same row.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条排班记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doDelete()
            }
            .show()
    }

    private fun itemClick(position: Int) {
        val bean = dataArray[position]

        val bundle = Bundle()
        // The record id is passed as a string under the key "orderId".
        bundle.putString("orderId", bean.id.toString())
        startActivity(ScheduleUserManagerActivity::class.java, bundle)
    }

    //删除
    private fun doDelete() {
        val bean = dataArray[position]

        // The delete request carries the token and the id of the row saved in position.
        val map = mapOf(
            Pair("token", TokenUtils.getToken()),
            Pair("id", bean.id.toString())

        )
        // Assumes the base class has already created the presenter.
        mPresenter!!.deletSchedule(map)
    }

    //列表
    private fun getScheduleList() {
        // Each load sends the token, the current checkTime cutoff and a fixed userId of "1".
        val map = mapOf(
            Pair("token", TokenUtils.getToken()),
            Pair("createDatetime", checkTime),
            Pair("userId", "1")

        )
        mPresenter!!.getScheduleList(map)
    }
}
