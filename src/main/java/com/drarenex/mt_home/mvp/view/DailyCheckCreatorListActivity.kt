/*
 * Lists the 5S check records for the chosen month and lets the user add, open or delete a record.
 * initView wires the title bar, the filter sheet, pull-to-refresh and the adapter, then calls
 * getData, which builds the query and passes it to the presenter. The presenter answers through
 * getDailyCheckListSuccess, deleteDailyCheckSuccess or showError. The position field carries the
 * row picked for deletion from the confirm dialog to doDelete and on to the delete callback.
 * Coming back from the create screen with RESULT_OK reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.DailyCheckCreatorAdapter
import com.drarenex.mt_home.databinding.ActivityDailyCheckCreatorListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IDailyCheckCreatorListContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean
import com.drarenex.mt_home.mvp.presenter.DailyCheckCreatorListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class DailyCheckCreatorListActivity : BaseMVPActivity<IDailyCheckCreatorListContract.View, DailyCheckCreatorListPresenter>(), IDailyCheckCreatorListContract.View {

    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by a
     * notify call.
     */
    private val dataArray = ArrayList<DailyCheckDirectorBean>()
    private lateinit var adapter: DailyCheckCreatorAdapter

    /**
     * Index of the picked filter sheet item, which getData turns into month flags; 0 is the
     * default.
     */
    private var timeType = 0
    /**
     * Row index saved by itemDelClick and read by doDelete and deleteDailyCheckSuccess; opening a
     * second delete dialog before the first reply arrives overwrites it.
     */
    private var position = 0

    private lateinit var binding: ActivityDailyCheckCreatorListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    override fun getViewBinding(): ViewBinding = ActivityDailyCheckCreatorListBinding.inflate(layoutInflater)

    override fun createPresenter(): DailyCheckCreatorListPresenter = DailyCheckCreatorListPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityDailyCheckCreatorListBinding
        // Binds the included refresh and recycler layout from the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar
            .setTitle("5S检查登记")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("新增") {
                // Sends no bundle, so the create screen gets no orderId; the launcher reloads the
                // list on RESULT_OK.
                override fun performAction(view: View) = startActivityForResult(activityResultLauncher, DailyCheckCreateActivity::class.java)
            })


        binding.layoutSearch.setOnClickListener {

            val builderList = BottomSheet.BottomListSheetBuilder(this).apply {
                setTitle("筛选条件选择")
                // This position is the sheet item index and hides the field; for example, tapping
                // the second item shows its label, sets timeType to 1, and getData then sends
                // lastMonth=1.
                setOnSheetItemClickListener { dialog, _, position, tag ->
                    dialog.dismiss()
                    binding.lblDatetime.text = tag
                    timeType = position
                    getData()
                }
                addItem("这个月")
                addItem("上个月")
                build().show()
            }
        }

        // A pull reloads with the current filter; the spinner is closed in the success or error
        // callback.
        includeBinding.refreshLayout.setOnRefreshListener { getData() }

        adapter = DailyCheckCreatorAdapter(this, dataArray).apply {
            setOnAdapterListener(object : DailyCheckCreatorAdapter.OnAdapterListener {
                override fun onDelItemClick(position: Int) = itemDelClick(position)
                override fun onItemClick(position: Int) = itemClick(position)
            })
        }

        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DailyCheckCreatorListActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@DailyCheckCreatorListActivity))
            adapter = this@DailyCheckCreatorListActivity.adapter
        }

        // The first load runs with timeType 0.
        getData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Loads started by the filter or the launcher are not pulls, so finishRefresh runs only
        // while a pull is in progress.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getDailyCheckListSuccess(response: MutableList<DailyCheckDirectorBean>?) {

        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun deleteDailyCheckSuccess(response: String?) {
        toastShow(response!!)
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()

        // Deleting the only row leaves the list empty, so the empty view is shown.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemDelClick(position: Int) {
        // Saved so that doDelete, which runs after the dialog is confirmed, knows which row to
        // delete.
        this.position = position

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条检查记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doDelete() }
            .show()
    }

    private fun itemClick(position: Int) {
        val data = dataArray[position]
        val bundle = Bundle().apply {
            // The record id is passed as the orderId string, so the create screen gets the record
            // to open.
            putString("orderId", data.id.toString())
        }
        startActivityForResult(activityResultLauncher, DailyCheckCreateActivity::class.java, bundle)
    }

    private fun doDelete() {
        // Reads the row saved by itemDelClick, not a value passed in.
        val data = dataArray[position]
        mPresenter!!.deleteDailyCheck(mapOf(
            "token" to TokenUtils.getToken(),
            "id" to data.id.toString(),
        ))
    }

    private fun getData() {
        val args = HashMap<String, String>()
        args["token"] = TokenUtils.getToken()
        // creator is always sent as "1". Each month flag is "1" or an empty string, never left
        // out.
        args["creator"] = "1"

        // For timeType 0 this sends currentMonth=1 and lastMonth empty. For 1 the two swap, and
        // any other value sends both empty.
        when (timeType) {
            0 -> {
                args["currentMonth"] = "1"
                args["lastMonth"] = ""
            }
            1 -> {
                args["currentMonth"] = ""
                args["lastMonth"] = "1"
            }
            else -> {
                args["currentMonth"] = ""
                args["lastMonth"] = ""
            }
        }
        mPresenter!!.getDailyCheckList(args)
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, since
     * AndroidX requires registration before the STARTED state.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            getData()
        }
    }
}
