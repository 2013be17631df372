/*
 * Shows attendance records for a chosen date range and lets the user start a reissue request from
 * a flagged record. initView sets up the list and a bottom sheet offering three ranges. Picking a
 * range, or the seven-day default applied at startup, stores formatted bounds in strBegin/strEnd
 * and calls getAttendanceList, which sends them with the token to the presenter. The presenter
 * answers through getAttendanceListSuccess, which refills the list that the adapter shares. A
 * RESULT_OK return from the request screen reloads the list with the same stored bounds.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.AttendanceListAdapter
import com.drarenex.mt_home.databinding.ActivityAttendancelistBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendanceListContract
import com.drarenex.mt_home.mvp.model.AttendanceBean
import com.drarenex.mt_home.mvp.presenter.AttendanceListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import java.util.Date

class AttendanceListActivity : BaseMVPActivity<IAttendanceListContract.View, AttendanceListPresenter>(),
    IAttendanceListContract.View {
    private lateinit var binding: ActivityAttendancelistBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter:AttendanceListAdapter
    /**
     * The adapter is given this same list object, so it is only ever cleared and refilled in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private var dataArray = arrayListOf<AttendanceBean>()
    /**
     * strBegin and strEnd keep the last chosen range so a reload after a request uses the same
     * bounds.
     */
    private var strBegin=""
    private var strEnd=""

    override fun getViewBinding(): ViewBinding {
        return ActivityAttendancelistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendanceListPresenter {
        return AttendanceListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityAttendancelistBinding
        // Binds the included stateful recycler layout from the root view of the main binding.
        includeBinding=LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("考勤查询").setLeftClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }

        adapter= AttendanceListAdapter(this,dataArray)
        adapter.setOnAdapterListener(object : AttendanceListAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutSearch.setOnClickListener {
            val mBottomListSheetBuilder=BottomSheet.BottomListSheetBuilder(this)
            mBottomListSheetBuilder.setTitle("时间段选择").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()

                binding.lblDatetime.text=tag
                var dateEnd=Date()
                var dateBegin =Date()
                // The position follows the order of the addItem calls below: 0 is the last seven
                // days, 1 is last month and 2 is this month.
                when(position){
                    0-> {
                        dateEnd= DateTimeUtil.getNowDateTime()
                        // Going back six days and counting today gives seven days in total, so on
                        // the 15th the range starts on the 9th.
                        dateBegin=DateTimeUtil.addDate("day",dateEnd,-6)
                    }
                    1-> {
                        // Steps back one day from the first of the current month to reach the last
                        // day of the previous month. The start is then taken from that date's own
                        // year and month, so in January it lands on 1 December of the previous
                        // year.
                        dateEnd= DateTimeUtil.addDate("day",DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01"),-1)!!
                        dateBegin=DateTimeUtil.getDate("${DateTimeUtil.getYear(dateEnd)}-${DateTimeUtil.getMonth(dateEnd)}-01 00:00:01")!!
                    }
                    2-> {
                        dateBegin=DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")!!
                        // In December, month + 1 would give 13, so the end is taken as the day
                        // before 1 January of the next year.
                        if (DateTimeUtil.getMonth()==12){
                            dateEnd=DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()+1}-01-01 00:00:01"),-1)!!
                        }else{
                            dateEnd=DateTimeUtil.addDate("day", DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()+1}-01 00:00:01"),-1)!!
                        }
                    }
                }

                strBegin=DateTimeUtil.format(dateBegin)
                strEnd=DateTimeUtil.format(dateEnd)
                getAttendanceList()
            }
            mBottomListSheetBuilder.addItem("近七天")
            mBottomListSheetBuilder.addItem("上个月")
            mBottomListSheetBuilder.addItem("这个月")
            val mBottomList=mBottomListSheetBuilder.build()
            mBottomList.show()
        }
        // The startup default matches case 0, so the label and the range agree before the user
        // picks anything.
        binding.lblDatetime.text="近七天"
        val dateEnd=DateTimeUtil.getNowDateTime()
        strBegin=DateTimeUtil.format(DateTimeUtil.addDate("day",dateEnd,-6))
        strEnd=DateTimeUtil.format(dateEnd)
        getAttendanceList()
    }

    private fun getAttendanceList(){
        // The request carries only the token and the two formatted bounds.
        val map= mapOf("token" to TokenUtils.getToken(),"dBegin" to  strBegin,"dEnd" to strEnd)
        mPresenter!!.getAttendanceList(map)
    }

    override fun getAttendanceListSuccess(response: List<AttendanceBean>?) {
        dataArray.clear()
        // A null response throws here instead of clearing the list quietly.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }

    // Reload the list when the reissue request screen reports success
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->

        if (result.resultCode == RESULT_OK) {
            getAttendanceList()
        }
    }

    private fun itemClick(position:Int){
        // The position comes from the adapter and indexes the same dataArray that it displays.
        val attendanceBean=dataArray.get(position)
        // Only records whose error is "1" open the sheet; taps on other rows do nothing.
        if (attendanceBean.error == "1"){
            val mBottomListSheetBuilder=BottomSheet.BottomListSheetBuilder(this)
            mBottomListSheetBuilder.setTitle("").setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()

                // The sheet has a single item, so position 0 is the request entry; this position
                // shadows the row position.
                if (position==0){
                    // The result is delivered to activityResultLauncher, which reloads the list on
                    // RESULT_OK.
                    startActivityForResult(activityResultLauncher,AttendCheckOrderUserActivity::class.java)
                }
            }
            mBottomListSheetBuilder.addItem("申请补卡")
            val mBottomList=mBottomListSheetBuilder.build()
            mBottomList.show()
        }
    }
}
