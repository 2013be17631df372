/*
 * Shows one rework risk assessment order and lets the current user submit their department's
 * review of it. On start, initView reads the order id from the intent and asks the presenter to
 * load the order. The presenter calls back getOrderByIdSuccess, which flattens the order into
 * dataArray for the list adapter. The title-bar submit action runs submitDialog, which checks the
 * two opinion fields, asks for confirmation and then calls doCheck. doCheck picks one presenter
 * review call from the loaded order and the logged-in user; doCheckSuccess returns RESULT_OK and
 * closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ReworkRiskInfoAdapter
import com.drarenex.mt_home.databinding.ActivityReworkriskCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IReworkRiskCheckContract
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO
import com.drarenex.mt_home.mvp.model.ReworkRiskSubDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.ReworkRiskCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the contract's View: the presenter it creates reports results back through
 * getOrderByIdSuccess and doCheckSuccess.
 */
class ReworkRiskCheckActivity : BaseMVPActivity<IReworkRiskCheckContract.View, ReworkRiskCheckPresenter>(),
    IReworkRiskCheckContract.View{
    /**
     * Both bindings are set in initView and must not be read before it runs.
     */
    private lateinit var binding: ActivityReworkriskCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityReworkriskCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ReworkRiskCheckPresenter {
        return ReworkRiskCheckPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding comes from the base class, filled from getViewBinding, so this cast holds only
        // while that method inflates this binding type.
        binding = mBinding as ActivityReworkriskCheckBinding
        // Bound to the same root, so the stateful list layout's views, including recyclerView, are
        // looked up inside this activity's layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("返工风险评估单")
            .setLeftClickListener {
                // Closing without submitting reports RESULT_CANCELED, so the caller can tell that
                // nothing was reviewed.
                setResult(RESULT_CANCELED)
                finish()
            }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        // The adapter holds the same dataArray list, so later changes to it only show after a
        // notify call.
        adapter = ReworkRiskInfoAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : ReworkRiskInfoAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // A missing "orderId" extra leaves this null, and the !! on the next line then throws.
        orderId = intent.getStringExtra("orderId")
        mPresenter!!.getOrderById(mapOf("id" to orderId!!))
    }

    /**
     * Stays null until the order loads; doCheck and the department checks read the reviewer ids
     * and dates from it.
     */
    private var item: ReworkRiskMainDTO? = null
    private lateinit var adapter: ReworkRiskInfoAdapter
    /**
     * Holds mixed entries in display order: plain strings for section headers, SetItemBean
     * label/value rows and ReworkRiskSubDTO risk items.
     */
    private val dataArray: ArrayList<Any> = arrayListOf()
    private var orderId: String? = ""

    /**
     * Rebuilds the whole list each time; clearing first keeps a repeated load from adding the rows
     * twice.
     */
    override fun getOrderByIdSuccess(response: ReworkRiskMainDTO?) {
        item = response

        dataArray.clear()

        dataArray.add("单据信息")
        dataArray.add(SetItemBean("编号：", response!!.code))
        dataArray.add(SetItemBean("申请人：", response.applyMan))
        dataArray.add(SetItemBean("申请日期：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("主机厂：", response.factory))
        dataArray.add(SetItemBean("图号：", response.drawCode))
        dataArray.add(SetItemBean("规格：", response.specification))
        dataArray.add(SetItemBean("批号：", response.batchNo))
        dataArray.add(SetItemBean("数量：", response.number))
        dataArray.add(SetItemBean("返工原因：", response.reason))
        dataArray.add(SetItemBean("拟定返工流程：", response.process))
        // The attachment row is added only when picUrl is non-empty, and its true flag is what
        // itemClick checks before opening the preview.
        if (response.picUrl.isNotEmpty()) {
            dataArray.add(SetItemBean("查看附件：", "1张", true))
        }

        dataArray.add("已识别潜在次生风险")
        dataArray.add("subTitle")
        // itemList must not be null here, or the !! throws before the adapter is notified.
        for (reworkRiskSubDTO in item!!.itemList!!) {
            dataArray.add(reworkRiskSubDTO)
        }


        // A department's section appears only once its review date is set; for example,
        // technologyDate set and the other three dates null gives only the first review section.
        if (response.technologyDate != null) {
            dataArray.add("技术部评审")
            dataArray.add(SetItemBean("处理意见(已识别)：", response.technologyResultThis))
            dataArray.add(SetItemBean("处理意见(其他)：", response.technologyResultOther))
            dataArray.add(SetItemBean("评审人：", response.technologyName))
            dataArray.add(SetItemBean("评审时间：", DateTimeUtil.format(response.technologyDate, "yyyy-MM-dd HH:mm")))
        }

        if (response.produceDate != null) {
            dataArray.add("生管部评审")
            dataArray.add(SetItemBean("处理意见(已识别)：", response.produceResultThis))
            dataArray.add(SetItemBean("处理意见(其他)：", response.produceResultOther))
            dataArray.add(SetItemBean("评审人：", response.produceName))
            dataArray.add(SetItemBean("评审时间：", DateTimeUtil.format(response.produceDate, "yyyy-MM-dd HH:mm")))
        }

        if (response.supplyDate != null) {
            dataArray.add("供应部评审")
            dataArray.add(SetItemBean("处理意见(已识别)：", response.supplyResultThis))
            dataArray.add(SetItemBean("处理意见(其他)：", response.supplyResultOther))
            dataArray.add(SetItemBean("评审人：", response.supplyName))
            dataArray.add(SetItemBean("评审时间：", DateTimeUtil.format(response.supplyDate, "yyyy-MM-dd HH:mm")))
        }

        if (response.massDate != null) {
            dataArray.add("质量部评审")
            dataArray.add(SetItemBean("处理意见(已识别)：", response.massResultThis))
            dataArray.add(SetItemBean("处理意见(其他)：", response.massResultOther))
            dataArray.add(SetItemBean("评审人：", response.massName))
            dataArray.add(SetItemBean("评审时间：", DateTimeUtil.format(response.massDate, "yyyy-MM-dd HH:mm")))
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the message returned by the presenter, then reports RESULT_OK so the caller can
     * refresh.
     */
    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)

        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // Both fields must be non-empty before the dialog opens; isEmpty lets text made only of
        // spaces through.
        if (binding.txtThis.text.isEmpty()) {
            toastShow("请输入处理意见(已识别)")
            return
        }
        if (binding.txtOther.text.isEmpty()) {
            toastShow("请输入处理意见(其他)")
            return
        }

        // Only the positive button calls doCheck; cancelling leaves the typed opinions in place.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _: MaterialDialog, _: DialogAction ->
                doCheck()
            }
            .show()
    }

    private fun doCheck() {
        // Covers a submit made before the order has loaded.
        if (item == null) {
            toastShow("单据信息未加载")
            return
        }
        val map = HashMap<String, String>()
        map["id"] = orderId!!
        map["result"] = binding.txtThis.text.toString()
        map["opinion"] = binding.txtOther.text.toString()
        // getUser must return a user here, or the !! throws.
        MTHomeApplication.getUser()!!.let {
            map["checkMan"] = it.name

            // Submit for the first department assigned to this user that has not reviewed yet
            when {
                // Branch order sets the priority. A user whose id matches both technologyId and
                // produceId submits the technology review first, and the produce review on a later
                // submit once technologyDate is set. If no branch matches, nothing is sent and no
                // message is shown.
                it.userid == item!!.technologyId && item!!.technologyDate == null -> {
                    mPresenter!!.doTechnologyCheck(map)
                }
                it.userid == item!!.produceId && item!!.produceDate == null -> {
                    mPresenter!!.doProduceCheck(map)
                }
                it.userid == item!!.supplyId && item!!.supplyDate == null -> {
                    mPresenter!!.doSupplyCheck(map)
                }
                it.userid == item!!.massId && item!!.massDate == null -> {
                    mPresenter!!.doMassCheck(map)
                }
            }
        }
    }

    /**
     * Only a SetItemBean row with showNext set and the attachment title opens anything; every
     * other position is ignored.
     */
    private fun itemClick(position: Int) {
        if (dataArray[position] is SetItemBean) {
            val setItemBean = dataArray[position] as SetItemBean
            if (setItemBean.showNext && setItemBean.title == "查看附件：") {
                val picUrls = arrayListOf<String>()
                // Only the single picUrl string is passed to the preview.
                picUrls.add(item!!.picUrl)

                val bundle = Bundle()
                bundle.putStringArrayList("picUrls", picUrls)
                startActivity(PicPreviewActivity::class.java, bundle)
            }
        }
    }

}
