/*
 * Plays a training document's media file after fetching its record through the presenter, using a
 * cached local copy or downloading one first. When the record asks for it, it also counts study
 * seconds and submits them on exit. initView wires the surface, the player listeners and the play
 * button, then requests the record; getDocByIdSuccess stores the URL and the check-time flag and
 * calls playFile. Once the player is prepared it reports status "0", starts playback and, for
 * timed documents, starts a one-second handler loop whose counting is suspended while lockTime is
 * true. The back key and the top bar's left button both go through submitCheckTime, which finishes
 * directly, warns when under 60 seconds, or submits the count and finishes when the request
 * succeeds.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityMediaplayBinding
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
import java.io.IOException

class MediaPlayActivity : BaseMVPActivity<ICheckTimeContract.View, CheckTimePresenter>(),
    ICheckTimeContract.View {

    private lateinit var binding: ActivityMediaplayBinding

    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var surfaceHolder: SurfaceHolder
    /**
     * Set only by the prepared listener; play and pause do nothing until it is true, so onResume
     * before preparation does not start the player.
     */
    private var isMediaPlayPrepared = false;
    private var docId: String = "";
    /**
     * Its last path segment names the cached file under MTHomeApplication.getLocalPath().
     */
    private var fileUrl: String? = null
    /**
     * Copied from the document record; it gates the timer, lockTime changes and the exit check in
     * submitCheckTime.
     */
    private var isCheckTime = false
    private var isSubmitting = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * When true, the runnable still refreshes the subtitle but adds no seconds; pause sets it and
     * play clears it for timed documents.
     */
    private var lockTime = false
    /**
     * Whole seconds counted while unlocked; multiplied by 1000 for display and sent as
     * checkSeconds.
     */
    private var secCnt = 0L
    /**
     * Reposts itself every second on the main looper until onDestroy removes it; after 75 unlocked
     * ticks secCnt is 75 and the subtitle formats 75000 ms.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (!lockTime) {
                secCnt++
            }
            binding.topbar.setSubTitle("学习计时：${DateTimeUtil.conventMillsecondsToTime(secCnt * 1000)}")
            handler.postDelayed(this, 1000)
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityMediaplayBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CheckTimePresenter {
        return CheckTimePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding is typed as ViewBinding, so it is cast to reach this layout's views.
        binding = mBinding as ActivityMediaplayBinding
        binding.topbar.setLeftClickListener { submitCheckTime() }

        surfaceHolder = binding.surfaceView.holder
        // surfaceCreated uses mediaPlayer, which is assigned further down in this same method.
        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mediaPlayer.setSurface(holder.surface)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        })

        mediaPlayer = MediaPlayer()
        mediaPlayer.setLooping(false)
        // Runs once prepareAsync finishes, so the timer is started only when the media can
        // actually play.
        mediaPlayer.setOnPreparedListener {
            this@MediaPlayActivity.isMediaPlayPrepared = true;
            binding.btnPlay.visibility = View.VISIBLE
            submitTrainStatte("0")
            play()

            if (isCheckTime) {
                lockTime = false
                handler.postDelayed(runnable, 1000)
                MaterialDialog.Builder(this@MediaPlayActivity)
                    .title("注意")
                    .content("""
                        1、请保持当前页面在最前面，不要关闭屏幕或切换到其他应用，否则会导致计时器暂停计时。
                        2、每次学习时长至少1分钟以上才会被记录。
                        3、非正常退出（如强制关闭应用、重启设备等），计时器不会记录学习时长。。
                        4、只有正常返回退出当前界面时，才会记录此次学习时长。
                    """.trimIndent())
                    .positiveText("确定")
                    .show()
            }
        }
        // Looping is off, so reaching the end reports status "1".
        mediaPlayer.setOnCompletionListener {
            submitTrainStatte("1")
        }
        // Toggles on the player's live state; play and pause also relabel the button and unlock or
        // lock the timer.
        binding.btnPlay.setOnClickListener {
            if (mediaPlayer.isPlaying) {
                pause()
            } else {
                play()
            }
        }

        isSubmitting = false
        // The !! throws if the launching intent has no "docId" extra.
        docId = intent.getStringExtra("docId")!!;

        val params: MutableMap<String, String> = mutableMapOf()
        params["token"] = TokenUtils.getToken()
        params["docId"] = docId
        // The record arrives in getDocByIdSuccess, or a failure in showError.
        mPresenter!!.getDocById(params)
    }

    override fun onPause() {
        super.onPause()

        // Pausing locks the timer, so time with the activity in the background is not counted.
        pause()
    }

    override fun onResume() {
        super.onResume()

        // Before preparation this does nothing; the prepared listener starts playback itself.
        play()
    }

    override fun onDestroy() {
        super.onDestroy()

        //下载时关闭将取消下载任务
        if (binding.hpvProgress.visibility == View.VISIBLE) {
            // The progress bar is shown in onStart and hidden in onSuccess or onError, so its
            // visibility marks a running download.
            OKHttpUpdateHttpService().cancelDownload(fileUrl!!)
        }
        // stop is called only while playing; release then frees the player in either case.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()

        if (isCheckTime) {
            // Removing pending posts keeps the runnable from touching the binding after
            // destruction.
            handler.removeCallbacks(runnable)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 监听返回键，实现返回键拦截
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitCheckTime()
            return true
        }
        // Only back is consumed; it is routed through submitCheckTime so the timer can be
        // submitted before finishing.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Status reports need no follow-up, so the response is ignored.
     */
    override fun submitTrainStatteSuccess(response: String?) {

    }

    override fun getDocByIdSuccess(response: TrainDocBean?) {

        if (response == null) {
            toastShow("获取数据出错")
            return
        }

        binding.topbar.setTitle(response.docName)
        this.isCheckTime = response.checkTime
        // Shows the starting count before the prepared listener begins the one-second loop.
        if (isCheckTime) {
            binding.topbar.setSubTitle("学习计时：${DateTimeUtil.conventMillsecondsToTime(secCnt * 1000)}")
        }
        fileUrl = response.docUrl
        // A missing or empty URL leaves the player unprepared, so play and pause stay no-ops.
        if (!fileUrl.isNullOrEmpty()) {
            playFile()
        }
    }

    override fun submitCheckTimeSuccess(response: String?) {
        // The !! throws on a null message; on success the caller receives RESULT_OK.
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // A failed request clears isSubmitting, so the next back press submits the time again.
        isSubmitting = false
    }

    private fun playFile() {
        // For a URL ending in "/docs/a.mp4" the filename is "a.mp4", looked up as getLocalPath() +
        // "/a.mp4".
        val split = fileUrl!!.split("/")
        val filename = split[split.size - 1]
        val file = File(MTHomeApplication.getLocalPath() + "/" + filename)
        // Any existing file with that name is used as is.
        if (file.exists()) {
            try {
                mediaPlayer.setDataSource(MTHomeApplication.getLocalPath() + "/" + filename)
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            MaterialDialog.Builder(this@MediaPlayActivity).title("提示")
                .content("将从服务器下载文件到本地，请确保已经连接Wifi或流量充足，是否继续？").negativeText("取消").positiveText("确定")
                .onPositive { _, _ ->
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        downloadFile(filename)
                    } else {
                        RxPermissions(this@MediaPlayActivity)
                            .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .subscribe {
                                if (it) {
                                    downloadFile(filename)
                                }
                            }
                    }
                }.show()
        }
    }

    /**
     * 下载对应路径文件
     */
    private fun downloadFile(filename: String) {
        //判断文件夹是否存在
        val file = File(MTHomeApplication.getLocalPath())
        // Creates the cache directory and any missing parents before the download writes into it.
        if (!file.exists()) {
            file.mkdirs()
        }

        OKHttpUpdateHttpService().download(
            fileUrl!!,
            MTHomeApplication.getLocalPath(),
            filename,
            object : IUpdateHttpService.DownloadCallback {
                override fun onStart() {
                    showLoadDialog()
                    binding.hpvProgress.visibility = View.VISIBLE
                }

                override fun onProgress(progress: Float, total: Long) {
                    // Scales the fraction for the bar, so 0.42 becomes 42.
                    binding.hpvProgress.progress = progress * 100
                }

                override fun onSuccess(file: File?) {
                    binding.hpvProgress.visibility = View.GONE
                    try {
                        // Preparing the downloaded path leads into the same prepared listener as a
                        // cached file.
                        mediaPlayer.setDataSource(MTHomeApplication.getLocalPath() + "/" + filename)
                        mediaPlayer.prepareAsync()
                        dismissLoadDialog()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(throwable: Throwable?) {
                    dismissLoadDialog()
                    binding.hpvProgress.visibility = View.GONE
                    toastShow("文件下载失败")
                }
            })
    }

    /**
     * Restarting resumes counting only for timed documents; the runnable itself is started once,
     * by the prepared listener.
     */
    private fun play() {
        if (isMediaPlayPrepared) {
            mediaPlayer.start()
            binding.btnPlay.text = "暂停"
            if (isCheckTime) {
                lockTime = false
            }
        }
    }

    private fun pause() {
        // Locking the timer here is what stops seconds accruing during dialogs, background and
        // user pauses.
        if (isMediaPlayPrepared) {
            mediaPlayer.pause()
            binding.btnPlay.text = "播放"
            if (isCheckTime) {
                lockTime = true
            }
        }
    }

    /**
     * 提交文档学习状态
     */
    private fun submitTrainStatte(finish: String) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["token"] = TokenUtils.getToken()
        params["docId"] = docId
        // "0" is sent when the player is prepared and "1" on completion.
        params["finish"] = finish
        mPresenter!!.submitTrainStatte(params)
    }

    /**
     * 提交学习计时
     */
    private fun submitCheckTime() {
        // While a submission is pending, further back presses are ignored.
        if (isSubmitting) {
            return
        }
        if (!isCheckTime) {
            finish()
            return
        }
        // With 59 seconds the warning appears; with 60 the time is submitted. The pause keeps the
        // count frozen while the dialog is open, and cancelling resumes playback and counting.
        if (secCnt < 60) {
            pause()
            MaterialDialog.Builder(this@MediaPlayActivity).title("提示")
                .content("此次学习时长不足1分钟，退出将不保存学习时长，是否继续？").negativeText("取消").positiveText("确定")
                .onPositive { _, _ ->
                    finish()
                }.onNegative { _, _ ->
                    play()
                }.show()
        } else {
            val params: MutableMap<String, String> = mutableMapOf()
            params["token"] = TokenUtils.getToken()
            params["docId"] = docId
            params["checkSeconds"] = secCnt.toString()
            // The activity finishes only in submitCheckTimeSuccess, not here.
            mPresenter!!.submitCheckTime(params)
            // Set after the request is sent so repeated back presses do not submit twice; showError
            // clears it if the request fails.
            isSubmitting = true
        }
    }
}
