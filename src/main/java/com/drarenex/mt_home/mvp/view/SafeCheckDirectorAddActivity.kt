/*
 * Shows a form for adding or editing a safety-check record with a date, an anomaly note and a list
 * of check items, each marked by the user. initView wires the views and then asks the presenter
 * either to load an existing record, when an "orderId" extra is present, or to fetch a fresh item
 * list. The presenter's success callbacks create theMainVM and refill dataArray, which the adapter
 * displays. Tapping an item sets its checkResult. Submitting copies the form into theMainVM and
 * calls insert or update, and either success closes the screen with RESULT_OK.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SafeCheckContentListAdapter
import com.drarenex.mt_home.databinding.ActivitySafecheckDirectorAddBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISafeCheckAddContract
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO
import com.drarenex.mt_home.mvp.model.SafeCheckMainVM
import com.drarenex.mt_home.mvp.model.SafeCheckSubDTO
import com.drarenex.mt_home.mvp.presenter.SafeCheckAddPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * Implements the contract's View so the presenter built in createPresenter can call back into the
 * success methods below.
 */
class SafeCheckDirectorAddActivity : BaseMVPActivity<ISafeCheckAddContract.View, SafeCheckAddPresenter>(), ISafeCheckAddContract.View {

    private lateinit var binding: ActivitySafecheckDirectorAddBinding
    private lateinit var pickerDate: DatePicker
    private lateinit var includeBinding:LayoutRecyclerviewStatefulBinding

    private lateinit var theMainVM: SafeCheckMainVM
    /**
     * The adapter holds this same list instance, so every refill is clear plus addAll followed by
     * notifyDataSetChanged, never a reassignment.
     */
    private var dataArray = ArrayList<SafeCheckSubDTO>()
    private lateinit var adapter: SafeCheckContentListAdapter


    override fun getViewBinding(): ViewBinding= ActivitySafecheckDirectorAddBinding.inflate(layoutInflater)

