/*
 * Shows a training document as a PDF and, when the server asks for it, times how long it is
 * studied. initView reads docId from the intent and requests the document. getDocByIdSuccess
 * stores the title, the timing flag and the URL, and loadFile either opens a copy cached under the
 * app's local path or offers to download one. Once the PDF renders, a state of "0" is reported
 * and, if timing applies, the one-second ticker starts; onPause and onResume freeze and release
 * the count through lockTime. Both the back key and the top-bar back button go through
 * submitCheckTime, which finishes at once, warns under 60 seconds, or sends the seconds and
 * finishes on success.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityPdfviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ICheckTimeContract
import com.drarenex.mt_home.mvp.model.TrainDocBean
import com.drarenex.mt_home.mvp.presenter.CheckTimePresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.OKHttpUpdateHttpService
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File

class PdfViewActivity : BaseMVPActivity<ICheckTimeContract.View, CheckTimePresenter>(), ICheckTimeContract.View {

    private lateinit var binding: ActivityPdfviewBinding

    /**
     * Empty until initView reads the intent extra; it is sent with every request this screen
     * makes.
     */
    private var docId = ""

    /**
     * Server URL of the PDF; its last path segment becomes the local cache file name.
     */
    private var fileUrl: String? = null

    /**
     * Copied from response.checkTime; when false there is no ticker, no pausing and no time
     * submission, and back simply finishes.
     */
    private var isCheckTime = false
    /**
     * Set once the time submission is sent so repeated back presses cannot submit twice; showError
     * clears it when the submission fails.
     */
    private var isSubmitting = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Freezes counting while the ticker keeps rescheduling itself and redrawing the subtitle.
     */
    private var lockTime = false
    /**
     * Whole seconds counted; shown after conversion to milliseconds and sent as checkSeconds.
     */
    private var secCnt: Long = 0

    // Study timer: counts one second per tick unless paused, and reschedules itself
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            if (!lockTime) {
                secCnt++
            }
            // For example, secCnt 75 is passed as 75000 ms to the formatter.
            binding.topbar.setSubTitle("学习计时：${DateTimeUtil.conventMillsecondsToTime(secCnt * 1000)}")
            handler.postDelayed(this, 1000)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityPdfviewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CheckTimePresenter {
        return CheckTimePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityPdfviewBinding
        binding.topbar.setLeftClickListener { submitCheckTime() }

        isSubmitting = false

        // A docId extra is required; the !! throws if the activity is started without it.
        docId = intent.getStringExtra("docId")!!

        val params = mapOf("token" to TokenUtils.token, "docId" to docId)
        mPresenter!!.getDocById(params)
    }

    override fun onPause() {
        super.onPause()
        // Before the PDF loads the ticker is not posted yet, so this only preset lockTime, which
        // showPdfFile clears again.
        if (isCheckTime) {
            lockTime = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (isCheckTime) {
            lockTime = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress bar is only visible between download onStart and load or error, so
        // visibility marks a download still running.
        if (binding.hpvProgress.visibility == View.VISIBLE) {
            OKHttpUpdateHttpService().cancelDownload(fileUrl!!)
        }
        if (isCheckTime) {
            // The ticker posts itself again every second, so it must be removed here or it keeps
            // running against a destroyed view.
            handler.removeCallbacks(runnable)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitCheckTime()
        }
        // Returns true for every key, so the system back handling never runs and leaving goes only
        // through submitCheckTime.
        return true
    }

    override fun submitTrainStatteSuccess(response: String?) {
    }

    override fun getDocByIdSuccess(response: TrainDocBean?) {
        if(response == null){
            toastShow("获取数据出错")
            return
        }

        binding.topbar.setTitle(response.docName)
        isCheckTime = response.checkTime
        if (isCheckTime) {
            // Shows the starting value of zero before the ticker begins.
            binding.topbar.setSubTitle("学习计时：${DateTimeUtil.conventMillsecondsToTime(secCnt * 1000)}")
        }

        fileUrl = response.docUrl
        // A null or empty URL leaves the viewer empty and the timer never starts.
        if (!fileUrl.isNullOrEmpty()) {
            loadFile()
        }
    }

    override fun submitCheckTimeSuccess(response: String?) {
        toastShow(response!!)
        // RESULT_OK tells the caller the study time was recorded.
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // A failed request clears isSubmitting, so the next back press submits the time again.
        isSubmitting = false
    }

    private fun loadFile() {
        val strs = fileUrl!!.split("/")
        // For example, "a/b/c.pdf" gives "c.pdf".
        val fileName = strs[strs.size - 1]
        val file = File(MTHomeApplication.getLocalPath() + "/" + fileName)
        if (file.exists()) {
            showLoadDialog()
            showPdfFile(file)
        } else {
            // Downloading only starts after the user confirms; cancelling leaves the viewer empty.
            MaterialDialog.Builder(this@PdfViewActivity)
                .title("提示")
                .content("将从服务器下载文件到本地，请确保已经连接Wifi或流量充足，是否继续？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which ->
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        downloadFile(fileName)
                    } else {
                        // Below API level 30 both storage permissions must be granted first; a
                        // denial ends silently with no download.
                        RxPermissions(this@PdfViewActivity)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe { b -> if (b) downloadFile(fileName) }
                    }
                }
                .show()
        }
    }

    private fun downloadFile(fileName: String) {
        val file = File(MTHomeApplication.getLocalPath())
        if (!file.exists()) {
            // The target directory has to exist before the download writes into it.
            file.mkdirs()
        }
        OKHttpUpdateHttpService().download(fileUrl!!, MTHomeApplication.getLocalPath(), fileName,
            object : IUpdateHttpService.DownloadCallback {
                override fun onStart() {
                    showLoadDialog()
                    binding.hpvProgress.visibility = View.VISIBLE
                }

                override fun onProgress(progress: Float, total: Long) {
                    // The callback gives a fraction that is scaled to percent, for example 0.42
                    // becomes 42.
                    binding.hpvProgress.setProgress(progress * 100)
                }

                override fun onSuccess(file: File) {
                    // The loading dialog stays up until the viewer's onLoad or onError dismisses
                    // it.
                    showPdfFile(file)
                }

                override fun onError(throwable: Throwable) {
                    dismissLoadDialog()
                    binding.hpvProgress.visibility = View.GONE
                    toastShow("文件下载失败")
                }

            })
    }

    private fun showPdfFile(file: File) {
        binding.pdfView.fromFile(file)
            .defaultPage(0)
            .enableAnnotationRendering(true)
            .enableSwipe(true)
            .enableDoubletap(true)
            .onLoad {
                dismissLoadDialog()
                binding.hpvProgress.visibility = View.GONE

                // Reports state "0" every time the document finishes rendering;
                // submitTrainStatteSuccess ignores the reply.
                submitTrainStatte("0")

                if (isCheckTime) {
                    lockTime = false
                    // Counting starts only once the document is readable, with the first tick one
                    // second later.
                    handler.postDelayed(runnable, 1000)
                    MaterialDialog.Builder(this@PdfViewActivity)
                        .title("注意")
                        .content(
                            "1、请保持当前页面在最前面，不要关闭屏幕或切换到其他应用，否则会导致计时器暂停计时。\n" +
                                    "2、学习时长至少1分钟以上才会被记录。\n" +
                                    "3、非正常退出（如强制关闭应用、重启设备等），计时器不会记录学习时长。。\n" +
                                    "4、只有正常返回退出当前界面时，才会记录此次学习时长。"
                        )
                        .positiveText("确定")
                        .show()
                }
            }
            .onError {
                dismissLoadDialog()
                binding.hpvProgress.visibility = View.GONE
                toastShow("文件加载失败")
            }
            .scrollHandle(DefaultScrollHandle(this@PdfViewActivity))
            .load()
    }

    private fun submitTrainStatte(finish: String) {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["token"] = TokenUtils.token
        params["docId"] = docId
        params["finish"] = finish
        mPresenter!!.submitTrainStatte(params)
    }

    private fun submitCheckTime() {
        if (isSubmitting) {
            return
        }
        if (!isCheckTime) {
            finish()
            return
        }

        // For example, secCnt 59 shows the warning; confirming finishes without sending the time,
        // and cancelling keeps the ticker running.
        if (secCnt < 60) {
            MaterialDialog.Builder(this@PdfViewActivity)
                .title("提示")
                .content("此次学习时长不足1分钟，退出将不保存学习时长，是否继续？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> finish() }
                .show()
            return
        }

        // A LinkedHashMap keeps the parameters in insertion order.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["token"] = TokenUtils.token
        params["docId"] = docId
        params["checkSeconds"] = secCnt.toString()
        mPresenter!!.submitCheckTime(params)
        // Set after the request is sent; showError clears it if the request fails.
        isSubmitting = true
    }

}
