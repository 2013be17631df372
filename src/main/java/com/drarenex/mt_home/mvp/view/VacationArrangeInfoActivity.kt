/*
 * Shows one vacation-arrangement record as a read-only list, including its approval outcome.
 * initView sets up the title bar and the list, then requests the record by the intent's "orderId".
 * getInfoByIdSuccess rebuilds the shared dataArray, which the adapter displays.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationArrangeInfoContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.presenter.VacationArrangeInfoPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

class VacationArrangeInfoActivity : BaseMVPActivity<IVacationArrangeInfoContract.View, VacationArrangeInfoPresenter>(), IVacationArrangeInfoContract.View {
    /**
     * Shared by reference with SettingAdapter; String entries act as section headers and
     * SetItemBean entries as label/value rows.
     */
    private val dataArray = ArrayList<Any>()
    private lateinit var adapter: SettingAdapter
    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VacationArrangeInfoPresenter {
        return VacationArrangeInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityListBinding
        // Binds the included RecyclerView layout from the same root rather than inflating it
        // again.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("休假安排")
        binding.topbar.setLeftClickListener {
            finish()
        }
        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // A missing extra leaves orderId null, and the !! below then throws.
        orderId = intent.getStringExtra("orderId")
        mPresenter!!.getInfoById(
            mapOf(
                "token" to TokenUtils.getToken(),
                "id" to orderId!!
            )
        )
    }

    override fun getInfoByIdSuccess(response: VacationArrangeMainDTO?) {
        // Clearing before rebuilding stops a second callback from duplicating rows.
        dataArray.clear()
        dataArray.add(SetItemBean("提交人",response!!.createrName))
        dataArray.add(SetItemBean("提交时间",DateTimeUtil.format(response.createDatetime,"yyyy-MM-dd HH:mm")))
        dataArray.add(SetItemBean("休假原因",response.reason))
        dataArray.add("休假时间")
        // Only beginAP equal to 1 yields the morning label; every other value yields the afternoon
        // label. endAP on the next line works the same way.
        dataArray.add(SetItemBean("开始时间",DateTimeUtil.format(response.beginDatetime,"yyyy-MM-dd") + if(response.beginAP == 1) "上午" else "下午"))
        dataArray.add(SetItemBean("结束时间",DateTimeUtil.format(response.endDatetime,"yyyy-MM-dd") + if(response.endAP == 1) "上午" else "下午"))
        dataArray.add(SetItemBean("合计时间",response.getsumDays()))
        dataArray.add("休假人员")
        // One row per person; with an empty subList the next header follows directly.
        response.subList.forEach {
            dataArray.add(SetItemBean(it.deptName,it.userName))
        }
        // Unlike the approval screen, this list adds the approver, the approval time and the
        // opinion after the people rows.
        dataArray.add("审批情况")
        dataArray.add(SetItemBean("审批人", response.managerName))
        // This pattern includes seconds, unlike the minute-level submit time above.
        dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.managerDatetime, "yyyy-MM-dd HH:mm:ss")))
        dataArray.add(SetItemBean("审批意见", response.managerResult))
        // Forces a full redraw because the whole list was rebuilt.
        adapter.notifyDataSetChanged()
    }
}
