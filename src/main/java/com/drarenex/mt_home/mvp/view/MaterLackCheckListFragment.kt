/*
 * Shows one tab's list of material-shortage registrations, filtered by a typeId that is sent to
 * the presenter as the "closed" parameter. initView reads typeId from the arguments, binds the
 * included refresh and recycler layout, builds the adapter over dataArray and starts the first
 * load. Pull-to-refresh reloads the list, and so does a local broadcast, but only when typeId is
 * "0". The presenter answers through getListSuccess, which refills dataArray in place, ends a
 * running refresh and switches between the empty and content states. Tapping a row opens the
 * manager screen for that row's id.
 */
package com.drarenex.mt_home.mvp.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.MaterLackCheckListAdapter
import com.drarenex.mt_home.databinding.FragmentMaterLackCheckBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPFragment
import com.drarenex.mt_home.mvp.contract.IMaterLackCheckListContract
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO
import com.drarenex.mt_home.mvp.presenter.MaterLackCheckListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 缺料登记表 列表页
 */
class MaterLackCheckListFragment : BaseMVPFragment<IMaterLackCheckListContract.View, MaterLackCheckListPresenter>(),
    IMaterLackCheckListContract.View {
    companion object {
        /**
         * The type is stored both in the field and in the arguments Bundle; initView reads the
         * Bundle copy, which survives when the system recreates the fragment through its
         * no-argument constructor.
         */
        fun newInstance(type:String): MaterLackCheckListFragment  {
            return MaterLackCheckListFragment().apply {
                this.typeId = type
                arguments = Bundle().apply { putString("typeId", type) }
            }
        }
        /**
         * Broadcasts with this action reload the list only in fragments whose typeId is "0", since
         * only those register a receiver for it.
         */
        const val ActionForReloadMaterLackReg = "com.drarenex.mt_home.action.ReloadMaterLackReg"
    }
    // --------------- variable --------------
    private lateinit var binding: FragmentMaterLackCheckBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter : MaterLackCheckListAdapter
    private var typeId: String = ""
    /**
     * This list is passed to the adapter in initView, and getListSuccess clears and refills this
     * same instance rather than assigning a new list.
     */
    private var dataArray = arrayListOf<MaterialsLackRegDTO>()

    // --------------- override& callback fun --------------
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentMaterLackCheckBinding.inflate(inflater,container,false)
    }

    override fun createPresenter(): MaterLackCheckListPresenter {
        return MaterLackCheckListPresenter(this)
    }

    override fun onDestroyView() {
        // Tabs other than "0" never registered the receiver; LocalBroadcastManager ignores a
        // receiver it does not hold, so this call is harmless for them.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(actionReceiver)
        super.onDestroyView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Overwrites the field from the arguments, so typeId is correct even after the fragment is
        // recreated without newInstance.
        arguments?.getString("typeId")?.let { typeId = it }
        binding = mBinding as FragmentMaterLackCheckBinding
        // The refresh layout, recycler view and stateful layout come from an included layout bound
        // against this fragment's root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        if (typeId == "0"){
            val filter = IntentFilter()
            filter.addAction(ActionForReloadMaterLackReg)
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(actionReceiver, filter)
        }
        adapter = MaterLackCheckListAdapter(requireActivity().applicationContext,dataArray,typeId)
        adapter.setOnAdapterListener(object : MaterLackCheckListAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                 this@MaterLackCheckListFragment.itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager= LinearLayoutManager(requireActivity().applicationContext)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(requireActivity().applicationContext))
        includeBinding.recyclerView.adapter = adapter
        // After a pull-to-refresh, getListSuccess calls finishRefresh because the layout is still
        // in the Refreshing state.
        includeBinding.refreshLayout.setOnRefreshListener {
            loadNewData()
        }
        loadNewData()
    }

    /**
     * A null response throws at the !! before dataArray is changed.
     */
    override fun getListSuccess(response: MutableList<MaterialsLackRegDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        // Only loads started by a pull leave the layout in Refreshing; loads from initView or from
        // the broadcast have no refresh to finish.
        if (includeBinding.refreshLayout.state ==  RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        // For example, zero returned rows show the empty state, while three rows show the list.
        if (dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }
    // --------------- end --------------

    // --------------- inner method --------------
    /**
     * 收到刷新广播时加载新数据
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ActionForReloadMaterLackReg -> {
                    loadNewData()
                }
            }
        }
    }
    private fun loadNewData(){
        // The request sends the current token and typeId as "closed"; for example, the "2" tab
        // sends closed=2.
        mPresenter!!.getList(mapOf("token" to TokenUtils.token,"closed" to typeId))
    }
    /**
     * item 的点击回调
     * @param position index
     */
    private fun itemClick(position: Int){
        // The position from the adapter indexes dataArray directly, and the row's id is passed on
        // as the string extra "orderId".
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId",dto.id.toString())
        startActivity(MaterLackCheckManagerActivity::class.java,bundle)
    }
    // --------------- end --------------

}
