/*
 * Screen for recording material-card entries. A card is looked up by scanning a barcode or typing
 * its code, then a furnace number is picked, a remark added and the record submitted, while a list
 * shows the current user's records. Each button calls a presenter method, and the presenter
 * answers through one of the four *Success callbacks, which rewrite the bound views. The form
 * labels are the only store of the looked-up card, and doSubmit reads its values back from them.
 * initView must run before any callback, because the bindings and adapter are lateinit.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.BallingInfoDayAdapter
import com.drarenex.mt_home.databinding.ActivityBallinginfoBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IBallingInfoContract
import com.drarenex.mt_home.mvp.model.BallingDTO
import com.drarenex.mt_home.mvp.presenter.BallingInfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

// 球化送检 扫码录入日志
class BallingInfoActivity:BaseMVPActivity<IBallingInfoContract.View,BallingInfoPresenter>(),IBallingInfoContract.View {
    private lateinit var binding:ActivityBallinginfoBinding
    private lateinit var includeBinding:LayoutRecyclerviewStatefulBinding
    private lateinit var adapter:BallingInfoDayAdapter
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * reassigned, which would leave the adapter showing the old list.
     */
    private var dataArray:ArrayList<BallingDTO> = ArrayList()
    private var luHaoArray = ArrayList<String>()
    override fun getViewBinding(): ViewBinding = ActivityBallinginfoBinding.inflate(layoutInflater)

    override fun createPresenter(): BallingInfoPresenter = BallingInfoPresenter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is cast to the type that getViewBinding returns.
        binding = (mBinding as ActivityBallinginfoBinding)
        // The stateful list layout is bound from the activity root, so its recyclerView and
        // layoutStateful are found inside the activity's own view tree.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar
            .setTitle("球化送检记录")
            .setLeftClickListener { this.finish() }
        binding.btnScanCode.setOnClickListener { checkPermissionCamera() }
        binding.btnInputCode.setOnClickListener {
            MaterialDialog.Builder(this)
                .title("提示")
                .content("请输入材料卡号")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("请输入材料卡号", "", false) { dialog, input ->
                    val params1 = mapOf(
                        Pair("code",input.toString())
                    )
                    // The typed code is sent under the same "code" key the scanner uses, so both
                    // paths end in getInfoSuccess.
                    mPresenter!!.getInfo(params1)
                }
                .negativeText("取消")
                .positiveText("确定")
                .cancelable(true)
                .show()
        }
        binding.btnSave.setOnClickListener {
            // lblCode is filled only by a successful lookup, so this blocks submitting without a
            // card; the furnace number and remark may still be blank.
            if (binding.lblCode.text.toString().isEmpty()) {
                toastShow("请先输入材料卡号")
                return@setOnClickListener
            }
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> doSubmit() }
                .show()
        }
        binding.layoutLuHao.setOnClickListener {
            mPresenter!!.getLuHaoList()
        }
        adapter = BallingInfoDayAdapter(this,dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        val params2 = mapOf(
            Pair("userId",MTHomeApplication.user!!.userid)
        )
        // Loads the record list for the logged-in user when the screen opens; it throws if
        // MTHomeApplication.user is null.
        mPresenter!!.getInfoByDay(params2)
    }

    @SuppressLint("SimpleDateFormat")
    override fun getInfoSuccess(response: BallingDTO?) {
        // Clears every field first, so a failed lookup cannot leave the previous card's values in
        // place to be submitted.
        binding.lblLuHao.text = ""
        binding.txtRemark.setText("")
        binding.lblCode.text = ""
        binding.lblBaoGongDate.text = ""
        binding.lblName.text = ""
        if (response != null) {
            binding.lblCode.text = response.cardCode
            // The date is kept only as this formatted text, and doSubmit sends the string back as
            // baoGongDate.
            binding.lblBaoGongDate.text = DateTimeUtil.format(response.baoGongDate,"yyyy-MM-dd HH:mm:ss")
            binding.lblName.text = "材料球化"
        } else {
            toastShow("未搜索到数据")
        }
    }

    override fun getLuHaoListSuccess(response: List<String>?) {
        luHaoArray.clear()
        // A null response throws here; an empty one shows a toast instead of the sheet.
        luHaoArray.addAll(response!!)
        if (luHaoArray.isNotEmpty()) {
            val builder = BottomSheet.BottomListSheetBuilder(this)
            builder.setTitle("选择炉号")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // The clicked item's tag becomes the label text, which doSubmit later sends as
                    // luHao.
                    binding.lblLuHao.text = tag.toString()
                }
            for (itemData in luHaoArray) {
                builder.addItem(itemData)
            }
            builder.build().show()
        } else {
            toastShow("没有数据")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getInfoByDaySuccess(response: List<BallingDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        // The whole list is replaced, so a full refresh is used instead of per-item notifications.
        adapter.notifyDataSetChanged()
        // Shows the empty state when the server returns no records, and the list otherwise.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun saveInfoSuccess(response: String?) {
        toastShow(response!!)
        binding.lblCode.text = ""
        binding.lblBaoGongDate.text = ""
        binding.lblName.text = ""
        binding.lblLuHao.text = ""
        // Resets the form after a save, then reloads the list so the new record appears.
        binding.txtRemark.setText("")
        val params2 = mapOf(
            Pair("userId",MTHomeApplication.user!!.userid)
        )
        mPresenter!!.getInfoByDay(params2)
    }

    private fun checkPermissionCamera() {
        // If the camera is already granted, scanning starts at once; otherwise the user first sees
        // an explanation dialog.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanCode()
            return
        }
        requestPermission()
    }
    private fun requestPermission() {
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，用来扫一扫二维码，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { dialog, which ->
                RxPermissions(this)
                    .request(Manifest.permission.CAMERA)
                    .subscribe { granted ->
                        if (granted) {
                            scanCode()
                        }
                    }
            }
            .show()
    }
    private fun scanCode() {
        val options = ScanOptions()
        options.setCaptureActivity(ScanCodeActivity::class.java)
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt("请将条形码置于取景框内扫描")
        options.setCameraId(0)
        options.setBeepEnabled(true)
        // The scan closes after 60000 ms, that is 60 seconds.
        options.setTimeout(60000)
        options.setBarcodeImageEnabled(true)
        barcodeLauncher.launch(options)
    }

    private fun doSubmit() {
        // Every value except the user id and name is read back from the form views, so what is
        // submitted is what is shown.
        val params = mapOf(
            Pair("cardCode",binding.lblCode.text.toString()),
            Pair("baoGongDate",binding.lblBaoGongDate.text.toString()),
            Pair("userId",MTHomeApplication.user!!.userid),
            Pair("chaiJiMan",MTHomeApplication.user!!.name),
            Pair("luHao",binding.lblLuHao.text.toString()),
            Pair("remark",binding.txtRemark.text.toString())
        )
        mPresenter!!.saveInfo(params)
    }

    /**
     * Registered while the property is initialized, since registerForActivityResult must be called
     * before the activity is started.
     */
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        if (result.contents != null) {
            if (result.contents.isNotEmpty()) {
                val params = mapOf(
                    Pair("code",result.contents)
                )
                mPresenter!!.getInfo(params)
            }
        }
    }
}
