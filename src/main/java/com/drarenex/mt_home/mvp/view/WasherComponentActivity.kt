/*
 * Loads one washer batching list by scanning a code, shows its header and rows, and lets the user
 * start, finish or draw that list. A scan goes through scanCodeLauncher to the presenter's
 * doScanCode, and doScanCodeSuccess stores mainId and refills dataArray, which the adapter reads
 * directly. Each action button needs a non-zero mainId and a confirmation dialog, then sends
 * mainId and the current user id to a presenter call. On success, doDPPLSuccess clears the screen
 * and resets mainId, so a new scan is needed before the next action.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.drarenex.mt_home.adapter.WasherComponentAdapter
import com.drarenex.mt_home.databinding.ActivityWashercomponentBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IWasherComponentContract
import com.drarenex.mt_home.mvp.model.WasherComponentDTO
import com.drarenex.mt_home.mvp.presenter.WasherComponentPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class WasherComponentActivity : BaseMVPActivity<IWasherComponentContract.View,WasherComponentPresenter>(),IWasherComponentContract.View {

    private lateinit var binding : ActivityWashercomponentBinding
    /**
     * Zero means no list is loaded. It is set from the first scanned row and reset to zero by
     * clearView, and the three action buttons check it before doing anything.
     */
    private var mainId = 0
    /**
     * The adapter is built over this same list instance, so it is always emptied and refilled in
     * place and then followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private var dataArray = ArrayList<WasherComponentDTO>()
    private lateinit var adapter : WasherComponentAdapter

    override fun createPresenter(): WasherComponentPresenter {
        return WasherComponentPresenter(this)
    }

    override fun getViewBinding(): ActivityWashercomponentBinding {
        return ActivityWashercomponentBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding holds what getViewBinding returned, which is always an
        // ActivityWashercomponentBinding here, so the cast matches.
        binding = mBinding as ActivityWashercomponentBinding

        binding.topbar.setTitle("垫圈配料单")
            .setLeftClickListener {
                finish()
            }
            .addAction(object : TitleBar.TextAction("扫一扫"){
                override fun performAction(view: View) {
                    scanCode()
                }
            })

        adapter = WasherComponentAdapter(this,dataArray)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        binding.recyclerView.adapter = adapter

        binding.btnStart.setOnClickListener {
            if(mainId==0){
                toastShow("请先扫二维码")
                return@setOnClickListener
            }
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定开始配料吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    startComponent()
                }
                .show()
        }
        binding.btnFinish.setOnClickListener {
            if(mainId==0){
                toastShow("请先扫二维码")
                return@setOnClickListener
            }

            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定完成配料吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    finishComponent()
                }
                .show()
        }
        binding.btnDraw.setOnClickListener {
            if(mainId==0){
                toastShow("请先扫二维码")
                return@setOnClickListener
            }

            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要领用吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { _, _ ->
                    draw()
                }
                .show()
        }

        // Both areas start hidden and are shown only when the logged-in user's matching flag is
        // true, so the start/finish layout and the draw button are each gated by their own flag.
        binding.layoutComponent.visibility = View.GONE
        binding.btnDraw.visibility = View.GONE

        if(MTHomeApplication.user!!.haveWasherComponent){
            binding.layoutComponent.visibility = View.VISIBLE
        }
        if(MTHomeApplication.user!!.haveWasherDraw){
            binding.btnDraw.visibility = View.VISIBLE
        }
    }

    /**
     * An empty or null response empties the rows, but mainId and the header labels keep the values
     * from the previous scan. Otherwise every row is listed, while mainId and the header come only
     * from response[0].
     */
    override fun doScanCodeSuccess(response: List<WasherComponentDTO>?) {
        dataArray.clear()
        if(response!=null && response.isNotEmpty()){
            val dto = response[0]
            mainId = dto.imainId
            binding.lblCode.text = dto.ccode
            binding.lblReqDate.text = dto.dreqDate
            binding.lblCreateor.text = dto.creator

            dataArray.addAll(response)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Shared success path for all three actions: the server message is shown, then the list and
     * mainId are reset.
     */
    override fun doDPPLSuccess(response: String?) {
        toastShow(response!!)
        clearView()
    }

    private fun clearView(){
        mainId = 0
        dataArray.clear()
        adapter.notifyDataSetChanged()

        binding.lblCode.text = ""
        binding.lblReqDate.text = ""
        binding.lblCreateor.text = ""
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts.
     * Contents are null when the scan ends with no result, and an empty string is ignored as well,
     * so only a non-empty code reaches the presenter under the key "code".
     */
    private val scanCodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        if (result.contents != null) {
            if (result.contents.isNotEmpty()) {
                val params = mapOf("code" to result.contents)
                mPresenter!!.doScanCode(params)
            }
        }
    }

    /**
     * Uses the app's own ScanCodeActivity with every barcode format on camera 0. The scan gives up
     * after 60000 ms (60 s), and no barcode image is kept, since only the text is used.
     */
    private fun scanCode() {
        val options = ScanOptions()
        options.setCaptureActivity(ScanCodeActivity::class.java)
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt("请将二维码置于取景框内扫描")
        options.setCameraId(0)
        options.setBeepEnabled(true)
        options.setTimeout(60000)
        options.setBarcodeImageEnabled(false)
        scanCodeLauncher.launch(options)
    }

    /**
     * startComponent, finishComponent and draw build the same two-key map and differ only in which
     * presenter call receives it.
     */
    private fun startComponent(){
        val params = mapOf("mainId" to mainId.toString(),
        "attUserId" to MTHomeApplication.user!!.userid)
        mPresenter!!.doDPPL045(params)
    }


    private fun finishComponent(){
        val params = mapOf("mainId" to mainId.toString(),
            "attUserId" to MTHomeApplication.user!!.userid)
        mPresenter!!.doDPPL050(params)
    }

    private fun draw(){
        val params = mapOf("mainId" to mainId.toString(),
            "attUserId" to MTHomeApplication.user!!.userid)
        mPresenter!!.doDPPL060(params)
    }

}
