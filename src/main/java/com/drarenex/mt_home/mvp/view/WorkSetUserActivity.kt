/*
 * Shows a staff schedule list for a chosen date range, acting as the view side of an MVP contract.
 * When the screen starts, and each time the user picks a range from a bottom sheet, the code works
 * out a begin and end Date. It formats them into strBegin and strEnd and passes them with the
 * token to the presenter through getList. The presenter answers through getListSuccess, which
 * refills dataArray, the same list the adapter renders. The picked range index is saved in
 * SettingSPUtils, so the next launch restores the same range.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.WorkSetUserAdapter
import com.drarenex.mt_home.databinding.ActivityWorksetuserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWorkSetUserContract
import com.drarenex.mt_home.mvp.model.WorkSetDTO
import com.drarenex.mt_home.mvp.presenter.WorkSetUserpresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.SettingSPUtils
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.util.Date

class WorkSetUserActivity : BaseMVPActivity<IWorkSetUserContract.View, WorkSetUserpresenter>(),
    IWorkSetUserContract.View {

    private lateinit var binding: ActivityWorksetuserBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: WorkSetUserAdapter
    /**
     * Shared by reference with the adapter, so it is only changed in place and never replaced;
     * otherwise the adapter would keep showing a stale list.
     */
    private val dataArray: ArrayList<WorkSetDTO> = ArrayList()

    /**
     * The base class keeps this result in mBinding, and initView casts it back to
     * ActivityWorksetuserBinding, so the two types must stay the same.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityWorksetuserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WorkSetUserpresenter {
        // The activity passes itself as the contract view, so list results come back through
        // getListSuccess.
        return WorkSetUserpresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityWorksetuserBinding
        // The stateful RecyclerView layout is included inside this screen, so it is bound from the
        // same root view rather than inflated on its own.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("员工排班查询").setLeftClickListener { finish() }

        adapter = WorkSetUserAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // The sheet handler repeats the same date arithmetic as the restore block below, and each
        // branch must assign both dates before they are formatted.
        binding.layoutSearch.setOnClickListener {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder
                .setTitle("时间段选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblDatetime.setText(tag)
                    // Position follows the addItem order below (0, 1, 2), and saving it lets the
                    // restore block pick the same range on the next launch.
                    SettingSPUtils.instance!!.workSetDayIndex = position
                    lateinit var beginDate: Date
                    lateinit var endDate: Date
                    when (position) {
                        0 -> {
                            // End is one day after now and begin is six days before that, so begin
                            // falls five days before now, giving a seven-day window.
                            endDate = DateTimeUtil.addDate(
                                "day",
                                DateTimeUtil.getNowDateTime(),
                                1
                            )
                            beginDate = DateTimeUtil.addDate(
                                "day",
                                endDate,
                                -6
                            )
                        }

                        1 -> {
                            // The first day of the current month at one second past midnight; the
                            // month number is joined as returned, with no zero padding.
                            beginDate = DateTimeUtil.getDate(
                                DateTimeUtil.getYear().toString()
                                        + "-" + DateTimeUtil.getMonth() + "-01 00:00:01"
                            )
                            // End is the day before the first of next month, and December needs
                            // the year raised, so month 12 of year Y uses (Y+1)-01-01 minus one
                            // day.
                            endDate = if (DateTimeUtil.getMonth() == 12) {
                                DateTimeUtil.addDate(
                                    "day",
                                    DateTimeUtil.getDate(
                                        (DateTimeUtil.getYear() + 1).toString()
                                                + "-01-01 00:00:01"
                                    ),
                                    -1
                                )
                            } else {
                                DateTimeUtil.addDate(
                                    "day",
                                    DateTimeUtil.getDate(
                                        DateTimeUtil.getYear().toString()
                                                + "-" + (DateTimeUtil.getMonth() + 1)
                                                + "-01 00:00:01"
                                    ),
                                    -1
                                )
                            }
                        }

                        2 -> {
                            // The day before the first of the current month, which is the last day
                            // of the previous month.
                            endDate =
                                DateTimeUtil.addDate(
                                    "day",
                                    DateTimeUtil.getDate(
                                        DateTimeUtil.getYear().toString()
                                                + "-" + DateTimeUtil.getMonth()
                                                + "-01 00:00:01"
                                    ),
                                    -1
                                )
                            // Begin is built from endDate's own year and month, so in January it
                            // lands in December of the previous year without a separate rollover
                            // case.
                            beginDate =
                                DateTimeUtil.getDate(
                                    DateTimeUtil.getYear(endDate).toString()
                                            + "-" + DateTimeUtil.getMonth(endDate)
                                            + "-01 00:00:01"
                                )
                        }
                    }
                    // Both strings must be set before getList runs, because getList reads them
                    // when it builds the request.
                    strBegin = DateTimeUtil.format(beginDate)
                    strEnd = DateTimeUtil.format(endDate)
                    getList()
                }
                .addItem("近7天")
                .addItem("这个月")
                .addItem("上个月")
                .build()
                .show()
        }

        // Restore the last chosen range: 0 = last 7 days, 1 = this month, 2 = last month
        lateinit var beginDate: Date
        lateinit var endDate: Date
        // Uses the same arithmetic as the sheet handler but is driven by the saved index, so a
        // change to any range must be made in both blocks.
        when (SettingSPUtils.instance!!.workSetDayIndex) {
            0 -> {
                binding.lblDatetime.setText("近7天")
                endDate =
                    DateTimeUtil.addDate(
                        "day",
                        DateTimeUtil.getNowDateTime(),
                        1
                    )
                beginDate =
                    DateTimeUtil.addDate(
                        "day",
                        endDate,
                        -6
                    )
            }

            1 -> {
                binding.lblDatetime.setText("这个月")
                beginDate =
                    DateTimeUtil.getDate(
                        DateTimeUtil.getYear().toString()
                                + "-" + DateTimeUtil.getMonth() + "-01 00:00:01"
                    )
                endDate = if (DateTimeUtil.getMonth() == 12) {
                    DateTimeUtil.addDate("day", DateTimeUtil.getDate(
                            (DateTimeUtil.getYear() + 1).toString()
                                    + "-01-01 00:00:01"
                        ), -1)
                } else {
                    DateTimeUtil.addDate("day", DateTimeUtil.getDate(
                            DateTimeUtil.getYear().toString()
                                    + "-" + (DateTimeUtil.getMonth() + 1)
                                    + "-01 00:00:01"
                        ), -1)
                }
            }

            2 -> {
                binding.lblDatetime.setText("上个月")
                endDate =
                    DateTimeUtil.addDate(
                        "day",
                        DateTimeUtil.getDate(
                            DateTimeUtil.getYear().toString()
                                    + "-" + DateTimeUtil.getMonth()
                                    + "-01 00:00:01"
                        ),
                        -1
                    )
                beginDate =
                    DateTimeUtil.getDate(
                        DateTimeUtil.getYear(
                            endDate
                        ).toString()
                                + "-" + DateTimeUtil.getMonth(endDate)
                                + "-01 00:00:01"
                    )
            }
        }
        // Formatting comes after the when, so the first request uses the same range that
        // lblDatetime now shows.
        strBegin = DateTimeUtil.format(beginDate)
        strEnd = DateTimeUtil.format(endDate)
        getList()
    }

    /**
     * Declared after initView but set when the object is constructed, so they hold empty strings
     * until the first range is computed.
     */
    private var strBegin: String = ""
    private var strEnd: String = ""

    /**
     * Replaces every row with the response instead of appending, and the response is asserted
     * non-null before its items are copied.
     */
    override fun getListSuccess(response: List<WorkSetDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        // A full data-set refresh, because the whole list may change in size and content.
        adapter.notifyDataSetChanged()
    }

    private fun getList() {
        // Sends token, beginDate and endDate as one map; mPresenter must already exist when
        // initView calls this.
        mPresenter!!.getList(mapOf("token" to TokenUtils.getToken(), "beginDate" to strBegin, "endDate" to strEnd))
    }
}
