/*
 * Shows the director's list of 5S daily-check records and reloads it whenever the filter sheet,
 * pull-to-refresh or a returning detail screen asks for it. initView wires the filter, refresh
 * layout and adapter, then getData builds the request map from timeType and hands it to the
 * presenter, which answers through getDailyCheckListSuccess or showError. The success callback
 * refills the shared dataArray in place, so the adapter sees new rows after notifyDataSetChanged.
 * A "dailyId" extra makes the first successful load open that record's detail screen once.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.DailyCheckDirectorAdapter
import com.drarenex.mt_home.databinding.ActivityDailyCheckDirectorListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IDailyCheckDirectorListContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean
import com.drarenex.mt_home.mvp.presenter.DailyCheckDirectorListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

class DailyCheckDirectorListActivity :
    BaseMVPActivity<IDailyCheckDirectorListContract.View, DailyCheckDirectorListPresenter>(),
    IDailyCheckDirectorListContract.View {

    private lateinit var binding: ActivityDailyCheckDirectorListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: DailyCheckDirectorAdapter

    /**
     * The adapter gets this same list instance, so the list is only cleared and refilled, never
     * reassigned.
     */
    private var dataArray = ArrayList<DailyCheckDirectorBean>()

    /** 查找类型 0本月，1上月 */
    private var timeType = -1
    /**
     * Holds the id from the "dailyId" extra until the first successful load opens it.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityDailyCheckDirectorListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DailyCheckDirectorListPresenter {
        return DailyCheckDirectorListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityDailyCheckDirectorListBinding
        binding.topbar.setTitle("5S检查查看").setLeftClickListener { finish() }
        binding.layoutSearch.setOnClickListener {
            val mBottomSheet = BottomSheet.BottomListSheetBuilder(this)
            mBottomSheet.setTitle("筛选条件选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the order the items are added below: 0 and 1 pick this or
                    // last month, and 2 sets timeType to -1 so getData sends both month flags
                    // empty. Each branch shows the chosen label and reloads at once.
                    when(position) {
                        0 -> {
                            binding.lblDatetime.text = tag
                            this.timeType = 0
                            this.getData()
                        }

                        1 -> {
                            binding.lblDatetime.text = tag
                            this.timeType = 1
                            this.getData()
                        }

                        2 -> {
                            binding.lblDatetime.text = tag
                            this.timeType = -1
                            this.getData()
                        }
                    }
                }
            mBottomSheet.addItem("这个月")
            mBottomSheet.addItem("上个月")
            mBottomSheet.addItem("未读记录")
            mBottomSheet.build().show()
        }

        // The refresh layout, recycler view and stateful layout come from an included layout, so
        // they are bound from the same root view instead of being inflated separately.
        this.includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        this.includeBinding.refreshLayout.setOnRefreshListener{
            this.getData()
        }

        adapter = DailyCheckDirectorAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : DailyCheckDirectorAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        this.includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        this.includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        this.includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        this.includeBinding.recyclerView.adapter = adapter

        // Read before the first getData so that the success callback can see it.
        orderId = intent.getStringExtra("dailyId")

        this.getData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // Loads started from initView or the filter sheet are not pull-to-refresh, so the spinner
        // is finished only when one is running.
        if (this.includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            this.includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getDailyCheckListSuccess(response: List<DailyCheckDirectorBean>?) {
        // Refilling in place keeps the adapter's reference valid. A filter that returns 0 rows
        // empties the list, and the empty state is shown below.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (this.includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            this.includeBinding.refreshLayout.finishRefresh()
        }

        if (dataArray.isEmpty()) {
            this.includeBinding.layoutStateful.showEmpty()
        } else {
            this.includeBinding.layoutStateful.showContent()
        }

        // Open the record passed in via "dailyId" once, after the first load
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, DailyCheckInfoActivity::class.java, bundle)

            // Emptying it stops later reloads from refresh, the filter or a returning detail
            // screen from reopening the same record.
            this.orderId = ""
        }
    }

    /**
     * Registered as a property initializer because the activity result API needs registration
     * before the activity starts. Both itemClick and the dailyId path pass this launcher to the
     * base helper, so a detail screen that ends with RESULT_OK reloads the list.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { v ->
        if (v.resultCode == Activity.RESULT_OK) {
            this.getData()
        }
    }

    private fun itemClick(position: Int) {
        val orderBean = dataArray.get(position)

        val bundle = Bundle()
        bundle.putString("orderId", orderBean.id.toString())
        startActivityForResult(activityResultLauncher, DailyCheckInfoActivity::class.java, bundle)
    }

    private fun getData() {
        // director is always "1". currentMonth and lastMonth are flags that are always present,
        // holding "1" for the chosen month and empty otherwise. For example, timeType 1 yields
        // currentMonth "" and lastMonth "1".
        val map: MutableMap<String, String> = mutableMapOf()
        map["token"] = TokenUtils.getToken()
        map["director"] = "1"

        when(this.timeType) {
            0 -> {
                map["currentMonth"] = "1"
                map["lastMonth"] = ""
            }
            1 -> {
                map["currentMonth"] = ""
                map["lastMonth"] = "1"
            }
            else -> {
                map["currentMonth"] = ""
                map["lastMonth"] = ""
            }
        }

        mPresenter!!.getDailyCheckList(map)
    }
}
