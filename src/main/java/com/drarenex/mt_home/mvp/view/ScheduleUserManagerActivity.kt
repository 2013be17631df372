/*
 * Shows one schedule record with its list of sub-entries and lets the user delete sub-entries one
 * at a time. initView reads the "orderId" intent extra and asks the presenter for the record,
 * sending the token with it. getScheduleByIdSuccess fills the header labels and refills dataArray,
 * which the adapter displays. A delete tap saves the row position and opens a confirmation dialog.
 * Confirming runs doDelete, which records the row in pendingDelete and sends its id, and
 * deleteScheduleSubByIdSuccess then takes that row out of dataArray.
 */
package com.drarenex.mt_home.mvp.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.ScheduleUserManagerAdapter
import com.drarenex.mt_home.databinding.ActivityScheduleUserManagerBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IScheduleUserManagerContract
import com.drarenex.mt_home.mvp.model.ScheduleMainBean
import com.drarenex.mt_home.mvp.model.ScheduleSubBean
import com.drarenex.mt_home.mvp.presenter.ScheduleUserManagerPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.drarenex.mt_home.R
import androidx.core.content.ContextCompat

class ScheduleUserManagerActivity :
    BaseMVPActivity<IScheduleUserManagerContract.View, ScheduleUserManagerPresenter>(),
    IScheduleUserManagerContract.View {

    private lateinit var binding: ActivityScheduleUserManagerBinding
    private lateinit var adapter: ScheduleUserManagerAdapter
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Changed only in place, with clear, addAll and removeAt, and this same instance is the one
     * passed to the adapter in initView.
     */
    private val dataArray = ArrayList<ScheduleSubBean>()

    private var orderId: String? = ""
    /**
     * Row index from the latest delete tap, read later by doDelete once the dialog is confirmed.
     */
    private var position = 0
    /**
     * Row whose delete request is in flight; doDelete sets it and the success callback clears it.
     */
    private var pendingDelete: ScheduleSubBean? = null

    override fun getViewBinding(): ViewBinding {
        return ActivityScheduleUserManagerBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScheduleUserManagerPresenter {
        return ScheduleUserManagerPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityScheduleUserManagerBinding
        // Binds the included list layout from the activity's root view, which supplies the
        // recyclerView set up below.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("排班管理").setLeftClickListener({ finish() })

        adapter = ScheduleUserManagerAdapter(this, this.dataArray as List<ScheduleSubBean>)
        adapter.setOnAdapterListener(object : ScheduleUserManagerAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }
        })
        includeBinding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        includeBinding.recyclerView.setItemAnimator(DefaultItemAnimator())
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        var recyclerView = includeBinding.recyclerView
        recyclerView.adapter = this.adapter

        // orderId must arrive as an intent extra, because the !! in the map throws if it is null.
        orderId = intent.getStringExtra("orderId")
        var map: Map<String, String> = mapOf(
            "token" to TokenUtils.getToken(),
            "orderId" to orderId!!
        )
        mPresenter!!.getScheduleById(map)
    }

    /**
     * A null response leaves the screen as it was. Otherwise the rows are cleared first, so a null
     * or empty scheduleSubList ends with an empty list.
     */
    override fun getScheduleByIdSuccess(response: ScheduleMainBean?) {
        if (response != null) {
            binding.lblUserName.setText(response.userName)
            binding.lblTime.setText(response.scheduleTimeString)
            binding.lblScheduleMonth.setText(response.title)
            dataArray.clear()

            var scheduleSubList = response.scheduleSubList
            if (scheduleSubList != null && !scheduleSubList.isEmpty()) {
                dataArray.addAll(scheduleSubList)
            }
            adapter.notifyDataSetChanged()

            // A result of 0 hides the result panel. Any other value shows resultName, coloured
            // green for 1 and red for 2, while other values keep the label's current colour.
            if (response.result == 0) {
                binding.layoutResult.setVisibility(View.GONE)
            } else {
                binding.layoutResult.setVisibility(View.VISIBLE)
                binding.lblResult.setText(response.resultName)
                when (response.result) {
                    0 -> binding.lblResult.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.textColor_sub
                        )
                    )

                    1 -> binding.lblResult.setTextColor(Color.GREEN)
                    2 -> binding.lblResult.setTextColor(Color.RED)
                }
                // The check date is written only when checkDatetime is non-null, formatted as
                // year-month-day hours:minutes.
                if (response?.checkDatetime != null) {
                    binding.lblCheckDate.setText(
                        DateTimeUtil.format(
                            response?.checkDatetime,
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                }
            }
        }
    }

    override fun deleteScheduleSubByIdSuccess(response: String?) {
        // The server's message is shown as a toast, and the !! throws on a null message before any
        // row is removed.
        toastShow(response!!)
        // Looks up the row saved in doDelete when the request was sent, so a dialog opened
        // since then does not change which row is removed. Deleting the last remaining row
        // leaves dataArray empty.
        val index = pendingDelete?.let { dataArray.indexOf(it) } ?: -1
        pendingDelete = null
        if (index >= 0) {
            adapter.notifyItemRemoved(index)
            dataArray.removeAt(index)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The position is kept in a field because the dialog's callback runs later. Only the positive
     * button leads to doDelete, and cancelling changes nothing.
     */
    private fun itemDelClick(position: Int) {
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条排班记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive({ _, _ -> doDelete() })
            .show()
    }

    private fun doDelete() {
        // Reads the row at the saved position from the current dataArray, then sends that bean's
        // id, converted to a string, with the token.
        var bean = this.dataArray.get(this.position)
        pendingDelete = bean
        var map: Map<String, String> = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to bean.id.toString()
        )
        mPresenter!!.deleteScheduleSubById(map)
    }
}
