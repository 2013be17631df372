/*
 * Shows one equipment check record in one of two modes chosen by the `orderId` extra: with no
 * `orderId` the user takes a photo and submits a new record, otherwise the existing record is
 * fetched through the presenter and shown read-only. The photo path runs from
 * `checkPermissionCamera` to `openCamera`, then to the `makePhotoLauncher` callback, which sets
 * `photoUri`. From there `submitDialog` and `submit` hand the image bytes and ids to `saveRecord`.
 * The presenter answers through `getRecordByIdSuccess` and `saveRecordSuccess`, which fill the
 * views or close the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ActivityEquipcheckRecordBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEquipCheckRecordContract
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.mvp.presenter.EquipCheckRecordPresenter
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker
import com.drarenex.mt_home.utils.MTHomeApplication
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

class EquipCheckRecordActivity :
    BaseMVPActivity<IEquipCheckRecordContract.View, EquipCheckRecordPresenter>(),
    IEquipCheckRecordContract.View {

    private var itemId: String? = ""
    /**
     * Empty or null selects new-record mode in `initView`; otherwise it is the id of the record to
     * load.
     */
    private var orderId: String? = ""
    /**
     * The photo accepted for submission; it is set only after a capture returns `RESULT_OK`.
     */
    private var photoUri: Uri? = null
    /**
     * The output target of the capture currently launched; it is copied to `photoUri` only on
     * success, so a cancelled capture keeps the earlier photo.
     */
    private var pendingPhotoUri: Uri? = null
    private lateinit var binding: ActivityEquipcheckRecordBinding

    override fun getViewBinding(): ViewBinding {
        return ActivityEquipcheckRecordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EquipCheckRecordPresenter {
        return EquipCheckRecordPresenter(this)
    }

    /**
     * Both URIs are kept because the activity may be recreated while the camera app is in front;
     * without `pendingPhotoUri` the result callback would find null and drop the capture.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("photoUri", photoUri)
        outState.putParcelable("pendingPhotoUri", pendingPhotoUri)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // `mBinding` is the object created by `getViewBinding`, so the cast always matches.
        binding = mBinding as ActivityEquipcheckRecordBinding
        // On first creation `savedInstanceState` is null and both URIs stay null.
        photoUri = savedInstanceState?.getParcelable("photoUri")
        pendingPhotoUri = savedInstanceState?.getParcelable("pendingPhotoUri")
        binding.topbar.setTitle("设备点检记录").setLeftClickListener { finish() }
        binding.btnPhoto.setOnClickListener { checkPermissionCamera() }
        // The image box is 4/5 of the screen width with a 3:4 aspect, using integer math; e.g.
        // width 1080 gives 864 by 1152.
        val layoutParams = LinearLayout.LayoutParams(
            resources.displayMetrics.widthPixels *4/5,
            (resources.displayMetrics.widthPixels*4/5)*4/3
        )
        binding.imgPhoto.layoutParams = layoutParams
        val deviceName = intent.getStringExtra("deviceName")
        val content = intent.getStringExtra("itemContent")
        binding.lblDeviceName.text = deviceName
        binding.lblCheckContent.text = content
        binding.lblPC.text = intent.getStringExtra("pc")
        itemId = intent.getStringExtra("itemId")
        orderId = intent.getStringExtra("orderId")
        if (orderId.isNullOrEmpty()) {
            binding.btnPhoto.visibility = View.VISIBLE
            // `user!!` throws if no user is logged in.
            binding.lblCheckMan.text = MTHomeApplication.user!!.name
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog();
                }
            })
        } else {
            binding.btnPhoto.visibility = View.GONE
            val params = mapOf("id" to orderId!!)
            mPresenter!!.getRecordById(params)
        }
    }

    /**
     * Presenter callback for `getRecordById`; a null response leaves the views empty after the
     * toast.
     */
    override fun getRecordByIdSuccess(response: EquipCheckRecordDTO?) {
        if (response == null) {
            toastShow("获取数据失败")
            return
        }
        binding.lblCheckMan.text = response.userName
        binding.lblCheckDatetime.text =
            DateTimeUtil.format(response.checkDatetime, "yyyy-MM-dd HH:mm:ss")
        val imageLoaderForPicker = GlideImageLoaderForImagePicker()
        imageLoaderForPicker.displayImage(
            this,
            Uri.parse(response.photoUrl),
            binding.imgPhoto,
            R.drawable.icon_empty
        )
    }

    override fun saveRecordSuccess(response: String?) {
        // `response!!` throws if the presenter passes null; `RESULT_OK` tells the caller that a
        // record was saved.
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Registered as a property initializer so it exists before the activity is started, which
     * `registerForActivityResult` requires.
     */
    private val makePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // pendingPhotoUri is set before launching, so a null here means no capture target was
                // prepared; the image and time are left unchanged.
                if (pendingPhotoUri == null)
                    return@registerForActivityResult
                photoUri = pendingPhotoUri
                val imageLoaderForPicker = GlideImageLoaderForImagePicker()
                imageLoaderForPicker.displayImage(
                    this,
                    photoUri!!,
                    binding.imgPhoto,
                    R.drawable.icon_empty
                )
                // The time shown is when the capture returned, not when the record is later
                // submitted.
                binding.lblCheckDatetime.text = DateTimeUtil.format(
                    DateTimeUtil.getNowDateTime(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            }
        }

    private fun checkPermissionCamera() {
        // When permission is already granted the camera opens at once; otherwise an explanation
        // dialog asks first, and a denial in the system prompt does nothing.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog, which ->
                    //点击了授权权限按钮，申请权限
                    RxPermissions(this)
                        .request(android.Manifest.permission.CAMERA)
                        .subscribe {
                            if (it) openCamera()
                        }
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun openCamera() {
        // The name carries a timestamp to the second, so two captures in the same second reuse one
        // file, which is deleted and recreated.
        val outputImage = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )
        try {
            if (outputImage.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            // A creation failure is only logged; the URI is still built and the camera is still
            // launched.
            e.printStackTrace()
        }
        pendingPhotoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                outputImage
            )
        } else {
            Uri.fromFile(outputImage)
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With `EXTRA_OUTPUT` set, the camera writes the full image to this URI, and the result
        // intent is not read.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri)
        makePhotoLauncher.launch(intent)
    }

    private fun submitDialog() {
        // Submitting needs a captured photo; photoUri is only set once a capture has returned.
        if (photoUri == null) {
            toastShow("请拍摄照片")
            return
        }
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                submit()
            }.show()
    }

    private fun submit() {
        // `photoUri` is non-null here because `submitDialog` checks it; `bytes!!` still throws if
        // the conversion returns null.
        val bos = photoUri?.let {
            MTHomeApplication().getBitmapFormUri(
                this,
                it
            )
        }
        val bytes = bos?.toByteArray()
        val requestFile: RequestBody = bytes!!.toRequestBody("image/jpg".toMediaType())
        val params = mutableMapOf<String, String>()
        // `itemId!!` throws if the launching intent had no `itemId` extra.
        params["checkItemId"] = itemId!!
        params["userId"] = MTHomeApplication.user!!.userid
        // On success the presenter calls `saveRecordSuccess`, which closes the screen.
        mPresenter!!.saveRecord(params, requestFile)
    }
}
