/*
 * Shows a technical discussion document fetched by id and lets the logged-in user submit an
 * approval verdict when they are a reviewer whose department has not yet decided. initView wires
 * up the list and the verdict picker, then asks the presenter for the record through getById. The
 * presenter calls back into getByIdSuccess, which rebuilds dataArray, refreshes the adapter and
 * decides whether to show the opinion form and a submit action. Submitting runs submitDialog and
 * then doCheck, which sends one parameter map to the presenter's check call for each department
 * the user matches. Each success callback shows a toast, returns RESULT_OK and closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ITechnicalDiscussCheckContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO
import com.drarenex.mt_home.mvp.presenter.TechnicalDiscussCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class TechnicalDiscussCheckActivity : BaseMVPActivity<ITechnicalDiscussCheckContract.View, TechnicalDiscussCheckPresenter>(), ITechnicalDiscussCheckContract.View {
    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * Filled from the launching intent's "orderId" extra and reused as the "id" parameter in both
     * the fetch and the check requests.
     */
    private var orderId: String? = ""
    /**
     * Last loaded record; doCheck reads its reviewer ids, so getByIdSuccess must have set it
     * before a submit.
     */
    private var item: TechnicalDiscussDTO? = null

    private lateinit var adapter: SettingAdapter
    /**
     * Mixed list shared with SettingAdapter, where String entries are section headers and
     * SetItemBean entries are label/value rows; the adapter holds this same instance, so the list
     * is changed in place and then notified.
     */
    private val dataArray = ArrayList<Any>()

    override fun getViewBinding(): ViewBinding = CommandActivityCheckBinding.inflate(layoutInflater)
    override fun createPresenter() = TechnicalDiscussCheckPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityCheckBinding
        // The stateful list layout is bound from the activity root, so its views must be part of
        // the CommandActivityCheckBinding layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("技术商议函").setLeftClickListener { finish() }

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        //审核结论
        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审批结论")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Sheet positions follow the addItem order below, so 0 is the first item and 1
                    // the second; any other position leaves the label unchanged.
                    when (position) {
                        0 -> binding.lblResult.text = "同意"
                        1 -> binding.lblResult.text = "不同意"
                    }
                    // Pre-fills the opinion with the chosen verdict only when the field is empty,
                    // so text the user has already typed is kept.
                    if (binding.txtOpinion.text.toString().isEmpty()) {
                        binding.txtOpinion.setText(binding.lblResult.text)
                    }

                }
                .addItem("同意")
                .addItem("不同意")
                .build().show()
        }

        orderId = intent.getStringExtra("orderId")
        // orderId!! throws if the extra is absent; the request is made only after the list and
        // picker are wired.
        val param = mapOf("id" to orderId!!)
        mPresenter!!.getById(param)
    }

    override fun getByIdSuccess(response: TechnicalDiscussDTO?) {
        item = response
        // Clearing first lets a repeated callback rebuild the list instead of appending to it.
        dataArray.clear()

        dataArray.add("单据信息")
        // response!! throws on a null response, and every later read relies on it.
        dataArray.add(SetItemBean("编号：", response!!.code))
        dataArray.add(SetItemBean("主机厂：", response.factory))
        dataArray.add(SetItemBean("图号：", response.drawcode))
        dataArray.add(SetItemBean("规格：", response.specs))
        dataArray.add(SetItemBean("车型：", response.carType))
        dataArray.add(SetItemBean("商议内容：", response.discussContent))
        dataArray.add(SetItemBean("提出人：", response.applyMan))
        dataArray.add(SetItemBean("提出人描述：", response.orderDescribe))
        dataArray.add(SetItemBean("提出日期：", DateTimeUtil.format(response.applyDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("三个批次验证：", response.threePatch))
        dataArray.add(SetItemBean("备注：", response.remark))

        // A department section appears only once its result is non-empty, in production, quality,
        // technology order; with only quality decided and no final result, dataArray holds 12
        // document entries plus 5 quality entries, 17 in all.
        if (response.produceResult.isNotEmpty()) {
            dataArray.add("生管部意见")
            dataArray.add(SetItemBean("审核意见：", response.produceResult))
            dataArray.add(SetItemBean("审核人：", response.produceMan))
            dataArray.add(SetItemBean("审核描述：", response.produceDescribe))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(response.produceDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (response.qualityResult.isNotEmpty()) {
            dataArray.add("质量部意见")
            dataArray.add(SetItemBean("审核意见：", response.qualityResult))
            dataArray.add(SetItemBean("审核人：", response.qualityMan))
            dataArray.add(SetItemBean("审核描述：", response.qualityDescribe))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(response.qualityDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (response.technologyResult.isNotEmpty()) {
            dataArray.add("技术部意见")
            dataArray.add(SetItemBean("审核意见：", response.technologyResult))
            dataArray.add(SetItemBean("审核人：", response.technologyMan))
            dataArray.add(SetItemBean("审核描述：", response.technologyDescribe))
            dataArray.add(SetItemBean("审核时间：", DateTimeUtil.format(response.technologyDatetime, "yyyy-MM-dd HH:mm")))
        }

        if (response.result.isNotEmpty()) {
            dataArray.add(SetItemBean("最终结果：", response.result))
        }


        // Hidden by default so that a reload where the user no longer qualifies leaves the form
        // closed.
        binding.layoutOpinion.visibility = View.GONE

        // Opinion input is shown if the current user is any reviewer who has not yet decided
        var isShowOpinion = false
        if (response.produceResult.isEmpty()) {
            // Each later check can only turn the flag on, so a user matching qualityId with
            // quality still pending gets true even when production has already decided.
            isShowOpinion = MTHomeApplication.getUser()!!.userid == response.produceId
        }
        if (response.qualityResult.isEmpty()) {
            if (MTHomeApplication.getUser()!!.userid == response.qualityId) {
                isShowOpinion = true
            }
        }
        if (response.technologyResult.isEmpty()) {
            if (MTHomeApplication.getUser()!!.userid == response.technologyId) {
                isShowOpinion = true
            }
        }

        adapter.notifyDataSetChanged()

        if (isShowOpinion) {
            binding.layoutOpinion.visibility = View.VISIBLE
            // Existing actions are removed first so that repeated loads do not stack several
            // submit buttons.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        }
    }


    /**
     * The three success callbacks behave the same way: response!! requires a message, and
     * RESULT_OK lets the caller know a verdict was stored before the screen closes.
     */
    override fun produceCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun qualityCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun technologyCheckSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // A verdict must be picked from the sheet, while the opinion text may be left empty.
        if (binding.lblResult.text.isEmpty()) {
            toastShow("请选择审批意见")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交审批意见吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                doCheck()
            }
            .show()
    }

    private fun doCheck() {
        val params = mapOf(
            "id" to orderId!!,
            "checkMan" to MTHomeApplication.getUser()!!.name,
            "result" to binding.lblResult.text.toString(),
            "opinion" to binding.txtOpinion.text.toString()
        )
        // These checks are independent, so a user holding more than one reviewer id sends one
        // request per matching department with the same params; item!! requires getByIdSuccess to
        // have run.
        if (MTHomeApplication.getUser()!!.userid == item!!.produceId) {
            mPresenter!!.produceCheck(params)
        }
        if (MTHomeApplication.getUser()!!.userid == item!!.qualityId) {
            mPresenter!!.qualityCheck(params)
        }
        if (MTHomeApplication.getUser()!!.userid == item!!.technologyId) {
            mPresenter!!.technologyCheck(params)
        }

    }

}