    override fun createPresenter(): SafeCheckAddPresenter = SafeCheckAddPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is produced by the base class from getViewBinding, so this cast matches the
        // binding type inflated there.
        binding = mBinding as ActivitySafecheckDirectorAddBinding
        // The included stateful list layout has no binding field of its own here, so its views are
        // looked up by binding against the activity's root.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("热处理安全检查(主任)")
        // The text action only opens the confirmation dialog; nothing is submitted until that
        // dialog is accepted.
        binding.topbar.setLeftClickListener { finish() }.addAction(object : TitleBar.TextAction("提交"){
            override fun performAction(view: View) {
                submitDialog()
            }

        })
        // pickerDate is assigned further down in this same initView call, so it is always
        // initialized before this click can fire.
        binding.layoutDate.setOnClickListener {
            pickerDate.setTitle("请选择日期")
            pickerDate.show()
        }
        binding.layoutError.setOnClickListener {
            MaterialDialog.Builder(this)
                    .title("提示")
                    .content("请输入异常反映")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入异常反映",binding.lblError.text,true){ _: MaterialDialog, input ->
                        binding.lblError.text = input.toString()
                    }
                    .negativeText("取消")
                    .positiveText("确定")
                    .cancelable(true)
                    .show()
        }
        pickerDate = DatePicker(this)
        pickerDate.wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
        pickerDate.wheelLayout.setDateLabel("年","月","日")
        pickerDate.wheelLayout.setDateFormatter(UnitDateFormatter())
        // If getYear() returns Y, the wheel spans Jan 1 of Y-1 to Dec 31 of Y+1 and opens on
        // today.
        pickerDate.wheelLayout.setRange(DateEntity.target(DateTimeUtil.getYear()-1,1,1), DateEntity.target(DateTimeUtil.getYear() + 1, 12, 31), DateEntity.today())
        pickerDate.wheelLayout.setCurtainEnabled(true)
        pickerDate.wheelLayout.setIndicatorEnabled(true)
        pickerDate.wheelLayout.setResetWhenLinkage(false)
        // The picked date is reformatted through DateTimeUtil.format with a midnight time before
        // being shown.
        pickerDate.setOnDatePickedListener { year: Int, month: Int, day: Int ->
            //监听
            binding.lblDate.text = DateTimeUtil.format("$year-$month-$day 00:00:00")
        }

        adapter = SafeCheckContentListAdapter(this,dataArray)
        adapter.setOnAdapterListener(object :SafeCheckContentListAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // The screen expects a logged-in user here; a null user throws from the non-null
        // assertion.
        val theUser = MTHomeApplication.getUser()!!
        binding.lblUserName.text = theUser.name
        binding.lblDate.text = DateTimeUtil.format(DateTimeUtil.getNowDateTime())

        // A present orderId means edit mode and loads that record, while its absence loads a new
        // item template with type "1".
        val orderId = intent.getStringExtra("orderId")
        if (orderId !=null){
            val params = mapOf(
                    "id" to orderId
            )
            mPresenter!!.getById(params)
        }else{
            val params = mapOf(
                    "type" to "1"
            )
            mPresenter!!.getNewSubItemList(params)
        }

    }

    // 接口回调

    override fun getByIdSuccess(response: SafeCheckMainDTO?) {
        // The record's creator and date replace the current user and time that initView put in the
        // labels.
        binding.lblUserName.text = response!!.createrName
        binding.lblDate.text = DateTimeUtil.format(response.createDatetime)
        binding.lblError.text = response.problem

        theMainVM = SafeCheckMainVM()
        // copyFromDTO fills the view model, so fields such as id are taken from the loaded record.
        theMainVM.copyFromDTO(response)
        dataArray.clear()
        dataArray.addAll(response.itemList!!)
        adapter.notifyDataSetChanged()
    }

    override fun getNewSubItemListSuccess(response: List<SafeCheckSubDTO>?) {
        theMainVM = SafeCheckMainVM()
        // A new record is owned by the logged-in user, whose string userid is parsed to Int.
        theMainVM.createrId = MTHomeApplication.getUser()!!.userid.toInt()
        theMainVM.itemList = arrayListOf()
        theMainVM.checkType = 0
        theMainVM.groupType = 0

        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }

    override fun insertSafeCheckSuccess(response: String?) {
        // The presenter's response text is shown as a toast, then RESULT_OK tells the caller the
        // save went through.
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    override fun updateSafeCheckSuccess(response: String?) {
        // Behaves like the insert callback, so the caller cannot tell an update from an insert by
        // the result code.
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    private fun itemClick(position:Int) {
        val theBuilder = BottomSheet.BottomListSheetBuilder(this)
        theBuilder.setTitle("选择")
                .setOnSheetItemClickListener { dialog, _, positon:Int, _ ->
                    dialog.dismiss()
                    // The outer position picks the row, and the sheet's index becomes its
                    // checkResult: choosing the first entry stores 0 and the second stores 1.
                    dataArray[position].checkResult = positon
                    adapter.notifyDataSetChanged()
                }
        theBuilder.addItem("异常")
        theBuilder.addItem("正常")
        theBuilder.build().show()
    }


    // 提交
    private fun submitDialog(){
        // Only the positive button triggers doSubmit; cancelling leaves the form unchanged.
        MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交吗")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which ->
                    doSubmit()
                }
                .show()
    }



    /**
     * theMainVM is lateinit and is only set by getByIdSuccess or getNewSubItemListSuccess.
     * Submitting before either callback arrives does nothing.
     */
    private fun doSubmit() {
        if (!::theMainVM.isInitialized) return
        // The time suffix is appended to whatever text the date label currently shows.
        theMainVM.createDatetime = "${binding.lblDate.text}" + " 00:00:00"
        theMainVM.problem = "${binding.lblError.text}"
        // The shared dataArray, with the checkResult values set by item taps, becomes the
        // submitted item list.
        theMainVM.itemList = dataArray
        // A positive id routes to update and any other value to insert, which decides which
        // success callback later follows.
        if (theMainVM.id > 0){
            mPresenter!!.updateSafeCheck(theMainVM)
        }else{
            mPresenter!!.insertSafeCheck(theMainVM)
        }
    }

}
