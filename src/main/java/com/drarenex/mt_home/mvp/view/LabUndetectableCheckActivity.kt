/*
 * Shows one lab item that could not be tested and sends the reviewer's opinion on it. initView
 * reads the order id from the launching intent and asks the presenter for that record.
 * getByIdSuccess turns the returned DTO into label/value rows that SettingAdapter renders. The
 * title bar's submit action checks that an opinion was typed and asks for confirmation; doCheck
 * then sends the opinion, the current user and the order id through the presenter. A successful
 * check sets RESULT_OK and closes the screen so the caller can react, while the back arrow sets
 * RESULT_CANCELED instead.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityLabundetectablecheckBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ILabUndetectableCheckContract
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.LabUndetectableCheckPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class LabUndetectableCheckActivity : BaseMVPActivity<ILabUndetectableCheckContract.View, LabUndetectableCheckPresenter>(),
    ILabUndetectableCheckContract.View {

    /**
     * Assigned in initView, so neither binding may be touched before initView has run.
     */
    private lateinit var binding: ActivityLabundetectablecheckBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    /**
     * The adapter is given this same list instance, so getByIdSuccess changes it in place instead
     * of replacing it.
     */
    private val dataArray = ArrayList<Any>()
    /**
     * Set once in initView and reused by doCheck, so the submit targets the same record that was
     * fetched.
     */
    private var orderId: String = ""

    override fun getViewBinding(): ViewBinding = ActivityLabundetectablecheckBinding.inflate(layoutInflater)

    override fun createPresenter(): LabUndetectableCheckPresenter = LabUndetectableCheckPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is built from getViewBinding, which inflates this same binding type, so the
        // cast holds.
        binding = mBinding as ActivityLabundetectablecheckBinding
        // Binds the included stateful RecyclerView layout from the already inflated root, so it
        // refers to the views on screen rather than new copies.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("实验室无法检测项目审核")
            .setLeftClickListener {
                // A cancelled result tells the caller that nothing was submitted.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            .addAction(object : TitleBar.TextAction("提交"){
                override fun performAction(view: View) {
                    submitDialog()
                }
            })

        val context = this
        adapter = SettingAdapter (context, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(context))
        includeBinding.recyclerView.adapter = adapter

        // The key matches the one the list screen puts in the bundle when it opens this screen.
        orderId = intent.getStringExtra("orderId")!!
        val map = mapOf("id" to orderId)
        mPresenter!!.getById(map)
    }

    override fun getByIdSuccess(response: LabUndetectableCheckDTO?) {
        // On a null response the toast is shown and any rows already displayed are left unchanged.
        if(response == null) {
            toastShow("获取数据出错 response=null")
            return
        }
        // Clearing first makes a repeated load replace the rows instead of appending to them. The
        // 14 rows below appear in the order they are added.
        dataArray.clear()
        dataArray.add(SetItemBean("试验报告名称：", response.reportTypeName))
        dataArray.add(SetItemBean("送检单编号：", response.receiveCode))
        dataArray.add(SetItemBean("产品名称：", response.productName))
        dataArray.add(SetItemBean("规格：", response.specify))
        dataArray.add(SetItemBean("图号：", response.drawcode))
        dataArray.add(SetItemBean("批号：", response.batchNo))
        dataArray.add(SetItemBean("材质：", response.mater))
        dataArray.add(SetItemBean("强度级别：", response.hardness))
        dataArray.add(SetItemBean("表面处理：", response.surface))
        dataArray.add(SetItemBean("客户名称：", response.partner))
        dataArray.add(SetItemBean("送样单位：", response.sendUnit))
        dataArray.add(SetItemBean("样件来源：", response.sampleFrom))
        dataArray.add(SetItemBean("检测项目：", response.itemName))
        dataArray.add(SetItemBean("无法检测原因：", response.reason))
        adapter.notifyDataSetChanged()
    }

    /**
     * The response body is ignored; reaching this callback is enough to report success and close.
     */
    override fun doCheckSuccess(response: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        val opinion = binding.txtOpinion.getText()
        // Only an opinion of zero length is rejected here, so a single space still opens the
        // dialog.
        if(opinion.isEmpty()) {
            toastShow("请输入审核意见")
            return
        }
        // Nothing is sent unless the user confirms, because doCheck runs only from the positive
        // button.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .onPositive { dialog, which ->
                doCheck()
            }
            .positiveText("确定")
            .show()
    }

    private fun doCheck() {
        // The opinion is read again when the user confirms, so it reflects the text at that
        // moment. The user's id and name come from the application-wide user.
        val map = mapOf(
            "opinion" to binding.txtOpinion.getText().toString(),
            "checkerId" to MTHomeApplication.getUser()!!.userid,
            "checkMan" to MTHomeApplication.getUser()!!.name,
            "id" to orderId
        )
        mPresenter!!.doCheck(map)
    }
}
