/*
 * Shows the check records for one equipment check item as a pull-to-refresh list. Screen setup
 * reads the device name, item id, check content and pc from the launching intent, fills the header
 * labels and asks the presenter for records filtered by the item id. The presenter answers through
 * getListSuccess or showError, which both end an active refresh. Tapping a row opens
 * EquipCheckRecordActivity for that record, and an OK result reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.EquipCheckRecordListAdapter
import com.drarenex.mt_home.databinding.ActivityEquipcheckRecordlistBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEquipCheckRecordListContract
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.mvp.presenter.EquipCheckRecordListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * @Description:    设备点检记录列表
 */
class EquipCheckRecordListActivity :
    BaseMVPActivity<IEquipCheckRecordListContract.View, EquipCheckRecordListPresenter>(),
    IEquipCheckRecordListContract.View {

    private lateinit var binding: ActivityEquipcheckRecordlistBinding
    /**
     * Bound to the same root view as binding, so it reaches the refresh layout, stateful layout
     * and recycler view inside the activity layout.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: EquipCheckRecordListAdapter
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private var dataArray: ArrayList<EquipCheckRecordDTO> = ArrayList()

    /**
     * Sent as the checkItemId request parameter on every load.
     */
    private var itemId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityEquipcheckRecordlistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EquipCheckRecordListPresenter {
        return EquipCheckRecordListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding comes from the base class and is the binding returned by getViewBinding, so
        // this cast matches its type.
        binding = mBinding as ActivityEquipcheckRecordlistBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("设备点检记录").setLeftClickListener { finish() }

        // A pull gesture sends the same request as the first load.
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        adapter = EquipCheckRecordListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : EquipCheckRecordListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        // 分割线
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter


        // Reads the extras that itemClick in this class also puts in its Bundle.
        val deviceName = intent.getStringExtra("deviceName")
        itemId = intent.getStringExtra("itemId")
        val itemContent = intent.getStringExtra("itemContent")
        val pc = intent.getStringExtra("pc")
        binding.lblDeviceName.text = deviceName
        binding.lblCheckContent.text = itemContent
        binding.lblPC.text = pc

        getList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // finishRefresh is called only while a refresh is running, so an error on the first load
        // does not touch the refresh header.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<EquipCheckRecordDTO>?) {
        // The old rows are cleared first, so each response fully replaces the list.
        dataArray.let {
            it.clear()
            it.addAll(response!!)
        }
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // With zero records the stateful layout shows its empty view instead of the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * 列表Adapter点击事件回调
     * @param position 点击列表的行数
     */
    private fun itemClick(position: Int) {
        // The position is an index into dataArray, the list the adapter draws its rows from.
        val data = dataArray[position]
        val map = Bundle().apply {
            putString("deviceName", data.deviceName)
            putString("itemId", data.checkItemId)
            putString("itemContent", data.checkContent)
            putString("pc", data.pc)
            putString("orderId", data.id)
        }
        // Sends the tapped record's id as orderId, together with the header values this screen was
        // opened with.
        startActivityForResult(activityResultLauncher, EquipCheckRecordActivity::class.java, map)
    }

    /**
     * Registered during property initialization, before the activity starts, as the Activity
     * Result API requires.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only a RESULT_OK result triggers a reload. A cancelled result leaves the list
                // unchanged.
                getList()
            }
        }

    /**
     * 获取列表
     */
    private fun getList() {
        // A single-entry filter, for example checkItemId to "42" when itemId is "42".
        val map = mapOf<String, String>(
            Pair("checkItemId", itemId!!)
        )
        mPresenter!!.getList(map)
    }
}
