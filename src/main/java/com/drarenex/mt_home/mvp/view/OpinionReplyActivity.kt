/*
 * Shows one opinion with its reply thread and lets the user post a reply. initView wires the title
 * bar, the pull-to-refresh list and the submit button, reads the opinion id from the intent, then
 * asks the presenter for the opinion and its replies. The presenter answers through the Success
 * callbacks or showError. dataArray is shared with the adapter, so the list callback refills it in
 * place and notifies the adapter. A posted reply clears the input and triggers a fresh reply-list
 * request.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.OpinionReplyAdapter
import com.drarenex.mt_home.databinding.ActivityOpinionReplyBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOpinionReplyContract
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.mvp.model.OpinionReplyBean
import com.drarenex.mt_home.mvp.presenter.OpinionReplyPresenter
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * 意见回复
 */
class OpinionReplyActivity : BaseMVPActivity<IOpinionReplyContract.View, OpinionReplyPresenter>(), IOpinionReplyContract.View {

    private lateinit var binding: ActivityOpinionReplyBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: OpinionReplyAdapter
    /**
     * The adapter keeps a reference to this same list, so it is refilled in place rather than
     * reassigned.
     */
    private val dataArray = ArrayList<OpinionReplyBean>()
    /**
     * Empty until initView reads the intent extra. Every request built afterwards sends this
     * value.
     */
    private var opinionId: String = ""
    /**
     * Attachment URLs taken from the loaded opinion and handed to the preview screen as "picUrls".
     */
    private val picList = java.util.ArrayList<String>()

    override fun getViewBinding(): ViewBinding {
        return ActivityOpinionReplyBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OpinionReplyPresenter {
        return OpinionReplyPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding holds what getViewBinding inflated, so this cast matches.
        binding = mBinding as ActivityOpinionReplyBinding
        // The refresh layout, list and stateful layout are reached through a second binding over
        // the same root view.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        //头部导航条
        binding.topbar.setTitle("意见回复").setLeftClickListener {
            // Returns RESULT_OK when the left button is tapped, so the calling screen can react to
            // it.
            setResult(RESULT_OK)
            finish()
        }

        // Pull-to-refresh reloads only the replies. The spinner is stopped in the list callback or
        // in showError.
        includeBinding.refreshLayout.setOnRefreshListener {
            var params = mapOf("token" to TokenUtils.token, "opinionId" to opinionId)
            mPresenter!!.getOpinionReplyListById(params)
        }
        adapter = OpinionReplyAdapter(this, dataArray)
        includeBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@OpinionReplyActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = this@OpinionReplyActivity.adapter
        }

        //【回复】
        binding.btnSubmit.setOnClickListener {
            // Only empty text is rejected. Whitespace-only input is still sent.
            if (binding.txtReply.text.toString().isEmpty()) {
                toastShow("请输入回复内容")
                return@setOnClickListener
            }

            var params = mapOf("token" to TokenUtils.token, "opinionId" to opinionId, "replyInfo" to binding.txtReply.text.toString())
            mPresenter!!.createOpinionReply(params)
        }

        // Set before any request is made. The listeners above read opinionId only when they fire,
        // so they see this value.
        opinionId = intent.getStringExtra("opinionId")!!

        //获取意见信息
        var params1 = mapOf("token" to TokenUtils.token, "id" to opinionId)
        mPresenter!!.getOpinionById(params1)

        //获取意见回复列表
        var params2 = mapOf("token" to TokenUtils.token, "opinionId" to opinionId)
        mPresenter!!.getOpinionReplyListById(params2)
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Errors can also come from the first load or from posting, so the spinner is stopped only
        // while a refresh is running.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    //获取意见信息成功
    override fun getOpinionByIdSuccess(response: OpinionBean?) {
        // The attachment action appears only when files exist. It is cleared first, so reloading
        // does not stack duplicate actions.
        if (!response!!.fileUrls.isEmpty()) {
            picList.clear()
            response.fileUrls.forEach {
                picList.add(it.fileUrl)
            }

            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("附件") {
                override fun performAction(view: View) {
                    var bundle = Bundle()
                    bundle.putStringArrayList("picUrls", picList)
                    startActivity(PicPreviewActivity::class.java, bundle)
                }
            })
        }

        binding.lblCreaterName.text = response.createrName
        binding.lblCreaterDate.text = DateTimeUtil.format(response.createDatetime, "yyyy-MM-dd HH:mm")
        binding.lblTitle.text = response.title
        binding.lblInfo.text = response.opinionInfo
    }

    //获取意见回复列表成功
    override fun getOpinionReplyListByIdSuccess(response: List<OpinionReplyBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        // Jumps to the newest entry at the end. For example, 5 replies scroll to position 4.
        includeBinding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // The stateful layout shows its empty view when there are no replies, otherwise the list.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    //发布意见回复成功
    override fun createOpinionReplySuccess(response: String?) {
        // Clears the input, then refetches the list so the new reply appears at the bottom.
        binding.txtReply.setText("")

        //获取意见回复列表
        var params = mapOf("token" to TokenUtils.token, "opinionId" to opinionId)
        mPresenter!!.getOpinionReplyListById(params)
    }
}
