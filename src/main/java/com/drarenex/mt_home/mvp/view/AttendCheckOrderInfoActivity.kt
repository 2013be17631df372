/*
 * Shows the details of one attendance make-up punch record, identified by an "orderId" string from
 * the launching intent. initView sets up the title bar and a list, then asks the presenter for the
 * record using the token and that id. The presenter answers through
 * getAttendCheckOrderByIdSuccess, which fills the applicant name and the witness and manager
 * result labels. It then rebuilds the shared dataArray of label and value rows and tells the
 * adapter to redraw. checkType 0 is the only type that shows the witness section and its two rows.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityAttendCheckOrderInfoBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderInfoContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.AttendCheckOrderInfoPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

/**
 * 类描述：补卡记录详情 <br/>
 */
class AttendCheckOrderInfoActivity :
    BaseMVPActivity<IAttendCheckOrderInfoContract.View, AttendCheckOrderInfoPresenter>(),
    IAttendCheckOrderInfoContract.View {

    private lateinit var binding: ActivityAttendCheckOrderInfoBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    private var orderId: String? = ""
    /**
     * Row list handed to the adapter in initView and refilled in place on each successful
     * response.
     */
    private var dataArray = ArrayList<Any>()

    override fun getViewBinding(): ViewBinding {
        return ActivityAttendCheckOrderInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendCheckOrderInfoPresenter {
        return AttendCheckOrderInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityAttendCheckOrderInfoBinding
        // Binds the included stateful RecyclerView layout from the same root view, so its views
        // can be reached through includeBinding.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("补卡记录")
        binding.topbar.setLeftClickListener {
            finish()
        }

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter


        // The intent must carry "orderId", because the `!!` on the next line throws if the extra
        // is missing.
        orderId = intent.getStringExtra("orderId")

        val params = mapOf("token" to TokenUtils.token, "orderId" to orderId!!)
        mPresenter!!.getAttendCheckOrderById(params)
    }


    override fun getAttendCheckOrderByIdSuccess(response: AttendCheckOrderBean?) {
        // A null response returns early and leaves whatever is already on screen.
        if (response == null) {
            return
        }

        binding.lblApplyName.text = response.userName

        // The witness image, view, layout and manager image are shown only for checkType 0; every
        // other type hides them.
        binding.imgWitnees.visibility = if (response.checkType == 0) View.VISIBLE else View.GONE
        binding.viewWitnees.visibility = if (response.checkType == 0) View.VISIBLE else View.GONE
        binding.layoutWitness.visibility = if (response.checkType == 0) View.VISIBLE else View.GONE
        binding.imgManager.visibility = if (response.checkType == 0) View.VISIBLE else View.GONE

        // 1 means agreed (green) and 2 means refused (red). Any other value, such as 0, shows
        // "(待证明)" in the default text colour.
        when (response.witnessResult) {
            1 -> {
                binding.lblWitnessResult.text = "同意"
                binding.lblWitnessResult.setTextColor(ContextCompat.getColor(this, R.color.green))
            }
            2 -> {
                binding.lblWitnessResult.text = "拒绝"
                binding.lblWitnessResult.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            else -> {
                binding.lblWitnessResult.text = "(待证明)"
                binding.lblWitnessResult.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            }
        }

        // Same mapping for the manager result, with "(待审批)" as the pending text.
        when (response.result) {
            1 -> {
                binding.lblManagerResult.text = "同意"
                binding.lblManagerResult.setTextColor(ContextCompat.getColor(this, R.color.green))
            }
            2 -> {
                binding.lblManagerResult.text = "拒绝"
                binding.lblManagerResult.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            else -> {
                binding.lblManagerResult.text = "(待审批)"
                binding.lblManagerResult.setTextColor(ContextCompat.getColor(this, R.color.textColor))
            }
        }


        // Clearing first keeps repeated responses from stacking duplicate rows.
        dataArray.clear()
        dataArray.add(SetItemBean("部门主管", response.checkerName))

        // A checkType outside 0 to 2 adds no type row at all.
        when (response.checkType) {
            0 -> dataArray.add(SetItemBean("补卡类型", "因私补卡"))
            1 -> dataArray.add(SetItemBean("补卡类型", "因公补卡"))
            2 -> dataArray.add(SetItemBean("补卡类型", "值班补卡"))
        }

        dataArray.add(SetItemBean("补卡原因", response.reason))
        dataArray.add(SetItemBean("补卡时间", response.checkTimeString))

        // For example, checkType 0 with result 1 gives 8 rows, while checkType 1 with result 0
        // gives only 4.
        if (response.checkType == 0) {
            dataArray.add(SetItemBean("证明人", response.witnessName))
            dataArray.add(SetItemBean("证明结果", response.witnessResult_2))
        }

        // A result of 0 means not yet decided, so no approval time or result row is added.
        if (response.result != 0) {
            dataArray.add(SetItemBean("审批时间", DateTimeUtil.format(response.checkDatetime, "yyyy-MM-dd HH:mm")))
            dataArray.add(SetItemBean("审批结果", response.checkResult))
        }

        // The adapter was given dataArray at construction and is not told about the in-place
        // changes until this call.
        adapter.notifyDataSetChanged()

    }


}
