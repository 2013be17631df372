/*
 * Shows the signed-in user's opinion list in a pull-to-refresh list and lets the user open, add or
 * delete entries. loadData sends the token through the presenter, which answers with
 * getOpinionListByUserIdSuccess or showError, and both of those close a running refresh. Item taps
 * store the tapped index in position before opening the reply screen or the delete dialog.
 * doDelete and deleteOpinionByIdSuccess read that same index, so they act on the most recently
 * tapped row. Screens started through activityResultLauncher reload the list when they return
 * RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.OpinionUserAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOpinionUserListContract
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.mvp.presenter.OpinionUserListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 意见建议
 */
class OpinionUserListActivity
    : BaseMVPActivity<IOpinionUserListContract.View, OpinionUserListPresenter>(),
        IOpinionUserListContract.View {
    private lateinit var binding: CommandActivityRefreshListBinding;
    // The included refresh and list layout is bound from the same root view, so both bindings
    // refer to one view tree.
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding;

    private lateinit var userAdapter: OpinionUserAdapter
    // Backing list handed to the adapter; it is changed in place so the adapter keeps seeing the
    // same instance.
    private var dataArray: ArrayList<OpinionBean> = arrayListOf()

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OpinionUserListPresenter {
        return OpinionUserListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar
                .setTitle("意见建议")
                .setLeftClickListener { finish() }
                //添加右侧的文字按钮
                .addAction(object : TitleBar.TextAction("增加") {
                    override fun performAction(view: View) {
                        // Opening the add screen through the launcher means a RESULT_OK return
                        // reloads the list.
                        startActivityForResult(activityResultLauncher, OpinionAddActivity::class.java)
                    }
                })
        //设置事件回调
        //刷新加载监听器
        includeBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh re-requests the whole list; the refresh indicator is closed later in
            // the success or error callback.
            this!!.loadData()
        }

        //设置监听
        userAdapter = OpinionUserAdapter(this, dataArray)
        userAdapter!!.setOnAdapterListener(object : OpinionUserAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                this@OpinionUserListActivity!!.itemClick(position)
            }
            override fun onDelItemClick(position: Int) {
                this@OpinionUserListActivity!!.itemDelClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        //添加分割线
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = userAdapter
        loadData()
    }

    override fun showError(errCode: Int, errMsg: String) {
        // This override only closes the refresh indicator; the stateful layout keeps whatever view
        // it last showed.
        super.showError(errCode, errMsg)
        //刷新加载完成
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    // Replaces the whole list with the server response, so a reload never duplicates rows;
    // response must be non-null here.
    override fun getOpinionListByUserIdSuccess(response: MutableList<OpinionBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        userAdapter!!.notifyDataSetChanged()
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // An empty response switches the stateful layout to its empty view instead of the list.
        if (dataArray.isEmpty()) {
            //显示空视图
            includeBinding.layoutStateful.showEmpty()
            return
        }
        //加载完成
        includeBinding.layoutStateful.showContent()
    }

    // Uses the position stored by itemDelClick to drop the deleted row locally instead of
    // reloading from the server.
    override fun deleteOpinionByIdSuccess(response: String?) {
        toastShow(response!!)
        userAdapter!!.notifyItemRemoved(position)
        dataArray.removeAt(position)
        userAdapter!!.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            //显示空视图
            includeBinding.layoutStateful.showEmpty()
            return
        }
        //加载完成
        includeBinding.layoutStateful.showContent()
    }

    private fun itemDelClick(position: Int) {
        val bean = dataArray[position]
        // Only entries whose state is 0 can be deleted; for any other state the tap is ignored
        // without feedback.
        if(bean.state != 0){
            return
        }
        // Saved so the dialog's positive button, through doDelete, and later
        // deleteOpinionByIdSuccess know which row to act on.
        this.position = position
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要删除这条意见建议吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ -> run { doDelete() } }
                .show()
    }

    private fun itemClick(position: Int) {
        this.position = position
        val bean = dataArray[position]
        val bundle = Bundle()
        // The reply screen receives the opinion id as a string under the key opinionId.
        bundle.putString("opinionId", bean.id.toString())
        startActivityForResult(activityResultLauncher, OpinionReplyActivity::class.java, bundle)
    }

    // Index of the last tapped row, shared by the click handlers, doDelete and
    // deleteOpinionByIdSuccess; starts at 0.
    private var position: Int = 0
    private fun doDelete() {
        val bean = dataArray[position]
        val map: Map<String, String> = mapOf(
                Pair("token", TokenUtils.getToken()),
                Pair("id", bean.id.toString()))
        // The delete request carries the token and the row id; the presenter reports back through
        // deleteOpinionByIdSuccess.
        mPresenter!!.deleteOpinionById(map)
    }

    // Registered as a field initializer so it exists before the activity starts, as the Activity
    // Result API requires; any result other than RESULT_OK leaves the list unchanged.
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    // The list request carries only the token; no separate user id is sent.
    private fun loadData() {
        val map: Map<String, String> = mapOf(
                Pair("token", TokenUtils.getToken())
        )
        mPresenter!!.getOpinionListByUserId(map)
    }
}
