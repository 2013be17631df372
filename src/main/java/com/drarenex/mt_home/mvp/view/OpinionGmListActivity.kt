/*
 * Shows a pull-to-refresh list of opinions, loaded by the presenter with the stored token.
 * loadData runs once in initView and again on each pull. The presenter replies through
 * getOpinionListByGmIdSuccess or showError, and both stop the refresh spinner if it is running.
 * Tapping an item clears its gmRead flag locally and opens OpinionReplyActivity with that item's
 * id.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.OpinionGmAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOpinionGmListContract
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.mvp.presenter.OpinionGmListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState

class OpinionGmListActivity : BaseMVPActivity<IOpinionGmListContract.View, OpinionGmListPresenter>(),
    IOpinionGmListContract.View {

    private lateinit var binding : CommandActivityRefreshListBinding
    private lateinit var includeBinding : LayoutSmartRefreshRecyclerviewBinding

    private var dataArray = ArrayList<OpinionBean>()

    private lateinit var userAdapter : OpinionGmAdapter

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OpinionGmListPresenter {
        return OpinionGmListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        // The included refresh layout is bound from the root view, which gives access to
        // refreshLayout, recyclerView and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("意见查看")
            .setLeftClickListener{
                finish()
            }
        // Each pull reloads the whole list; the spinner keeps going until a success or error
        // callback calls finishRefresh.
        includeBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // The adapter shares dataArray, so refilling it in place and calling a notify is enough to
        // update the rows.
        userAdapter = OpinionGmAdapter(this,dataArray)
        userAdapter.setOnAdapterListener(object : OpinionGmAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        val divider = RecyclerViewDividerItemDecoration(this)
        includeBinding.recyclerView.addItemDecoration(divider)
        includeBinding.recyclerView.adapter = userAdapter
        // The first load is not started by a pull, so the layout is not in Refreshing and the
        // callbacks leave the refresh state alone.
        loadData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only a load started by a pull leaves the layout in Refreshing, so the check keeps
        // finishRefresh tied to a refresh that is running.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }
    override fun getOpinionListByGmIdSuccess(response: List<OpinionBean>?) {
        dataArray.clear()
        // Each success replaces the list rather than appending to it, so repeated pulls never
        // duplicate rows.
        dataArray.addAll(response!!)
        userAdapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        if(dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }

    private fun itemClick(position: Int){
        val data = dataArray[position]
        // The flag is cleared only in the local bean, so the row redraws at once; the next
        // loadData replaces it with whatever the presenter returns.
        data.gmRead = 0
        userAdapter.notifyDataSetChanged()
        val bundle = Bundle()
        // The id is passed on as a string extra under "opinionId".
        bundle.putString("opinionId",data.id.toString())
        startActivity(OpinionReplyActivity::class.java,bundle)
    }

    private fun loadData() {
        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        mPresenter!!.getOpinionListByGmId(map)
    }
}
