/*
 * Shows a pull-to-refresh list of notices and lets the user open one, delete one, or clear them
 * all through NoticePresenter. Each action sends a parameter map carrying the token to the
 * presenter. Its callbacks getNoticeListSuccess, deleteOneNoticeSuccess and deleteNoticeSuccess
 * then update the shared dataArray and tell the adapter. The position field links a delete tap to
 * its later callback, so itemDelClick must set it before doDeleteOne runs. A pull to refresh, a
 * clear-all, or a return from the detail screen with RESULT_OK each reload the whole list.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.NoticeAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.INoticeContract
import com.drarenex.mt_home.mvp.model.NoticeBean
import com.drarenex.mt_home.mvp.presenter.NoticePresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 公告列表
 */
class NoticeActivity : BaseMVPActivity<INoticeContract.View, NoticePresenter>(),
    INoticeContract.View {

    /**
     * Set in initView from the base class's mBinding, which getViewBinding inflates as this type;
     * includeBinding binds the same root to reach the refresh layout, recycler view and stateful
     * layout.
     */
    private lateinit var binding: CommandActivityRefreshListBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: NoticeAdapter

    /**
     * The adapter receives this same list, so it is changed in place and the adapter is notified
     * rather than handed a new list.
     */
    private val dataArray = arrayListOf<NoticeBean>()

    //点击哪一行
    private var position: Int = 0

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoticePresenter {
        return NoticePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("通知公告").setLeftClickListener {
            //左上角返回按钮
            finish()
        }.addAction(object : TitleBar.TextAction("清空") {
            override fun performAction(view: View) {
                doDelete()
            }
        })

        //刷新重新加载数据
        includeBinding.refreshLayout.setOnRefreshListener {
            loadNewData()
        }

        val context = this
        adapter = NoticeAdapter(
            context, dataArray
        ).apply {
            setOnAdapterListener(object : NoticeAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }

                override fun onDelItemClick(position: Int) {
                    itemDelClick(position)
                }
            })
        }
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                context
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // First load; the list stays empty until getNoticeListSuccess arrives.
        loadNewData()
    }

    /**
     * Replaces the whole list with the response rather than appending, so every reload shows only
     * the server's current notices.
     */
    override fun getNoticeListSuccess(response: List<NoticeBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        // Ends the refresh animation only when a pull started it, since the first load and the
        // reload after clearing also arrive here.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing)
            includeBinding.refreshLayout.finishRefresh()

        // An empty result shows the stateful layout's empty view, for example after all notices
        // were cleared.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Removes the row whose index itemDelClick stored in position before the confirm dialog, then
     * updates the empty or content view to match the remaining count.
     */
    override fun deleteOneNoticeSuccess(response: String?) {
        toastShow("删除成功")
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()

        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Clearing does not trim the local list; it shows the server's message and refetches, so the
     * empty view comes from getNoticeListSuccess.
     */
    override fun deleteNoticeSuccess(response: String?) {
        toastShow(response!!)
        //刷新列表
        loadNewData()
    }

    /**
     * 删除一条记录
     */
    private fun itemDelClick(position: Int) {
        // Stored because both the dialog's confirm callback and deleteOneNoticeSuccess need this
        // index.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doDeleteOne()
            }
            .show()
    }

    /**
     * 查看公告
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                //详情页返回后重新加载列表数据
                loadNewData()
            }
        }

    /**
     * Passes the notice id as the string extra "noticeId", which NoticeInfoActivity reads in its
     * initView.
     */
    private fun itemClick(position: Int) {
        val bean = dataArray[position]
        //准备参数
        val bundle = Bundle()
        bundle.putString("noticeId", bean.id.toString())
        //跳转到公告详情页
        startActivityForResult(activityResultLauncher, NoticeInfoActivity::class.java, bundle)
    }

    /**
     * 加载数据
     */
    private fun loadNewData() {
        //参数
        val map: Map<String, String> = mapOf(
            "token" to TokenUtils.getToken()
        )
        mPresenter!!.getNoticeList(map)
    }

    /**
     * 删除单条记录
     */
    private fun doDeleteOne() {
        // Reads the row saved by itemDelClick; its id is sent under the key "noticeIds".
        val bean = dataArray[position]

        //参数
        val map: Map<String, String> = mapOf(
            "token" to TokenUtils.getToken(),
            "noticeIds" to bean.id.toString()
        )
        mPresenter!!.deleteOneNotice(map)
    }

    /**
     * 清空所有通知公告
     */
    private fun doDelete() {
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要清理所有通知公告吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                //用户确定后删除服务器通知
                //参数
                val map: Map<String, String> = mapOf(
                    "token" to TokenUtils.getToken()
                )
                mPresenter!!.clearAllNotice(map)
            }.show()

    }
}
