/*
 * Shows one entrust order for review and submits an audit conclusion for it. initView sets up the
 * title bar, the list and the conclusion picker, then reads orderId from the intent and asks the
 * presenter for the order. getByIdSuccess turns the returned record into header strings,
 * SetItemBean rows and sub-items in dataArray, which the adapter renders. Submitting needs a
 * chosen conclusion and a confirmation; doCheck then sends the id, checker, opinion and result.
 * doCheckSuccess returns RESULT_OK so the calling list can reload, while the back arrow returns
 * RESULT_CANCELED.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.EntrustSampleCheckAdapter
import com.drarenex.mt_home.databinding.CommandActivityCheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEntrustSampleCheckContract
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.EntrustSampleCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class EntrustSampleCheckActivity :
    BaseMVPActivity<IEntrustSampleCheckContract.View, EntrustSampleCheckPresenter>(),
    IEntrustSampleCheckContract.View {

    /**
     * Both bindings are lateinit and are assigned at the start of initView, so nothing may use
     * them before that runs.
     */
    private lateinit var binding: CommandActivityCheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    override fun getViewBinding(): ViewBinding {
        return CommandActivityCheckBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EntrustSampleCheckPresenter {
        return EntrustSampleCheckPresenter(this)
    }

    private var orderId: String? = ""
    /**
     * Holds mixed element types: String section headers, SetItemBean label/value rows and the
     * sub-list items. The adapter gets this same instance, so refilling it and calling
     * notifyDataSetChanged is how the screen updates.
     */
    private val dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: EntrustSampleCheckAdapter
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast matches the type that getViewBinding inflates.
        binding = mBinding as CommandActivityCheckBinding

        // The included stateful list layout sits inside this activity's root view, so the recycler
        // view is reached through this second binding on the same root.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("委托三方检测审核")
            .setLeftClickListener { v: View? ->
                setResult(RESULT_CANCELED)
                finish()
            }
            .addAction( object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        adapter = EntrustSampleCheckAdapter(this, dataArray)

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutResult.setOnClickListener {
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("审核结论")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the order of the addItem calls: 0 is the first item added
                    // and 1 the second. The opinion text is filled in only when it is empty, so
                    // anything the user has already typed is kept.
                    when (position) {
                        0 -> {
                            binding.lblResult.text = "不同意"
                            if(binding.txtOpinion.text.toString().isEmpty())
                                binding.txtOpinion.setText("不同意")
                        }

                        1 -> {
                            binding.lblResult.text = "同意"
                            if(binding.txtOpinion.text.toString().isEmpty())
                                binding.txtOpinion.setText("同意")
                        }
                    }
                }
                .addItem("不同意")
                .addItem("同意")
                .build().show()
        }

        // The order id comes from the list screen's bundle; the !! on the next line throws if the
        // extra is missing.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf("id" to orderId!!)
        mPresenter!!.getById(map)
    }

    override fun getByIdSuccess(response: EntrustSampleCheckMainDTO?) {
        if (response == null)
        {
            toastShow("获取数据出错 response=null")
            return
        }

        // Clearing first stops a repeated load from duplicating rows. For example, a record with
        // two sub-items gives 1 header + 4 rows + 1 header + 2 items = 8 elements; with none it
        // gives 5.
        dataArray.clear()
        dataArray.add("单据信息")
        dataArray.add(SetItemBean("单号：", response.code))
        dataArray.add(SetItemBean("送检人：", response.sendMan))
        // The creation time is shown only to the minute.
        dataArray.add(SetItemBean("登记时间：", DateTimeUtil.format(response.createDatetime, "yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("特殊要求：", response.remark))
        if (response.subList.isNotEmpty()){
            dataArray.add("检测项目")
            dataArray.addAll(response.subList)
        }
        adapter.notifyDataSetChanged()
    }

    override fun doCheckSuccess(response: String?) {
        toastShow(response!!)
        // RESULT_OK is the signal the list screen's launcher checks before it reloads.
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog()
    {
        val result = binding.lblResult.text
        // lblResult stays empty until a conclusion is picked from the bottom sheet, so this blocks
        // a submission that has no result.
        if (result.isEmpty()) {
            toastShow("请选择审核结论")
            return
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doCheck()
            }
            .show()
    }

    private fun doCheck()
    {
        // Throws if no user is stored. The user's name is sent as checkMan.
        val user = MTHomeApplication.getUser()!!
        val map = mapOf("id" to orderId!!, "checkMan" to user.name, "opinion" to binding.txtOpinion.text.toString()
            ,"result" to binding.lblResult.text.toString())
        mPresenter!!.doCheck(map)
    }
}
