/*
 * Shows the signed-in user's vacation requests in a pull-to-refresh list. It lets the user open a
 * request's details, delete a request, or file a new one. initView builds the title bar, refresh
 * layout and adapter, then calls getList, which sends the token to the presenter. The presenter
 * answers through getVacationListSuccess, deletVacationSuccess or showError. Deletion runs in
 * three steps: itemDelClick stores the row index, a confirm dialog calls doDelete, and
 * deletVacationSuccess removes that same index.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.adapter.VacationListUserAdapter
import com.drarenex.mt_home.databinding.ActivityVacationListUserBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationListUserContract
import com.drarenex.mt_home.mvp.model.VacationBean
import com.drarenex.mt_home.mvp.presenter.VacationListUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class VacationListUserActivity : BaseMVPActivity<IVacationListUserContract.View, VacationListUserPresenter>(),
    IVacationListUserContract.View {

    private lateinit var binding : ActivityVacationListUserBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    /**
     * Index of the row waiting for delete confirmation. It is set in itemDelClick and read later
     * by doDelete and deletVacationSuccess.
     */
    private var position = 0
    private lateinit var userAdapter: VacationListUserAdapter
    /**
     * The adapter holds this same list, so it is always changed in place and never reassigned.
     */
    private var dataArray: ArrayList<VacationBean> = arrayListOf()
    /**
     * Comes from the launching intent. It is cleared after it opens a detail screen once, so later
     * reloads don't open that screen again.
     */
    private var orderId:String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityVacationListUserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VacationListUserPresenter {
        return VacationListUserPresenter(this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //设置标题
        binding = mBinding as ActivityVacationListUserBinding
        // Binds the included refresh/list layout from the same root view, which gives access to
        // refreshLayout, recyclerView and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar
            .setTitle("休假申请")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("请假") {
                override fun performAction(view: View) {
                    // Uses the launcher declared at the end of the class, so a RESULT_OK from the
                    // new-request screen reloads the list.
                    startActivityForResult(activityResultLauncher,VacationUserActivity::class.java)
                }
            })

        //设置刷新控件
        includeBinding.refreshLayout.setOnRefreshListener {
            getList()
        }

        //设置列表
        userAdapter= VacationListUserAdapter(this, dataArray)
        userAdapter.setOnAdapterListener(object : VacationListUserAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }

            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator= DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter= userAdapter

        orderId = intent.getStringExtra("orderId")

        //获取数据
        getList()

    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // The first load is not started by a pull, so the refresh indicator is only finished when
        // it is actually spinning.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getVacationListSuccess(response: List<VacationBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        userAdapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // The stateful layout switches to its empty placeholder when the list has no rows.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

        // 带有 orderId 启动时，直接打开对应详情
        if (!orderId.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            startActivity(VacationInfoActivity::class.java, bundle)
            orderId = ""
        }

    }

    override fun deletVacationSuccess(response: String?) {
        toastShow(response!!)
        // Uses the index saved by itemDelClick before the dialog was shown.
        userAdapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        userAdapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }
    //--------------------------------------------------Event-----------------------------------------------
    /**
     * 删除列表项
     */
    private fun itemDelClick(position: Int){
        val itemData = dataArray[position]
        // Rows with a non-empty sectionResult or managerResult can't be deleted, and the click is
        // silently ignored.
        if (itemData.sectionResult.isNotEmpty()) {
            return
        }
        if (itemData.managerResult.isNotEmpty()) {
            return
        }
        // Saved to a field because the dialog's positive callback runs later, outside this call.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条请假记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doDelete()
            }
            .show()
    }


    /**
     * 查看详情
     */
    private fun itemClick(position: Int){
        val itemData = dataArray[position]
        val bundle = Bundle()
        // Uses the same "orderId" key that the startup path in getVacationListSuccess passes to
        // the detail screen.
        bundle.putString("orderId", itemData.id.toString())
        startActivity(VacationInfoActivity::class.java, bundle)
    }

    private fun doDelete(){
        val itemData = dataArray[position]
        // The delete request carries the user token and the row's id as a string.
        val map = mapOf("token" to TokenUtils.getToken(), "id" to itemData.id.toString())
        mPresenter!!.deletVacation(map)
    }

    private fun getList(){
        val map = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getVacationList(map)
    }


    //--------------------------------------------------ForResult-----------------------------------------------
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            getList()
        }
    }
}
