/*
 * Shows the logged-in employee's profile as a settings-style list built from
 * MTHomeApplication.user. From that list the user can open editing screens, ask to replace their
 * face photo, and upload or view an education certificate. getData rebuilds dataArray, where empty
 * strings act as spacer rows and SetItemBean objects as content rows, and itemClick routes taps by
 * the row's image flag or title. For the certificate, the bottom sheet leads to either the camera
 * or the photo picker; both store photoUri before submitCertificateUrl reads it and hands the
 * bytes to the presenter. uploadImageSuccess then saves the returned URL on the user and rebuilds
 * the list.
 */
package com.drarenex.mt_home.mvp.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IUserinfoContract
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.UserinfoPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet.BottomListSheetBuilder
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Acts as the View side of the userinfo contract, so the presenter from createPresenter reports
 * back through canUpdateUserPhotoSuccess and uploadImageSuccess.
 */
class UserInfoActivity : BaseMVPActivity<IUserinfoContract.View, UserinfoPresenter>(), IUserinfoContract.View {
    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * The adapter holds this same list, so updates happen by clearing and refilling it, then
     * notifying the adapter. itemClick's positions index straight into it.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: SettingAdapter
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. An OK result from the face photo screen rebuilds the list so the
     * new photo shows.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            getData()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UserinfoPresenter {
        return UserinfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // mBinding is the binding that getViewBinding inflated, which is why this cast holds.
        binding = mBinding as CommandActivityListBinding
        // The included stateful layout is bound against the same root, so its RecyclerView comes
        // from this screen's own view tree.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("员工信息").setLeftClickListener(View.OnClickListener { finish() })

        adapter = SettingAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        // The first fill runs only after the adapter is attached, because getData calls
        // notifyDataSetChanged on it.
        getData()
    }

    /**
     * The order of the adds fixes each row's position, and itemClick depends on those positions.
     * Every read uses user!!, so this throws if no user is logged in.
     */
    private fun getData() {
        dataArray.clear()
        dataArray.add("")
        dataArray.add(SetItemBean(MTHomeApplication.user!!.headUrl, MTHomeApplication.user!!.name, false,true))
        dataArray.add("")
        dataArray.add(SetItemBean("性别", MTHomeApplication.user!!.sex))
        dataArray.add(SetItemBean("工号", MTHomeApplication.user!!.badgenumber))
        dataArray.add(SetItemBean("部门", MTHomeApplication.user!!.deptname))
        dataArray.add(SetItemBean("岗位", MTHomeApplication.user!!.position))
        dataArray.add(SetItemBean("奖励积分", MTHomeApplication.user!!.rewardPoints.toString()))
        dataArray.add("")
        dataArray.add(SetItemBean("最高学历", MTHomeApplication.user!!.education))
        // The certificate row shows status text only when a URL is stored; otherwise the value is
        // blank.
        dataArray.add(SetItemBean("学历证书", if (MTHomeApplication.user!!.certificateUrl.isEmpty()) "" else "已上传", true))
        dataArray.add("")
        dataArray.add(SetItemBean("修改厂服尺寸", "", true))
        dataArray.add(SetItemBean("夏装", MTHomeApplication.user!!.clothesSize1))
        dataArray.add(SetItemBean("秋装", MTHomeApplication.user!!.clothesSize2))
        dataArray.add(SetItemBean("冬装", MTHomeApplication.user!!.clothesSize3))
        dataArray.add(SetItemBean("鞋子", MTHomeApplication.user!!.shoesSize))
        dataArray.add("")
        dataArray.add(SetItemBean("修改身份证信息", "", true))
        dataArray.add(SetItemBean("身份证号", MTHomeApplication.user!!.idCardNo))
        dataArray.add(SetItemBean("身份证地址", MTHomeApplication.user!!.addressIdCard))
        dataArray.add(SetItemBean("身份证有效期限", MTHomeApplication.user!!.validity))
        dataArray.add(SetItemBean("现在住址", MTHomeApplication.user!!.addressLife))
        dataArray.add(SetItemBean("紧急联系人姓名", MTHomeApplication.user!!.lineMan))
        dataArray.add(SetItemBean("紧急联系人电话", MTHomeApplication.user!!.linePhone))
        dataArray.add(SetItemBean("工商银行卡号", MTHomeApplication.user!!.bankCardNo))

        // A full refresh is used because every row is replaced.
        adapter.notifyDataSetChanged()
    }

    /**
     * If the server allows the change, the face photo screen opens through activityResultLauncher;
     * otherwise only a toast is shown.
     */
    override fun canUpdateUserPhotoSuccess(response: Boolean) {
        if (response) {
            startActivityForResult(activityResultLauncher, SetUserPhotoActivity::class.java)
        } else {
            toastShow("上传人脸照片功能已经关闭，请到人事科办理。")
        }
    }

