/*
 * Lists inspection orders and offers three searches from a bottom sheet opened by the title-bar
 * search action: scan an order code, type an order code, or type a batch number. Scanning and
 * typed codes both open InspectionOrderActivity with the code in a "code" extra. A batch search
 * asks the presenter for a list, which arrives in getListByBatchSuccess and replaces dataArray.
 * Tapping a row opens the detail screen for that row's code. Scanning starts only once camera
 * permission is held. checkPermission scans at once if it is granted; otherwise it shows an
 * explanation dialog and then requests the permission through RxPermissions.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.InspectionOrderListAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IInspectionOrderListContract
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO
import com.drarenex.mt_home.mvp.presenter.InspectionOrderListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class InspectionOrderListActivity : BaseMVPActivity<IInspectionOrderListContract.View,InspectionOrderListPresenter>(),IInspectionOrderListContract.View{

    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    /**
     * Shared by reference with the adapter. Row positions from the click callback index straight
     * into it.
     */
    private var dataArray: ArrayList<InspectionOrderDTO> = ArrayList()
    private lateinit var adapter: InspectionOrderListAdapter

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): InspectionOrderListPresenter {
        return InspectionOrderListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("送检单查询")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.ImageAction(R.drawable.svg_search) {
                override fun performAction(view: View) {
                    searchKeySel()
                }
            })

        adapter = InspectionOrderListAdapter(this, dataArray)
        // The adapter reports only a position, and itemClick turns that position into a
        // detail-screen launch.
        adapter.setOnAdapterListener(object : InspectionOrderListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

    }

    override fun getListByBatchSuccess(response: MutableList<InspectionOrderDTO>?) {
        // Clear-and-add keeps the list instance the adapter holds, and each batch search replaces
        // the previous results.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }

    private fun searchKeySel(){
        var builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // Positions follow the order of the addItem calls below: 0 scans, 1 asks for an
                // order code, 2 asks for a batch number.
                when(position){
                    0 -> checkPermission()
                    1 -> inputCode()
                    2 -> inputBatchCode()
                }
            }
        builder.addItem("扫一扫单号")
        builder.addItem("单号查询")
        builder.addItem("批号查询")
        builder.build().show()
    }

    private fun checkPermission(){
        // If the permission is already granted, scanning starts with no dialog.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            scanCode()
        }else{
            requestPermission()
        }
    }

    private fun requestPermission(){
        // The explanation dialog comes before the system prompt. Choosing the negative button does
        // nothing, and only the positive button triggers the real request.
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要使用相机权限，用来扫一扫二维码，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive(object : MaterialDialog.SingleButtonCallback{
                override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                    val rxPermission = RxPermissions(this@InspectionOrderListActivity)

                    rxPermission
                        .request(Manifest.permission.CAMERA)
                        .subscribe { granted ->
                            if (granted) {
                                scanCode()
                            }
                        }
                }
            }).show()
    }

    private fun scanCode(){
        var options = ScanOptions()
        // Scanning uses ScanCodeActivity as its capture screen instead of the library's default
        // one.
        options.setCaptureActivity(ScanCodeActivity::class.java)
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt("请将条形码置于取景框内扫描")
        options.setCameraId(0)
        options.setBeepEnabled(true)
        // 60*1000 = 60000 ms, so the scanner closes after 60 seconds without a result.
        options.setTimeout(60*1000)
        options.setBarcodeImageEnabled(true)
        barcodeLauncher.launch(options)
    }

    /**
     * The launcher is registered as a field initializer, so registration happens while the
     * activity is being constructed. The Activity Result API requires registration before the
     * activity is started.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result ->
        if(result.getContents() != null && result.getContents().length>0) {
            var bundle = Bundle()
            bundle.putString("code",result.getContents())
            startActivity(InspectionOrderActivity::class.java,bundle)
        }
    }

    private fun inputCode(){
        MaterialDialog.Builder(this).title("提示")
            .content("请输入单号")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入单号", "", false, object : MaterialDialog.InputCallback {
                override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                    // The text is passed on exactly as typed, without trimming.
                    val code = input.toString()
                    var bundle = Bundle()
                    bundle.putString("code",code)
                    startActivity(InspectionOrderActivity::class.java,bundle)
                }
            })
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    private fun inputBatchCode(){
        MaterialDialog.Builder(this).title("提示")
            .content("请输入批号")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入批号", "", false, object : MaterialDialog.InputCallback {
                override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                    val code = input.toString()
                    // The batch number goes under the same "code" key that the order lookup uses.
                    // The presenter's getListByBatch decides how that key is interpreted.
                    val map = mapOf("code" to code)
                    mPresenter!!.getListByBatch(map)
                }
            })
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    private fun itemClick(position: Int){
        // The position comes from the adapter, which draws from dataArray, so the index refers to
        // the row that was tapped.
        val dto = dataArray.get(position)
        var bundle = Bundle()
        bundle.putString("code",dto.code)
        startActivity(InspectionOrderActivity::class.java,bundle)
    }

}
