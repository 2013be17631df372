/*
 * Shows an operator's details beside the logged-in user's details and lets the user bind the two.
 * initView reads the mesId extra and asks the presenter for the operator's info. The presenter
 * answers through getOperatorInfoSuccess, which fills the list and refreshes the adapter. The
 * title-bar action opens a confirm dialog, and its positive button sends mesId with the user's id
 * to userBind. userBindSuccess shows the reply and closes the screen, and mesId is the state both
 * paths share.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOperatorBindContract
import com.drarenex.mt_home.mvp.model.OperatorInfoDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.OperatorBindPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class OperatorBindActivity: BaseMVPActivity<IOperatorBindContract.View, OperatorBindPresenter>(),
    IOperatorBindContract.View {
    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private var mesId: String = ""
    private lateinit var adapter: SettingAdapter
    /**
     * The same list instance is given to SettingAdapter in initView, so it is cleared and refilled
     * in place and then followed by notifyDataSetChanged.
     */
    private val dataArray: ArrayList<Any> = ArrayList()
    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }
    override fun createPresenter(): OperatorBindPresenter {
        return OperatorBindPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityListBinding
        // the list layout is included in the root view
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("操作员绑定")
        binding.topbar.setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // A missing extra becomes an empty string, which the check below treats as failure, so no
        // request is sent and the list stays empty.
        mesId = intent.getStringExtra("mesId") ?: ""
        if (mesId.isNotEmpty()){
            mPresenter!!.getOperatorInfo(mapOf("mesId" to mesId))
        }else{
            toastShow("港大操作员Id获取失败")
        }
    }
    /**
     * Rows mix plain String entries used as section headers with SetItemBean label/value pairs, in
     * display order: a header and three operator rows, then a header and three rows from the
     * current user. Clearing first means a repeated callback replaces the rows instead of adding
     * to them.
     */
    override fun getOperatorInfoSuccess(response: OperatorInfoDTO?) {
        dataArray.clear()
        dataArray.add("港大")
        dataArray.add(SetItemBean("编号",response!!.code))
        dataArray.add(SetItemBean("名称",response.name))
        dataArray.add(SetItemBean("部门",response.deptName))

        dataArray.add("人事")
        dataArray.add(SetItemBean("OA编号",MTHomeApplication.getUser()!!.ioacode))
        dataArray.add(SetItemBean("姓名",MTHomeApplication.getUser()!!.name))
        dataArray.add(SetItemBean("部门",MTHomeApplication.getUser()!!.deptname))
        adapter.notifyDataSetChanged()
    }
    override fun userBindSuccess(response: String?) {
        toastShow(response!!)
        finish()
    }
    private fun submitDialog(){
        MaterialDialog.Builder(this).title("提示").content("确定要绑定操作员信息吗？").negativeText("取消").positiveText("确定")
            .onPositive { _, _ ->
                if (mesId.isNotEmpty()){
                    // The same empty check as in initView guards this request, which carries both
                    // the operator id and the current user's id.
                    mPresenter!!.userBind(mapOf("mesId" to mesId,"userId" to MTHomeApplication.getUser()!!.userid))
                }else{
                    toastShow("港大操作员Id获取失败")
                }
            }.show()
    }
}
