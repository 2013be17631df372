/*
 * Shows orders looked up by a code the user types, and opens a chosen one in
 * InitialObjectCheckByApplyActivity. Nothing loads at startup: the title bar's search action opens
 * an input dialog, whose answer is stored in code and triggers getOrderList. Every load goes
 * through getOrderList, whether it comes from a search, a pull-to-refresh or a RESULT_OK return.
 * While code is empty, getOrderList does not call the presenter and reopens the dialog instead.
 * The presenter replies through getListSuccess or showError, which refill dataArray or end a
 * running refresh.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.InitialObjectListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInitialObjectListByApplyContract
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO
import com.drarenex.mt_home.mvp.presenter.InitialObjectListByApplyPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class InitialObjectListByApplyActivity : BaseMVPActivity<IInitialObjectListByApplyContract.View, InitialObjectListByApplyPresenter>(), IInitialObjectListByApplyContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: InitialObjectListAdapter
    /**
     * The adapter holds this same list instance, so it is refilled in place rather than
     * reassigned.
     */
    private var dataArray: ArrayList<InitialObjectMainDTO> = arrayListOf()
    /**
     * The last searched code is kept, so pull-refresh and the reload after a RESULT_OK return
     * repeat the same search.
     */
    private var code: String = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InitialObjectListByApplyPresenter {
        return InitialObjectListByApplyPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        // The extra search action is the only way a first load starts, since initView never calls
        // getOrderList.
        binding.topbar.setTitle("初物联络单").setLeftClickListener { finish() }.addAction(object : TitleBar.TextAction("搜索") {
            override fun performAction(view: View) {
                inputCode()
            }
        })

        //刷新
        includeBinding.refreshLayout.setOnRefreshListener {
            // With no code entered yet, this pull shows the prompt and the input dialog instead of
            // querying.
            getOrderList()
        }

        adapter = InitialObjectListAdapter(this, dataArray)
        //设置点击事件
        adapter.setOnAdapterListener(object : InitialObjectListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
    }

    //获取列表失败
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    //获取列表数据成功
    override fun getListSuccess(response: List<InitialObjectMainDTO>?) {
        dataArray.clear()
        // The response must be non-null, because the !! throws on null.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // For example, a code that matches nothing gives zero items and shows the empty state.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Registered at construction time, before the activity starts. A RESULT_OK return re-runs the
     * search with the stored code.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //刷新数据
                getOrderList()
            }
        }

    //MARK:点击事件
    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", dto.id)
        // This opens the by-apply check screen, not the one the plain list uses, and passes the
        // tapped item's id as orderId.
        startActivityForResult(activityResultLauncher, InitialObjectCheckByApplyActivity::class.java, bundle)
    }

    //MARK:输入编号
    private fun  inputCode() {
        // The input allows empty text. An empty confirm stores an empty code, and getOrderList
        // then toasts and reopens this dialog, so cancelling is the way out without a code.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入编号")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入编号", "", true) { _, input ->
                code = input.toString()
                // Each confirmed input replaces code and reloads at once.
                getOrderList()
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    //MARK:请求接口
    private fun getOrderList() {
        // This guard covers every caller, including pull-refresh and result returns, so the
        // presenter never receives an empty code.
        if (code.isEmpty()) {
            toastShow("请输入编号进行查询")
            inputCode()
            return
        }
        // Both the user id and the code are sent. getUser()!! throws if there is no user.
        val param = mapOf(
            "userId" to MTHomeApplication.getUser()!!.userid,
            "code" to code
        )
        mPresenter!!.getList(param)
    }
}