    /**
     * String spacer rows fail the type check and do nothing. Rows flagged haveImage first ask the
     * presenter whether photo changes are allowed. Other rows are matched on exact title text, so
     * these strings must stay identical to the ones in getData; unmatched titles are ignored.
     */
    private fun itemClick(position: Int) {
        val item = dataArray[position]
        if (item is SetItemBean) {
            if (item.haveImage) {
                val map = mapOf("token" to TokenUtils.getToken())
                mPresenter!!.canUpdateUserPhoto(map)
            } else {
                when (item.title) {
                    "修改厂服尺寸" -> {
                        startActivity(UserClothesSizeActivity::class.java)
                    }

                    "修改身份证信息" -> {
                        startActivity(EditUserInfoActivity::class.java)
                    }

                    "学历证书" -> {
                        operationSelect()
                    }
                }
            }
        }
    }

    private fun operationSelect() {
        //弹窗选项
        val builder = BottomListSheetBuilder(this)
        builder.setTitle("")
            .setOnSheetItemClickListener { dialog: BottomSheet, itemView: View?, position: Int, tag: String? ->
                dialog.dismiss()
                // Sheet positions follow the addItem order: 0 camera, 1 album, 2 view. Position 2
                // exists only when a certificate URL is present.
                when (position) {
                    0 -> {
                        //立即拍照
                        checkPermissionCamera()
                    }
                    1 -> {
                        //从相册里选择
                        showPhotoChoice()
                    }
                    2 -> {
                        //查看
                        certificatePreview()
                    }
                }
            }
            .addItem("立即拍照")
            .addItem("从相册里选择")

        // The view option is added only when there is something to preview.
        if (MTHomeApplication.user!!.certificateUrl.isNotEmpty()) {
            builder.addItem("查看")
        }
        //创建对象并显示
        builder.build().show()
    }

    /**
     * If the camera permission is already granted, the camera opens directly. Otherwise an
     * explanatory dialog comes first, and the system request runs only after the user agrees; a
     * denial ends the flow silently.
     */
    private fun checkPermissionCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            MaterialDialog.Builder(this).title("权限申请")
                .content("app需要使用相机权限，拍摄照片，是否同意？").positiveText("同意")
                .negativeText("不同意")
                .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                    RxPermissions(this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe { aBoolean ->
                            if (aBoolean) {
                                openCamera()
                            }
                        }
                    // The dialog closes straight after subscribing; the permission result arrives
                    // later through the subscription.
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * Shared between the camera path, the picker path and submitCertificateUrl, which unwraps it
     * with !!. It must therefore be set before an upload.
     */
    private var photoUri: Uri? = null
    private fun openCamera() {
        // The name carries a timestamp to the second, so shots taken in different seconds get
        // different files in the external cache.
        val cameraTempFile: File = File(
            externalCacheDir,
            "output_image" + DateTimeUtil.format(
                DateTimeUtil.getNowDateTime(),
                "yyyy-MM-ddHHmmss"
            ) + ".jpg"
        )
        // An IOException is only printed; the URI is still built and the camera launched.
        try {
            if (cameraTempFile.exists()) {
                cameraTempFile.delete()
            }
            cameraTempFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                getPackageName() + ".fileprovider",
                cameraTempFile
            )
        } else {
            Uri.fromFile(cameraTempFile)
        }
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        makePhotoLauncher.launch(cameraIntent)
    }

    /**
     * The camera writes into photoUri, so the result intent's data is not read, and an OK result
     * goes straight to upload.
     */
    private val makePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            if (photoUri != null) {
                submitCertificateUrl()
            }
        }
    }

    private fun showPhotoChoice() {
        val bundle = Bundle()
        bundle.putInt("maxChoiceNum", 1)
        // The picker is limited to a single photo.
        startActivityForResult(choicePhotoLauncher, ChoicePhotoActivity::class.java, bundle)
    }

    private val choicePhotoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
            // Only the first entry is used. A missing extra throws at the !!, and an empty list
            // throws at the index.
            val photoUris = result.data!!.getStringArrayListExtra("photoUris")!!
            photoUri = Uri.parse(photoUris[0])
            submitCertificateUrl()
        }
    }

    /**
     * Loads the image behind photoUri as bytes, wraps it as an image/jpg body, and sends it with
     * the token, file type and user id for the presenter to upload.
     */
    private fun submitCertificateUrl() {
        val bytes =
            MTHomeApplication().getBitmapFormUri(this, photoUri!!)!!.toByteArray()
        val fileBody: RequestBody = bytes.toRequestBody("image/jpg".toMediaType())
        val map = mapOf(
            "token" to TokenUtils.getToken(),
            "fileType" to "7",
            "mainId" to MTHomeApplication.user!!.userid
        )
        mPresenter!!.uploadImage(map, fileBody)
    }

    override fun uploadImageSuccess(response: String?) {
        // The server response is taken as the new certificate URL, so the rebuilt list shows the
        // uploaded status and the sheet offers a preview. A null response throws here.
        MTHomeApplication.user!!.certificateUrl = response!!
        toastShow("提交成功")
        getData()
    }

    /**
     * The preview screen receives a one-element list holding the stored certificate URL.
     */
    private fun certificatePreview(){
        val list: ArrayList<String> = ArrayList()
        list.add(MTHomeApplication.user!!.certificateUrl)
        val bundle = Bundle()
        bundle.putStringArrayList("picUrls", list)
        startActivity(PicPreviewActivity::class.java, bundle)
    }
}
