/*
 * Loads the logged-in user's customer complaints into a pull-to-refresh list and opens a
 * complaint's detail screen on tap. initView wires the refresh layout and adapter, reads an
 * optional orderId extra, and asks the presenter for the list with a userId map. The presenter
 * answers through getListSuccess or showError, which both stop a running pull refresh.
 * getListSuccess refills the shared dataArray, picks the empty or content view, and may open the
 * detail screen for the passed orderId. Detail screens are started with activityResultLauncher, so
 * a RESULT_OK reply reloads the list.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.ComplaintsListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IComplaintsListContract
import com.drarenex.mt_home.mvp.model.ComplaintsDTO
import com.drarenex.mt_home.mvp.presenter.ComplaintsListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class ComplaintsListActivity : BaseMVPActivity<IComplaintsListContract.View, ComplaintsListPresenter>(), IComplaintsListContract.View  {

    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled, with
     * notifyDataSetChanged telling the adapter to redraw.
     */
    private var dataArray : ArrayList<ComplaintsDTO> = ArrayList()
    private lateinit var adapter: ComplaintsListAdapter
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Null or empty means no detail screen to open automatically; it is cleared to "" after the
     * first automatic open.
     */
    private var orderId : String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ComplaintsListPresenter = ComplaintsListPresenter(this)


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // The included refresh/recycler layout is bound from the same root view, so both bindings
        // reach views in one hierarchy.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("客户投诉问题").setLeftClickListener {
            finish()
        }

        // A pull reruns the same request; the spinner is stopped later in getListSuccess or
        // showError.
        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }

        adapter = ComplaintsListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ComplaintsListAdapter.OnAdapterListener {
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

        // Read before the first load so that getListSuccess can see it when the list arrives.
        orderId = intent.getStringExtra("orderId")
        getOrderList()
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires. Any other result code
     * leaves the list as it is.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            getOrderList()
        }
    }


    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The first load from initView is not a pull refresh, so finishRefresh is called only
        // while the layout is actually refreshing.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: List<ComplaintsDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }

        // For example, a reply with 3 complaints shows the list, while a reply with 0 shows the
        // empty state.
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else {
            includeBinding.layoutStateful.showContent()
        }

        // Open the order passed in with the intent once, after the list has loaded
        if (!orderId.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, ComplaintsInfoActivity::class.java, bundle)
            orderId = ""
        }
    }

    private fun itemClick(position:Int){
        val dto = dataArray[position]
        val bundle = Bundle()
        // Sent under the same "orderId" key as the intent-supplied order, so the detail screen
        // receives both kinds of launch in the same way.
        bundle.putString("orderId", dto.id)
        startActivityForResult(activityResultLauncher, ComplaintsInfoActivity::class.java, bundle)
    }

    private fun getOrderList(){
        // The logged-in user's id is the only parameter sent to the presenter.
        val user = MTHomeApplication.user
        val map = mapOf(
            "userId" to user!!.userid
        )
        mPresenter!!.getList(map)
    }
}
