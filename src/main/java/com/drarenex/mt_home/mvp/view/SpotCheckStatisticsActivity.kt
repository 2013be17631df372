/*
 * Shows spot-check statistics for one workshop and date range, lists the NG items, and lets the
 * user enter a handling opinion or view a photo for each item. Picking a workshop (loaded through
 * the presenter and shown in getDeptListSuccess) or picking a date from the single shared
 * DatePicker fills a label and then calls request(). request() asks the presenter for statistics
 * only once the workshop, begin and end labels are all filled. getStatisticsSuccess replaces the
 * contents of dataArray and refreshes the adapter. itemClick records the row index, and the
 * opinion text is stored when it is entered, so that updateOptionByIdSuccess can write the opinion
 * back into that row.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SpotCheckStatisticsAdapter
import com.drarenex.mt_home.databinding.ActivitySpotcheckstatisticsBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISpotCheckStatisticsContract
import com.drarenex.mt_home.mvp.model.SpotCheckNGItemDTO
import com.drarenex.mt_home.mvp.model.SpotCheckStatisticsDTO
import com.drarenex.mt_home.mvp.presenter.SpotCheckStatisticsPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class SpotCheckStatisticsActivity : BaseMVPActivity<ISpotCheckStatisticsContract.View, SpotCheckStatisticsPresenter>(), ISpotCheckStatisticsContract.View {


    private lateinit var binding: ActivitySpotcheckstatisticsBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SpotCheckStatisticsAdapter

    private lateinit var pickerDate: DatePicker


    //是否是开始时间的选择器 false-结束时间;true-开始时间 默认 false
    private var showForBegin = false
    /**
     * thePosition and theOption carry one pending update from the input dialog to
     * updateOptionByIdSuccess; only one pending update is held at a time.
     */
    private var thePosition: Int = 0//当前操作的位置
    private var theOption: String = ""//当前操作的处理意见
    //数据列表
    private var dataArray = arrayListOf<SpotCheckNGItemDTO>()

    override fun getViewBinding(): ViewBinding {
        return ActivitySpotcheckstatisticsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SpotCheckStatisticsPresenter {
        return SpotCheckStatisticsPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast holds only if mBinding is the ActivitySpotcheckstatisticsBinding that
        // getViewBinding inflates.
        binding = mBinding as ActivitySpotcheckstatisticsBinding
        // The stateful list layout is bound from the same root view, so its recyclerView is looked
        // up inside this screen's hierarchy.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        //初始化 TopBar
        binding.topbar.setTitle("设备点检异常处理").setLeftClickListener(View.OnClickListener {
            finish()
        })


        //列表适配器
        adapter = SpotCheckStatisticsAdapter(this, dataArray).apply {
            // Row clicks are passed to itemClick with the clicked position, and that position is
            // used to index dataArray.
            setOnAdapterListener(object : SpotCheckStatisticsAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()//设置默认动画
        //设置分割线
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter


        //选择执行车间
        binding.layoutDept.setOnClickListener {
            mPresenter!!.getDeptList()
        }

        //选择开始时间
        binding.layoutBegin.setOnClickListener {
            // pickerDate is assigned further down in initView, but these listeners run only on a
            // click, and that happens after initView has returned.
            showForBegin = true
            pickerDate.setTitle("请选择开始日期")
            pickerDate.show()
        }
        //选择结束时间
        binding.layoutEnd.setOnClickListener {
            showForBegin = false
            pickerDate.setTitle("请选择结束日期")
            pickerDate.show()
        }
        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.run {
            setDateMode(0)
            setDateLabel("年", "月", "日")
            // If getYear() returns Y, the selectable range runs from January 1 of Y-1 to December
            // 31 of Y+1, and the picker starts on today.
            setRange(
                DateEntity.target(DateTimeUtil.getYear() - 1, 1, 1),
                DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31),
                DateEntity.today()
            )
        }
        pickerDate.setOnDatePickedListener { year, month, day ->

            if (showForBegin) {
                // The string is built from unpadded numbers, for example year-3-5 00:00:01, and
                // both labels use the same time suffix. The label is set before request() reads
                // it.
                binding.lblBegin.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
            } else {
                binding.lblEnd.text = DateTimeUtil.format("$year-$month-$day 00:00:01")
            }
            // request() runs after every date pick, but it does nothing until the workshop and
            // both dates are set.
            request()
        }
    }


    /**
     * 获取部门列表成功
     */
    override fun getDeptListSuccess(response: MutableList<String>?) {
        // When the list is null or empty, no sheet is shown and the workshop label keeps its old
        // value.
        if (response.isNullOrEmpty()) {
            return
        }
        // The listener indexes this list by sheet position, which matches the order in which the
        // items are added below.
        val data: List<String> = response

        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("选择执行车间")
            .setOnSheetItemClickListener(object : BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                override fun onClick(bottomSheet: BottomSheet?, itemView: View?, position: Int, tag: String?) {
                    bottomSheet!!.dismiss()
                    binding.lblDept.text = data[position]
                    request()
                }
            }).apply {
                for (item in data) {
                    addItem(item)
                }
            }.build().show()
    }

    /**
     * 获取数据列表成功
     */
    override fun getStatisticsSuccess(response: SpotCheckStatisticsDTO?) {
        // A null response throws here, before any label or the list is updated.
        binding.lblAllCnt.text = response!!.cntAll.toString()
        binding.lblCheckCnt.text = response.cntCheck.toString()
        // percentCheck is shown as it arrives, with only a percent sign appended.
        binding.lblpercentCheck.text = response.percentCheck.toString() + "%"

        // The old list is cleared even when the new response has no NG items, and the adapter is
        // told either way, so an empty result leaves no stale rows on screen.
        dataArray.clear()
        val data = response.itemNgList
        if (!data.isNullOrEmpty()) {
            dataArray.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 处理意见提交成功
     */
    override fun updateOptionByIdSuccess(response: String?) {
        // The opinion is written into the local row only after the server confirms it, so a failed
        // update leaves the row unchanged.
        dataArray[thePosition].option = theOption
        //通知更新
        adapter.notifyDataSetChanged()
        //提示信息
        this.toastShow(response!!)
        //清除缓存
        theOption = ""
        // Both fields are reset so that a later success cannot reuse the text or row index from an
        // earlier edit.
        thePosition = 0
    }


    /**
     * 列表条目点击
     */
    private fun itemClick(itemPosition: Int) {
        // The row's DTO is captured now, and the input dialog later sends its id.
        val dto = dataArray[itemPosition]
        thePosition = itemPosition
        BottomSheet.BottomListSheetBuilder(this@SpotCheckStatisticsActivity)
            .setTitle("请选择")
            .setOnSheetItemClickListener(object : BottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                override fun onClick(bottomSheet: BottomSheet?, itemView: View?, position: Int, tag: String?) {
                    bottomSheet!!.dismiss()
                    // Positions 0 and 1 match the order of the two addItem calls below.
                    when (position) {
                        //处理意见
                        0 -> {
                            MaterialDialog.Builder(this@SpotCheckStatisticsActivity)
                                .title("提示")
                                .content("请输入处理意见")
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input("请输入处理意见", "", false) { dialog, input ->
                                    theOption = input.toString()
                                    // The request needs a logged-in user, because user!! throws if
                                    // MTHomeApplication.user is null.
                                    val request: Map<String, String> = mapOf(
                                        "id" to dto.id,
                                        "option" to theOption,
                                        "userName" to MTHomeApplication.user!!.name
                                    )
                                    mPresenter!!.updateOptionById(request)
                                }
                                .negativeText("取消")
                                .positiveText("确定")// 设置ConfirmText
                                .cancelable(true)
                                .show()
                        }
                        //浏览照片
                        1 -> {
                            // With an empty photoUrl, the return leaves only this onClick and the
                            // preview is skipped.
                            if (dto.photoUrl.isEmpty()) {
                                toastShow("该项暂未上传照片")
                                return
                            }
                            val picUrl = arrayListOf(dto.photoUrl)
                            val bundle = Bundle()
                            // The preview screen receives a one-element list under the picUrls
                            // key.
                            bundle.putStringArrayList("picUrls", picUrl)
                            startActivity(PicPreviewActivity::class.java, bundle)
                        }
                    }
                }
            }).apply {
                addItem("输入处理意见")
                addItem("浏览照片")
            }
            .build().show()
    }

    /**
     * 刷新页面
     */
    private fun request() {
        // For example, if a workshop is chosen before any date, this check returns early and
        // nothing is requested.
        if (binding.lblDept.text.isEmpty()) {
            return
        }
        if (binding.lblBegin.text.isEmpty()) {
            return
        }
        if (binding.lblEnd.text.isEmpty()) {
            return
        }
        binding.apply {
            val request: Map<String, String> = mapOf(
                "dept" to lblDept.text.toString(),
                "beginDate" to lblBegin.text.toString(),
                "endDate" to lblEnd.text.toString()
            )
            // The presenter's result comes back through getStatisticsSuccess, which refills the
            // counts and the list.
            mPresenter!!.getStatistics(request)
        }
    }
}
