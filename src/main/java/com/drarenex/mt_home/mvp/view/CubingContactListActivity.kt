/*
 * Lists gauge contact sheets awaiting approval for the logged-in user and opens the check screen
 * for one of them. initView sets up the pull-to-refresh RecyclerView, stores any orderId extra,
 * and requests data through the presenter. Replies arrive in getListSuccess, which replaces the
 * contents of dataArray and switches between empty and content states, or in showError. Both
 * replies end an active refresh. Check screens are launched through activityResultLauncher, and a
 * RESULT_OK return triggers a fresh request.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.CubingListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ICubingListContract
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO
import com.drarenex.mt_home.mvp.presenter.CubingListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class CubingContactListActivity : BaseMVPActivity<ICubingListContract.View, CubingListPresenter>(), ICubingListContract.View  {

    /**
     * Shared with the adapter from initView onward. It is mutated in place, never replaced, and
     * then notifyDataSetChanged is called.
     */
    private var dataArray : ArrayList<CubingContactMainDTO> = ArrayList()
    private lateinit var adapter: CubingListAdapter
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Holds the intent's orderId until getListSuccess has used it once, then becomes "" so later
     * refreshes do not reopen the sheet.
     */
    private var orderId : String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CubingListPresenter = CubingListPresenter(this)


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // Binds the included smart-refresh layout from the activity's root view to reach
        // refreshLayout, recyclerView and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("检具联络单审批").setLeftClickListener {
            finish()
        }

        // A pull refresh issues the same userId request as the initial load.
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = CubingListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : CubingListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(this)
        )
        includeBinding.recyclerView.adapter = adapter

        // Must be set before getOrderList, because the auto-open check runs when the reply
        // arrives.
        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    /**
     * A property initializer registers the launcher before onCreate, which the Activity Result API
     * requires. Only RESULT_OK from the check screen reloads the list.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            getOrderList()
        }
    }


    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Guards against finishing a refresh that was never started, as happens when the initial
        // load fails.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<CubingContactMainDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }

        // With 0 sheets, layoutStateful shows its empty view. With 2, for example, the list
        // content is shown.
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else {
            includeBinding.layoutStateful.showContent()
        }

        // Open the order passed in with the intent once, after the list has loaded
        if (!orderId.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            // Uses the same launcher as item taps, so an approval made on the auto-opened sheet
            // also refreshes the list.
            startActivityForResult(activityResultLauncher, CubingContactCheckActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position:Int){
        // The position from the adapter indexes dataArray directly. The sheet's id travels under
        // the "orderId" key.
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher, CubingContactCheckActivity::class.java, bundle)
    }

    private fun getOrderList(){
        val user = MTHomeApplication.user
        val map = mapOf(
            "userId" to user!!.userid
        )
        // The presenter receives only the current user's userid.
        mPresenter!!.getList(map)
    }


}
