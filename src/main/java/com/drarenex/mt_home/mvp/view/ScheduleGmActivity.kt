/*
 * Shows one schedule record so it can be approved or rejected. On start it reads "orderId" from
 * the launching intent, asks the presenter for the record, and fills the header labels and the
 * sub-entry list from the reply. While the record's result is 0, the approve and reject buttons
 * show; otherwise the result, its colour and the check time show instead. Either button asks for
 * confirmation, then sends the same id with result "1" or "2". On success the activity toasts the
 * reply, sets RESULT_OK and closes.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.ScheduleTimeGmAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleGmBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleGmContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.mvp.model.ScheduleSubBean
import com.drarenex.mt_home.mvp.presenter.ScheduleGmPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class ScheduleGmActivity : BaseMVPActivity<IScheduleGmContract.View, ScheduleGmPresenter>(), IScheduleGmContract.View {

    private lateinit var binding: ActivityScheduleGmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * The adapter is built over this exact list, so it is cleared and refilled in place, never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private val dataArray: ArrayList<ScheduleSubBean> = ArrayList()
    private lateinit var adapter: ScheduleTimeGmAdapter

    /**
     * Filled from the intent in initView. The load request and both check requests read it with
     * !!.
     */
    private var orderId: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityScheduleGmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleGmPresenter {
        return ScheduleGmPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityScheduleGmBinding
        // Binds the included stateful-list layout from the same root view to reach its
        // recyclerView.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.apply {
            topbar
                .setTitle("排班审批")
                .setLeftClickListener {
                    finish()
                }
            // The adapter is lateinit and is used in getScheduleByIdSuccess, so it must exist
            // before the load below is started.
            adapter = ScheduleTimeGmAdapter(this@ScheduleGmActivity, dataArray)
            includeBinding.apply {
                recyclerView.layoutManager = LinearLayoutManager(this@ScheduleGmActivity)
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@ScheduleGmActivity))
                recyclerView.adapter = adapter
            }

            btnOK.setOnClickListener {
                MaterialDialog.Builder(this@ScheduleGmActivity)
                    .title("提示")
                    .content("确定要同意这条排班记录吗？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive { _, _ ->
                        doOKCheck()
                    }
                    .show()
            }
            btnCancel.setOnClickListener {
                MaterialDialog.Builder(this@ScheduleGmActivity)
                    .title("提示")
                    .content("确定要拒绝这条排班记录吗？")
                    .negativeText("取消")
                    .positiveText("确定")
                    .onPositive { _, _ ->
                        doCancelCheck()
                    }
                    .show()
            }
        }

        // The launching intent must carry an "orderId" string extra, or the !! below throws before
        // any request is sent.
        orderId = intent.getStringExtra("orderId")

        val paramsMap = mutableMapOf<String, String>().apply {
            put("token", TokenUtils.getToken())
            put("orderId", orderId!!)
        }
        // The reply is delivered to getScheduleByIdSuccess.
        mPresenter!!.getScheduleById(paramsMap)

    }

    override fun getScheduleByIdSuccess(response: ScheduleMainBean?) {
        // A null response leaves every label, the list and the button panel as they were.
        response?.let {
            binding.apply {
                lblUserName.text = it.userName
                lblTime.text = it.scheduleTimeString
                lblScheduleMonth.text = it.title
                //列表
                dataArray.clear()
                val subList = it.scheduleSubList
                if (subList.isNullOrEmpty().not()) {
                    dataArray.addAll(it.scheduleSubList!!)
                }
                adapter.notifyDataSetChanged()
                // Only result 0 shows the buttons. Any other value, including unknown ones, shows
                // the result panel.
                if(it.result==0){//未审批
                    layoutResult.visibility=View.GONE
                    layoutBtn.visibility=View.VISIBLE
                }else{
                    layoutResult.visibility=View.VISIBLE
                    layoutBtn.visibility=View.GONE
                    lblResult.text=it.resultName
                    // The 0 case cannot run inside this else branch. Values other than 1 and 2
                    // keep the label's current colour.
                    when(it.result){
                        0->lblResult.setTextColor(ContextCompat.getColor(this@ScheduleGmActivity,R.color.textColor_sub))
                        1->lblResult.setTextColor(Color.GREEN)
                        2->lblResult.setTextColor(Color.RED)
                    }
                    // The check time label is set only when a date is present. For example, a date
                    // at half past two in the afternoon on the fifth of March 2024 shows as
                    // "2024-03-05 14:30".
                    it.checkDatetime?.let {date->
                        lblCheckDate.text=DateTimeUtil.format(date, "yyyy-MM-dd HH:mm")
                    }
                }
            }
        }
    }


    /**
     * Reached only after a successful checkSchedule. The reply text must be non-null for the
     * toast.
     */
    override fun checkScheduleSuccess(response: String?) {
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun doOKCheck() {
        //token, id, result（1是通过，2是不通过）
        val paramsMap = mutableMapOf<String, String>().apply {
            put("token", TokenUtils.getToken())
            // The check sends the record's value under "id", while the load sends it under
            // "orderId".
            put("id", orderId!!)
            put("result", "1")
        }
        mPresenter!!.checkSchedule(paramsMap)
    }

    /**
     * Identical to doOKCheck except that it sends result "2".
     */
    private fun doCancelCheck() {
        //token, id, result（1是通过，2是不通过）
        val paramsMap = mutableMapOf<String, String>().apply {
            put("token", TokenUtils.getToken())
            put("id", orderId!!)
            put("result", "2")
        }
        mPresenter!!.checkSchedule(paramsMap)
    }

}
