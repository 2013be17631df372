/*
 * Lets the user replace their head photo by taking or picking an image, cropping it, previewing it
 * and uploading it. Tapping btnPhoto first builds destinationUri as the crop target, then offers
 * camera or gallery. The camera path checks permission and writes to a cache file through
 * makePhotoLauncher. The gallery path goes through ChoicePhotoActivity and choicePhotoLauncher.
 * Both paths end in openUCrop, whose result arrives in ucropResultLauncher and fills croppedUri.
 * Submit turns croppedUri into bytes and sends them through the presenter; on success the new URL
 * is stored on the shared user and RESULT_OK is returned.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ActivityUserheadBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IUserPhotoContract
import com.drarenex.mt_home.mvp.presenter.UserPhotoPresenter
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.yalantis.ucrop.UCrop
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SetUserPhotoActivity : BaseMVPActivity<IUserPhotoContract.View, UserPhotoPresenter>(),
    IUserPhotoContract.View {
    private lateinit var binding: ActivityUserheadBinding

    /**
     * photoUri is first the camera output or picked image, then is replaced by the crop result;
     * submit uploads the last successful crop result held in croppedUri.
     */
    private var photoUri: Uri? = null
    /**
     * Stays null until the first successful crop, which keeps the submit button inert before then.
     */
    private var croppedUri: Uri? = null
    /**
     * Rebuilt on every btnPhoto tap before either picker opens, so openUCrop's non-null assertion
     * holds on both paths.
     */
    private var destinationUri: Uri? = null
    override fun getViewBinding(): ViewBinding {
        return ActivityUserheadBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UserPhotoPresenter {
        return UserPhotoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityUserheadBinding
        binding.topbar.setTitle("人脸照片").setLeftClickListener { finish() }
        binding.btnPhoto.setOnClickListener {
            // The name carries a timestamp to the second, so two taps within the same second
            // produce the same file name.
            val destinationFile: File = File(
                externalCacheDir, "destinationimage${
                    DateTimeUtil.format(
                        DateTimeUtil.getNowDateTime(),
                        "yyyy-MM-ddHHmmss"
                    )
                }.jpg"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                destinationUri = FileProvider.getUriForFile(
                    this,
                    packageName + ".fileprovider",
                    destinationFile
                )
            } else {
                destinationUri = Uri.fromFile(destinationFile)
            }

            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    // Positions follow the order of the addItem calls: 0 is the camera, 1 the
                    // gallery.
                    when (position) {
                        0 -> {
                            checkPermissionCamera()
                        }
                        1 -> {
                            showPhotoChoice()
                        }
                    }
                }
                .addItem("立即拍照")
                .addItem("从相册里选择")
                .build()
                .show()
        }

        binding.btnSubmit.setOnClickListener {
            // Only a successfully cropped image can be submitted.
            if (croppedUri == null) {
                toastShow("请选择或拍摄头照片")
                return@setOnClickListener
            }
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要提交照片吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which -> submit() }
                .show()
        }
        binding.lblAgree.setOnClickListener {
            val uri =
                Uri.parse("https://www.company.example/agreement_android.html") // url为你要链接的地址
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        var loader: GlideImageLoaderForImagePicker = GlideImageLoaderForImagePicker()
        loader.displayImage(
            this,
            Uri.parse(MTHomeApplication.user!!.headUrl),
            binding.imgHead,
            R.drawable.icon_head
        )
    }

    override fun uploadImageSuccess(response: String?) {
        // The response body is taken as the new head URL and written to the shared user object, so
        // other screens reading MTHomeApplication.user see it.
        MTHomeApplication.user!!.headUrl = response!!
        toastShow("提交成功")
        // RESULT_OK tells the launching screen that the photo changed.
        setResult(RESULT_OK)
        finish()
    }

    private fun checkPermissionCamera() {
        // If the camera permission is already granted, the camera opens directly. Otherwise an
        // explanation dialog comes first and then the system request. A refusal at either step
        // simply leaves the camera closed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            MaterialDialog.Builder(this)
                .title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog, which ->
                    var rxPermission: RxPermissions =
                        RxPermissions(this)
                    rxPermission.request(Manifest.permission.CAMERA).subscribe {
                        if (it) {
                            openCamera()
                        }
                    }
                    dialog.dismiss()
                }
                .show()
        }

    }

    private fun openCamera() {
        val outputImage: File = File(
            externalCacheDir, "output_image${
                DateTimeUtil.format(
                    DateTimeUtil.getNowDateTime(),
                    "yyyy-MM-ddHHmmss"
                )
            }.jpg"
        )
        try {
            // Any leftover file is deleted and an empty one created so the camera app writes into
            // a fresh file.
            if (outputImage!!.exists()) {
                outputImage.delete()
            }
            outputImage.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                outputImage
            )
        } else {
            photoUri = Uri.fromFile(outputImage)
        }


        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // EXTRA_OUTPUT asks the camera app to write the full image to photoUri, which
        // makePhotoLauncher then reads.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(intent)
    }

    private fun showPhotoChoice() {
        var bundle: Bundle = Bundle()
        // A single selection is requested; choicePhotoLauncher reads only index 0 of the returned
        // list.
        bundle.putInt("maxChoiceNum", 1)
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }

    private fun submit() {
        var baos: ByteArrayOutputStream? =
            MTHomeApplication().getBitmapFormUri(this, croppedUri!!)
        val fImgBytes: ByteArray = baos!!.toByteArray()
        val requestBody = fImgBytes.toRequestBody("image/jpg".toMediaType())
        // These form fields go with the image; the user's id is sent as mainId.
        var map = mapOf(
            "token" to TokenUtils.token,
            "fileType" to "4",
            "mainId" to MTHomeApplication.user!!.userid
        )
        mPresenter!!.uploadImage(map, requestBody)
    }

    @SuppressLint("CheckResult")
    private val makePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            // photoUri was set by openCamera before the launch, so on RESULT_OK it points at the
            // captured file.
            if (photoUri != null) {
                openUCrop()
            }
        }
    }

    @SuppressLint("CheckResult")
    private val choicePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            if (result.data != null) {
                val photoUris: ArrayList<String> =
                    result.data!!.getStringArrayListExtra("photoUris")!!
                // The picker returns URI strings; the first one becomes the crop source.
                photoUri = Uri.parse(photoUris[0])
                openUCrop()
            }
        }
    }

    private val ucropResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            // Both photoUri and croppedUri now point at the crop output, and the preview shows it.
            // A cancelled crop leaves any earlier croppedUri in place.
            photoUri = UCrop.getOutput(result.data!!)
            croppedUri = photoUri
            var loader: GlideImageLoaderForImagePicker =
                GlideImageLoaderForImagePicker()
            loader.displayImage(this, photoUri!!, binding.imgHead, R.drawable.icon_head)
        } else if (result?.resultCode == UCrop.RESULT_ERROR) {
            toastShow("裁剪保存出错")
        }
    }

    private fun openUCrop() {
        // The crop frame is 1.0 wide to 1.09 high, so a 1000 px wide crop is about 1090 px high.
        // Each side of the output is capped at 2048 px.
        UCrop.of(photoUri!!, destinationUri!!)
            .withAspectRatio(1.0f, 1.09f)
            .withMaxResultSize(2048, 2048)
            .start(this, ucropResultLauncher)
    }
}
