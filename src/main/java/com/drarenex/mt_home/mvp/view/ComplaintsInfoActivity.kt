/*
 * Shows one customer complaint record as a read-only list. initView sets up the refresh layout and
 * RecyclerView, reads the order id from the intent and asks the presenter for the record.
 * getByIdSuccess flattens the record into dataArray as section headers and label/value rows, then
 * redraws the adapter. The response handler stores the record in model, and itemClick reads it
 * back, so a click uses whatever the last response loaded. Both the success path and the error
 * path end a pull-to-refresh that is in progress.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IComplaintsInfoContract
import com.drarenex.mt_home.mvp.model.ComplaintsDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ComplaintsInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 *  Describe  客户投诉问题 - Info Activity
 */
class ComplaintsInfoActivity :
    BaseMVPActivity<IComplaintsInfoContract.View, ComplaintsInfoPresenter>(),
    IComplaintsInfoContract.View {

    private lateinit var binding: CommandActivityRefreshListBinding
    /**
     * Covers the refresh layout, stateful layout and list, which are found under binding.root, so
     * binding must be set before this is bound.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    /**
     * String entries are section headers and SetItemBean entries are label/value rows. The adapter
     * is built with this same list, which is refilled in place and then redrawn with
     * notifyDataSetChanged.
     */
    private val dataArray = mutableListOf<Any>()
    private lateinit var adapter: SettingAdapter
    /**
     * The intent overwrites the initial "" in initView and can set it to null when the extra is
     * absent.
     */
    private var orderId: String? = ""
    /**
     * Holds the last record returned, which itemClick reads for the picture URL.
     */
    private var model: ComplaintsDTO? = null

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ComplaintsInfoPresenter {
        return ComplaintsInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast assumes mBinding holds the layout inflated in getViewBinding.
        binding = mBinding as CommandActivityRefreshListBinding
        // includeBinding 放于 binding 之后 初始化
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.apply {
            topbar.setTitle("客户投诉问题").setLeftClickListener { finish() }
        }
        includeBinding.apply {
            // 刷新
            refreshLayout.setOnRefreshListener {
                getById()
            }

            adapter = SettingAdapter(this@ComplaintsInfoActivity, dataArray)
            adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(this@ComplaintsInfoActivity)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.addItemDecoration(
                RecyclerViewDividerItemDecoration(
                    this@ComplaintsInfoActivity
                )
            )
            recyclerView.adapter = adapter
        }

        // 单号
        orderId = intent.getStringExtra("orderId")
        // A missing or empty orderId skips the first request. A later pull-to-refresh still calls
        // getById, which shows the empty state on null.
        if (orderId?.isNotEmpty() == true) {
            getById()
        }
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // A failed first load leaves the refresh layout alone, because the layout is only finished
        // when it is in the Refreshing state.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Throws on a null response, because the first access below uses !!.
     */
    override fun getByIdSuccess(response: ComplaintsDTO?) {
        model = response

        // Clearing first makes a refresh replace the rows instead of appending a second copy.
        dataArray.clear()

        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：", response!!.code))
        dataArray.add(SetItemBean("发布科室：", response.applyDept))
        dataArray.add(SetItemBean("发布人：", response.applyMan))
        // Every time field below uses the same yyyy-MM-dd HH:mm pattern.
        val applyTime = DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("发布时间：", applyTime))

        dataArray.add("")
        dataArray.add(SetItemBean("客户：", response.client))
        dataArray.add(SetItemBean("零件图号：", response.drawCode))
        dataArray.add(SetItemBean("零件名称：", response.partName))
        dataArray.add(SetItemBean("零件规格：", response.specify))
        dataArray.add(SetItemBean("零件批次：", response.batchNo))
        dataArray.add(SetItemBean("不合格数：", response.num.toString()))
        dataArray.add("")
        // Only the value 1 shows 有. For example, 0 or 2 shows 无. The same rule applies to the
        // three flags that follow.
        dataArray.add(SetItemBean("有无机选：", if (response.machineSelect == 1) "有" else "无"))
        dataArray.add(SetItemBean("有无人选：", if (response.peopleSelect == 1) "有" else "无"))
        dataArray.add(SetItemBean("是否再发：", if (response.agained == 1) "有" else "无"))
        dataArray.add(SetItemBean("是否考核：", if (response.checked == 1) "有" else "无"))

        dataArray.add("")
        dataArray.add(SetItemBean("问题来源：", response.problemFrom))
        dataArray.add(SetItemBean("问题现象：", response.problemInfo))
        dataArray.add(SetItemBean("问题描述：", response.problemDescribe))
        // The picture row is added only when imageUrl is non-empty. It always reads 1张, and
        // showNext marks it as the row itemClick acts on.
        if (response.imageUrl.isNotEmpty()) {
            dataArray.add(SetItemBean("问题图片：", "1张", showNext = true))
        }

        dataArray.add("质量部接收")
        dataArray.add(SetItemBean("接收人：", response.qualtityMan))
        val qualtityDatetime = DateTimeUtil.format(response.qualtityDatetime, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("接收时间：", qualtityDatetime))

        dataArray.add("生管部接收")
        dataArray.add(SetItemBean("接收人：", response.produceName1))
        val produceDatetime1 = DateTimeUtil.format(response.produceDatetime1, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("接收时间：", produceDatetime1))
        dataArray.add(SetItemBean("接收人：", response.produceName2))
        val produceDatetime2 = DateTimeUtil.format(response.produceDatetime2, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("接收时间：", produceDatetime2))

        dataArray.add("技术部接收")
        dataArray.add(SetItemBean("接收人：", response.technologyName))
        val technologyDatetime = DateTimeUtil.format(response.technologyDatetime, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("接收时间：", technologyDatetime))

        dataArray.add("供应部接收")
        dataArray.add(SetItemBean("接收人：", response.supplyName))
        val supplyDatetime = DateTimeUtil.format(response.supplyDatetime, "yyyy-MM-dd HH:mm")
        dataArray.add(SetItemBean("接收时间：", supplyDatetime))



        // Rows are rebuilt in full each time, so there is no diff and every item is redrawn.
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }

        // Headers and rows are always added above, so the list is not empty at this point and
        // showContent is the branch taken.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

    }

    /**
     * position indexes dataArray directly. Header strings and rows without showNext do nothing,
     * and a row is matched by its title text.
     */
    private fun itemClick(position: Int) {
        val itemBean = dataArray[position]
        if (itemBean is SetItemBean && itemBean.showNext) {
            when (itemBean.title) {
                "问题图片：" -> {
                    val imgList = ArrayList<String>()
                    // Relies on model being set by an earlier getByIdSuccess. The preview gets a
                    // list holding only that one URL.
                    imgList.add(model!!.imageUrl)
                    val bundle = Bundle().apply {
                        putStringArrayList("picUrls", imgList)
                    }
                    // PicPreviewActivity reads the URL list under the key picUrls.
                    startActivity(PicPreviewActivity::class.java, bundle)
                }
            }
        }
    }

    private fun getById() {
        // The logged-in user is force-unwrapped; calling this before login throws. Without an
        // orderId the refresh is ended and the empty state is shown.
        val id = orderId
        if (id == null) {
            includeBinding.refreshLayout.finishRefresh()
            includeBinding.layoutStateful.showEmpty()
            return
        }
        // The request carries the current user's id and the complaint id.
        val map = mapOf(
            "userId" to MTHomeApplication.user!!.userid,
            "id" to id
        )
        // The result comes back through getByIdSuccess on success or showError on failure.
        mPresenter!!.getById(map)
    }
}
