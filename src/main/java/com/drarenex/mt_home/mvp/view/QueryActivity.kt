/*
 * Collects query filters (applicant, a month for type 0, and approval result) and returns them to
 * the calling screen. Each filter is shown as a row in a list built by getData, and tapping a row
 * opens a picker: another activity, a year-month wheel or a bottom sheet. Each picker callback
 * stores its value in paramMap and updates the matching row's subtitle. The clear action empties
 * paramMap and rebuilds the rows. Submit copies the stored values into the result intent and
 * finishes.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

/**
 * @description
 * 查询条件
 */
class QueryActivity: BaseActivity() {

    private lateinit var binding: CommandActivityListBinding

    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var adapter: SettingAdapter

    /**
     * Rows shown by the adapter, in the order getData builds them: applicant at index 0, the month
     * row at index 1 only when type is 0, and approval result last. The picker callbacks find
     * their row by these positions.
     */
    private val dataArray: ArrayList<Any> = ArrayList()

    /**
     * Read from the launching intent. When it is 0, the month row is added and date picks write
     * checkTime.
     */
    private var type: Int = 0

    private lateinit var picker: DatePicker

    /**
     * Holds the chosen filters under the keys userId, checkTime and result. A key is absent until
     * its picker sets it, and submitDialog forwards only the keys that are present.
     */
    private val paramMap : MutableMap<String, String> = HashMap()

    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires. On RESULT_OK it stores the returned id and shows the returned
     * name on the applicant row.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            // 在此处理传回来的data
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val userId = data.getStringExtra("userId")
                    val userName = data.getStringExtra("userName")
                    paramMap["userId"] = userId.toString()
                    // Index 0 is always the applicant row, because getData adds it first in every
                    // case.
                    val item = dataArray[0] as SetItemBean
                    item.subTitle = userName!!
                    adapter.notifyDataSetChanged()
                }
            }
        })

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as CommandActivityListBinding
        // Binds the stateful recycler layout from the activity's own root, so that layout must be
        // included in the activity layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("查询条件")
            .setLeftClickListener { finish() }
        val clearAction: TitleBar.Action = object : TitleBar.TextAction("清空") {
            override fun performAction(view: View) {
                // Clearing the map and then rebuilding the rows with empty subtitles resets the
                // stored values and the screen together.
                paramMap.clear()
                getData()
            }
        }

        val submitAction: TitleBar.Action = object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        }

        val actions: TitleBar.ActionList = TitleBar.ActionList()
        actions.add(clearAction)
        actions.add(submitAction)
        binding.topbar.addActions(actions)

        type = intent.getIntExtra("type", 0)

        picker = DatePicker(this)
        val wheelLayout = picker.wheelLayout
        //设置显示的日期模式（年月）
        wheelLayout.setDateMode(1)
        //设置显示的日期标签
        wheelLayout.setDateLabel("年", "月", "")
        //设置显示的日期格式化方法
        wheelLayout.setDateFormatter(UnitDateFormatter())
        //设置可设置的日期范围
        wheelLayout.setRange(DateEntity.target(DateTimeUtil.getYear()-1, 1, 1), DateEntity.target(DateTimeUtil.getYear()+1, 12, 31), DateEntity.today())
        wheelLayout.setCurtainEnabled(true)
        wheelLayout.setIndicatorEnabled(true)
        picker.wheelLayout.setResetWhenLinkage(false)
        //设置时间选中事件
        picker.setOnDatePickedListener { year: Int, month: Int, _: Int ->
            if (type == 0) {
                // The month is not zero-padded, so month 3 gives "<year>-3-01 00:00:01". The value
                // is only stored when type is 0.
                paramMap["checkTime"] =   String.format("%s-%s-01 00:00:01",  year, month)
            }
            // Index 1 is the month row. The picker opens only from that row, which exists only
            // when type is 0.
            val item = dataArray[1] as SetItemBean
            item.subTitle = String.format("%s-%s",  year, month)
            adapter.notifyDataSetChanged()
        }

        val itemDecoration =
            RecyclerViewDividerItemDecoration(this)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(itemDecoration)
        adapter = SettingAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        includeBinding.recyclerView.adapter = adapter
        // Runs after the adapter is created, because getData calls notifyDataSetChanged on the
        // lateinit adapter.
        getData()

    }

    /**
     *获取数据
     */
    private fun getData() {
        dataArray.clear()
        dataArray.add(SetItemBean("申请人", "",  true))
        if (type == 0) {
            dataArray.add(SetItemBean("补卡时间", "", true))
        }
        dataArray.add(SetItemBean("审批结果", "", true))
        adapter.notifyDataSetChanged()
    }


    /**
     * Dispatches on the row title rather than the position, so it works whether or not the month
     * row is present. Rows whose showNext is false are ignored.
     */
    private fun itemClick(position: Int) {
        val item = dataArray[position]
        if (item is SetItemBean) {
            if (item.showNext) {
                when (item.title) {
                    "申请人" ->  {
                        val bundle = Bundle()
                        bundle.putInt("type", type)
                        // Passes type on to the user-selection screen; its result arrives in
                        // activityResultLauncher.
                        startActivityForResult(activityResultLauncher, SelectUserActivity::class.java, bundle)
                    }
                    "补卡时间" -> {
                        picker.setTitle("请选择月份")
                        picker.show()
                    }
                    "审批结果" -> {
                        val builder = BottomSheet.BottomListSheetBuilder(this@QueryActivity)
                        builder.setTitle("审批结果选择")
                            .setOnSheetItemClickListener {
                                    dialog, itemView, position, tag ->
                                dialog.dismiss()
                                // Stores the zero-based index of the tapped entry, so the first
                                // entry gives "0" and the third gives "2". The tag is the entry's
                                // text and is shown as the row subtitle.
                                paramMap["result"] = position.toString()
                                // 审批结果始终是列表中的最后一项
                                val item = dataArray[dataArray.size - 1] as SetItemBean
                                item.subTitle = tag
                                adapter.notifyDataSetChanged()
                            }
                        builder.addItem("未审批")
                            .addItem("同意")
                            .addItem("拒绝").build().show()
                    }
                }
            }
        }
    }


    private fun submitDialog() {
        // An empty map keeps the screen open and shows a toast. Otherwise each filter the user did
        // not pick is simply missing from the result extras, and every value is returned as a
        // string.
        if (paramMap.isNotEmpty()) {
            val bundle = Bundle()
            if (paramMap.containsKey("userId")) {
                bundle.putString("userId", paramMap["userId"])
            }
            if (paramMap.containsKey("checkTime")) {
                bundle.putString("checkTime", paramMap["checkTime"])
            }
            if (paramMap.containsKey("result")) {
                bundle.putString("result", paramMap["result"])
            }
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            toastShow("请选择查询条件")
        }

    }
}
