/*
 * Shows one record, whose id arrives in the "orderId" intent extra, as label/value rows, and lets
 * the viewer approve or reject it. initView sets up the list and both buttons, then asks the
 * presenter to load the record. getAttendCheckOrderByIdSuccess fills the rows and shows the
 * buttons only when the record's witnessId matches the logged-in user's userid. Each button opens
 * a confirmation dialog whose positive action sends the same request, with result "1" or "2". On
 * success the screen shows the returned message, sets RESULT_OK and finishes, which makes
 * AttendWitnessListActivity reload its list.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityAttendWitnessInfoBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendWitnessInfoContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.AttendWitnessInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class AttendWitnessInfoActivity : BaseMVPActivity<IAttendWitnessInfoContract.View, AttendWitnessInfoPresenter>(),
    IAttendWitnessInfoContract.View {

    private lateinit var binding: ActivityAttendWitnessInfoBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Shared by reference with SettingAdapter, so rows are replaced in place and then announced
     * with notifyDataSetChanged rather than handed over as a new list.
     */
    private val dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: SettingAdapter
    /**
     * Read once in initView and reused by both decision requests; a null here makes the later
     * orderId!! throw.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityAttendWitnessInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendWitnessInfoPresenter {
        return AttendWitnessInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityAttendWitnessInfoBinding
        // Binds the included stateful list layout from the same root view, so it has to come after
        // mBinding has been cast.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        //顶部
        binding.topbar.setTitle("补卡证明").setLeftClickListener { finish() }

        adapter = SettingAdapter(this, dataArray)
        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AttendWitnessInfoActivity)
            itemAnimator = DefaultItemAnimator() //设置item增删动画
            //添加分割线
            addItemDecoration(
                RecyclerViewDividerItemDecoration(
                    this@AttendWitnessInfoActivity
                )
            )

            adapter = this@AttendWitnessInfoActivity.adapter
        }
        binding.btnOK.setOnClickListener {
            MaterialDialog.Builder(this@AttendWitnessInfoActivity)
                .title("提示")
                .content("确定要同意这条补卡申请记录吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> doOKCheck() }
                .show()
        }

        binding.btnCancel.setOnClickListener {
            MaterialDialog.Builder(this@AttendWitnessInfoActivity)
                .title("提示")
                .content("确定要拒绝这条补卡申请记录吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> doCancelCheck() }
                .show()
        }

        // With no "orderId" extra this is null, and orderId!! below throws a NullPointerException
        // before any request is sent.
        orderId = intent.getStringExtra("orderId")
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "orderId" to orderId!!
        )
        // The answer comes back through getAttendCheckOrderByIdSuccess, or through the presenter's
        // error path.
        mPresenter!!.getAttendCheckOrderById(map)
    }

    override fun getAttendCheckOrderByIdSuccess(response: AttendCheckOrderBean?) {
        if (response!=null){
            dataArray.clear()
            dataArray.add(SetItemBean("补卡人", response.userName))
            dataArray.add(SetItemBean("部门主管", response.checkerName))
            // A checkType other than 0, 1 or 2 adds no type row, so the list shows four rows
            // instead of five.
            when(response.checkType){
                0 -> dataArray.add(SetItemBean("补卡类型", "因私补卡"))
                1 -> dataArray.add(SetItemBean("补卡类型", "因公补卡"))
                2 -> dataArray.add(SetItemBean("补卡类型", "值班补卡"))
            }
            dataArray.add(SetItemBean("补卡原因", response.reason))
            dataArray.add(SetItemBean("补卡时间", response.checkTimeString))
            adapter.notifyDataSetChanged()
            // The buttons are hidden first, so a load for someone who is not the witness never
            // leaves them showing.
            binding.layoutBtn.visibility = View.GONE
            // MTHomeApplication.user!! throws if no user is stored; the buttons appear only for
            // the record's own witness.
            if (response.witnessId == MTHomeApplication.user!!.userid) {
                binding.layoutBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun witnessAttendCheckOrderSuccess(response: String?) {
        // A null message throws here, before RESULT_OK is set.
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Sends result "1" under the key "id", using the same value that loaded the record.
     */
    private fun doOKCheck() {
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to orderId!!,
            "result" to "1"
        )
        mPresenter!!.witnessAttendCheckOrder(map)
    }

    /**
     * Same request as doOKCheck, but with result "2".
     */
    private fun doCancelCheck() {
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to orderId!!,
            "result" to "2"
        )
        mPresenter!!.witnessAttendCheckOrder(map)
    }
}
