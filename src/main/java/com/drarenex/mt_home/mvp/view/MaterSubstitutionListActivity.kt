/*
 * Shows the current user's material substitution orders in a pull-to-refresh list. A row tap opens
 * MaterSubstitutionCheckActivity for that order, and an orderId extra makes it open once on its
 * own. Every load goes through getOrderList, which sends the user id to the presenter. The
 * presenter answers with getListSuccess or showError, and both end a running pull refresh. The
 * list reloads whenever the check screen returns RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.MaterSubstitutionListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMaterSubstitutionListContract
import com.drarenex.mt_home.mvp.model.SubStituMaterBean
import com.drarenex.mt_home.mvp.presenter.MaterSubstitutionListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

class MaterSubstitutionListActivity : BaseMVPActivity<IMaterSubstitutionListContract.View,MaterSubstitutionListPresenter>(),IMaterSubstitutionListContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * The list is only cleared and refilled, never reassigned. So the reference given to the
     * adapter at construction stays the one that gets updated.
     */
    private var dataArray: ArrayList<SubStituMaterBean> = arrayListOf()
    private lateinit var adapter: MaterSubstitutionListAdapter
    /**
     * Replaced in initView by the intent extra, which is null when absent. A non-empty value
     * triggers one automatic open after the first successful load and is then cleared.
     */
    private var orderId:String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MaterSubstitutionListPresenter {
        return MaterSubstitutionListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityRefreshListBinding
        // Binds the included refresh and recycler layout by searching the activity's root view, so
        // the included view ids must exist inside that root.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.setTitle("材料代用单")
            .setLeftClickListener({
                finish()
            })

        includeBinding.refreshLayout.setOnRefreshListener {
            getOrderList()
        }
        adapter = MaterSubstitutionListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : MaterSubstitutionListAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position);
            }
        })
        includeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.setAdapter(adapter)

        // Read before the first load, so getListSuccess can act on it once that load succeeds.
        orderId = intent.getStringExtra("orderId");
        getOrderList()

    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)

        // finishRefresh is called only in the Refreshing state. An error from a load that was not
        // started by a pull leaves the layout as it is.
        if (includeBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }
    }

    override fun getListSuccess(response: List<SubStituMaterBean>?) {
        dataArray.clear()
        // A null list throws here because of the assertion. An empty list clears the rows and
        // leads to the empty state below.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.getState() == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh();
        }

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // Example: opened with orderId "42", the first success opens that order's check screen and
        // sets orderId to "". The reload that follows a RESULT_OK return therefore does not open
        // it again.
        if (orderId?.isNotEmpty() == true){
            var bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivityForResult(activityResultLauncher, MaterSubstitutionCheckActivity::class.java, bundle)
            orderId = "";
        }
    }

    private fun itemClick(position: Int) {
        // position indexes dataArray directly, so it must match the rows the adapter currently
        // shows.
        var stubBean = dataArray[position];
        var bundle = Bundle()
        bundle.putString("orderId", stubBean.id)
        startActivityForResult(activityResultLauncher, MaterSubstitutionCheckActivity::class.java, bundle)
    }

    //region Activity的回调
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            getOrderList()
        }
    }
    //endregion

    //region 获取列表信息
    private fun getOrderList() {
        val user = MTHomeApplication.getUser()
        // Requires a logged-in user; a null user makes the assertion throw.
        val parms = mapOf("userId" to user!!.userid)
        mPresenter!!.getList(parms)
    }
    //endregion
}
