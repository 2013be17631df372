/*
 * Shows the current user's attendance make-up (补卡) requests as a refreshable list, filtered by a
 * month chosen from a bottom sheet. Every query goes through getAttendCheckOrderList, which sends
 * the shared checkTime field to the presenter. The presenter's answer returns to
 * getAttendCheckListSuccess, which replaces dataArray and switches between the empty view and the
 * content view. Deleting a row first stores its index in position, then asks for confirmation and
 * calls doDelete. deleteAttendCheckOrderSuccess removes the row at that same stored index.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.AttendCheckOrderListUserAdapter
import com.drarenex.mt_home.databinding.ActivityAttendCheckOrderListUserBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderListUserContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.presenter.AttendCheckOrderListUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class AttendCheckOrderListUserActivity : BaseMVPActivity<IAttendCheckOrderListUserContract.View, AttendCheckOrderListUserPresenter>(),
    IAttendCheckOrderListUserContract.View {

    //UI视图
    private lateinit var binding: ActivityAttendCheckOrderListUserBinding
    /**
     * Bound from the root of the main binding, so the included refresh layout, stateful layout and
     * RecyclerView are reached through it.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    //列表显示界面
    private lateinit var adapter: AttendCheckOrderListUserAdapter

    //选位置
    private var position = 0

    //列表数据
    private var dataArray = ArrayList<AttendCheckOrderBean>()

    //操作条件
    private var checkTime = ""

    //启动回调器
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK){
                //执行查询
                getAttendCheckOrderList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return ActivityAttendCheckOrderListUserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendCheckOrderListUserPresenter {
        return AttendCheckOrderListUserPresenter(this)
    }

    /**
     * Builds the views and wires their listeners, sets checkTime to the current time, and runs the
     * first query.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        //获取UI视图
        binding = mBinding as ActivityAttendCheckOrderListUserBinding
        // mBinding must already hold the inflated layout from getViewBinding before this cast and
        // bind are done.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        //标题栏
        binding.topbar.setTitle("考勤补卡").setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("补卡") {
                override fun performAction(view: View) {
                    //启动添加申请
                    startActivityForResult(activityResultLauncher, AttendCheckOrderUserActivity::class.java)
                }
            })

        //设置下拉刷新
        includeBinding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh reuses whatever checkTime is currently set, so the chosen month is
            // kept.
            getAttendCheckOrderList()
        }

        //初始化适配器
        adapter = AttendCheckOrderListUserAdapter(
            this,
            dataArray
        )
        // The adapter reports only a row index; the handlers look up the bean in dataArray, which
        // the adapter shares.
        adapter.setOnAdapterListener(object : AttendCheckOrderListUserAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }

            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        //设置分隔线
        includeBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@AttendCheckOrderListUserActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(
                RecyclerViewDividerItemDecoration(
                    this@AttendCheckOrderListUserActivity
                )
            )
        }
        includeBinding.recyclerView.adapter = adapter

        //添加条件选定
        binding.layoutSearch.setOnClickListener {
            // The sheet's positions follow the order of the addItem calls, so position 0 is 上个月
            // and any other position is 这个月.
            BottomSheet.BottomListSheetBuilder(this@AttendCheckOrderListUserActivity)
                .setTitle("条件选择")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    binding.lblDatetime.text = tag
                    //根据选项计算查询时间
                    if (position == 0){
                        //上个月
                        val nowTimes = DateTimeUtil.getDate("${DateTimeUtil.getYear()}-${DateTimeUtil.getMonth()}-01 00:00:01")
                        //本月第一天减一天，即上个月最后一天
                        val beginTimes = DateTimeUtil.format(DateTimeUtil.addDate("day", nowTimes, -1)) + " 00:00:01"
                        // For last month, the query time is built from the first of the current
                        // month at 00:00:01. One day is subtracted, which gives the last day of
                        // the previous month, and " 00:00:01" is appended to it.
                        checkTime = beginTimes
                    } else{
                        //这个月
                        val nowTimes = DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm:ss")
                        // For this month, the query time is the current moment as yyyy-MM-dd
                        // HH:mm:ss.
                        checkTime = nowTimes
                    }
                    // Each choice re-queries straight away with the new checkTime.
                    getAttendCheckOrderList()
                }
                .addItem("上个月")
                .addItem("这个月")
                .build()
                .show()
        }

        //默认就是这个月
        binding.lblDatetime.setText("这个月")
        //这个月
        val nowTimes = DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyy-MM-dd HH:mm:ss")
        // Sets the same default as choosing 这个月, so the first load and a later 这个月 choice send the
        // same kind of value.
        checkTime = nowTimes

        //执行查询
        getAttendCheckOrderList()
    }

    /**
     * The refresh spinner is finished only if a pull-to-refresh started it; errors from other
     * queries leave it alone.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        //停止刷新显示
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Replaces the whole list instead of appending to it. A null response throws here, because of
     * the non-null assertion.
     */
    override fun getAttendCheckListSuccess(response: MutableList<AttendCheckOrderBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)

        adapter.notifyDataSetChanged()

        //关闭刷新控件
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }

        // The stateful layout is switched after every load, so an empty result shows the empty
        // view rather than a blank list.
        if (dataArray.isEmpty()){
            //显示为空视图
            includeBinding.layoutStateful.showEmpty()
        } else {
            //显示内容视图
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * The removed row is the one whose index itemDelClick stored in position.
     */
    override fun deleteAttendCheckOrderSuccess(response: String?) {
        toastShow(response!!)
        //刷新控件
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()){
            //显示为空视图
            includeBinding.layoutStateful.showEmpty()
        } else {
            //显示内容视图
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Only records whose result is 0 can be deleted; for any other record the tap does nothing and
     * no dialog appears.
     */
    private fun itemDelClick(position: Int){
        val bean = dataArray[position]
        if (bean.result!= 0){
            return
        }
        // The index is kept in a field so that doDelete and deleteAttendCheckOrderSuccess act on
        // the same row after the dialog closes.
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条补卡申请记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doDelete()
            }
            .show()
    }

    //执行删除操作
    private fun doDelete(){
        // The stored position is read again here, after the user confirms.
        val bean = dataArray[position]

        //删除参数
        val paramsMap = mapOf(
            "token" to TokenUtils.token,
            "orderId" to bean.id.toString(),
        )
        // The request carries the token and the record id as a string.
        mPresenter!!.deleteAttendCheckOrder(paramsMap)
    }

    /**
     * Opens the detail screen, passing the record id as a string under "orderId".
     */
    private fun itemClick(position: Int){
        val bean = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", bean.id.toString())
        startActivity(AttendCheckOrderInfoActivity::class.java, bundle)
    }

    //获取列表数据
    private fun getAttendCheckOrderList(){
        //查询参数
        val paramsMap = mapOf(
            "token" to TokenUtils.token,
            "checkTime" to checkTime,
            "userId" to "1"
        )
        // Called from initView, pull-to-refresh, the condition sheet and a RESULT_OK return from
        // the add screen. Each call sends the token, the current checkTime and a fixed userId.
        mPresenter!!.getAttendCheckList(paramsMap)
    }
}
