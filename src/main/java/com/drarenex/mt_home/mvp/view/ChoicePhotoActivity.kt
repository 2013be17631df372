/*
 * Shows the device's images in a three-column grid and returns the picked image URIs to the
 * caller. initView reads maxChoiceNum from the intent and builds the adapter over the shared
 * dataArray. After a short delay it either asks for media permission or loads images at once; the
 * permission result arrives through permissionLauncher, which calls loadImages again. Taps reach
 * itemClick, which returns a single image at once when maxChoiceNum is 1 and otherwise toggles
 * bChoice while keeping tempSelectNum in step, leaving submit to return the selection. Both paths
 * finish with RESULT_OK and a "photoUris" string list.
 */
package com.drarenex.mt_home.mvp.view

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DeviceUtil
import com.drarenex.mt_home.adapter.ChoicePhotoAdapter
import com.drarenex.mt_home.databinding.ActivityChoicePhotoBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.model.ChoicePhotoBean
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import kotlin.concurrent.thread

class ChoicePhotoActivity: BaseActivity() {
    private lateinit var binding: ActivityChoicePhotoBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: ChoicePhotoAdapter

    // 选择的相册图片的最大数
    private var maxChoiceNum = 0
    // 数据列表
    private var dataArray = arrayListOf<ChoicePhotoBean>()

    // 当前已经选择的照片数
    private var tempSelectNum = 0

    override fun getViewBinding(): ViewBinding {
        return ActivityChoicePhotoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast assumes mBinding holds an ActivityChoicePhotoBinding, the type that
        // getViewBinding inflates.
        binding = mBinding as ActivityChoicePhotoBinding
        // The stateful list layout is bound from the activity root, so its views, including
        // recyclerView, must sit inside this activity's layout.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("选择照片")
            .setLeftClickListener { finish() }

        // The banner button reopens the permission dialog whether it reads "请求" (nothing granted)
        // or "管理" (partial access).
        binding.btnSet.setOnClickListener {
            requestPermissions()
        }

        // The adapter keeps this same list instance, so loadImages fills it in place rather than
        // assigning a new list.
        adapter = ChoicePhotoAdapter(this, dataArray)
        adapter.setOnAdapterListener(object: ChoicePhotoAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = GridLayoutManager(this,3)
        includeBinding.recyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        // Gives a 1 dp gap between cells, which the decoration converts to pixels.
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(1))
        includeBinding.recyclerView.adapter = adapter

        // Defaults to 0 when the extra is absent; with 0, any tap on an unselected item takes the
        // limit branch in itemClick, because checkChoiceNum 1 is greater than 0.
        maxChoiceNum = this.intent.getIntExtra("maxChoiceNum", 0)
        binding.lblTips.text = "注：还可以选择${maxChoiceNum-tempSelectNum}张照片"

        // The confirm action only appears in multi-select mode, since single-select returns on the
        // first tap.
        if(maxChoiceNum > 1) {
            binding.topbar.addAction(object : TitleBar.TextAction("确定") {
                override fun performAction(view: View) {
                    submit()
                }
            })
        }

        // The check runs 500 ms later on the main looper, after initView has returned.
        Handler(Looper.getMainLooper()).postDelayed( {
            if(!checkPermission()) {
                requestPermissions()
            } else {
                loadImages()
            }
        }, 500)
    }

    // 权限请求
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()) {
        // checkPermission refreshes the banner; images are only loaded when access was granted,
        // so a refusal leaves the grid empty.
        if (checkPermission()) {
            loadImages()
        }
    }

    // 请求权限对话框
    private fun requestPermissions() {
        MaterialDialog.Builder(this)
            .title("权限申请")
            .content("app需要读写设备上的照片及文件权限，展示相册以供选择，是否同意？")
            .positiveText("同意")
            .negativeText("不同意")
            .onPositive { dialog, _ ->
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // API 34 and above also asks for READ_MEDIA_VISUAL_USER_SELECTED so the user
                    // can grant access to only some photos.
                    permissionLauncher.launch(arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO,
                        android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ))
                } else if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Only API 33 exactly takes this branch, since 34 and above was handled just
                    // before.
                    permissionLauncher.launch(arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    ))
                } else {
                    // Below API 33 the single legacy storage permission covers reading images.
                    permissionLauncher.launch(arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ))
                }
                // The dialog is dismissed after launching the request; the answer is handled in
                // permissionLauncher.
                dialog.dismiss()
            }
            .show()
    }

    // 判断权限申请的情况
    private fun checkPermission(): Boolean {
        // The order matters: partial access on API 34+ is tested first because it keeps the banner
        // visible, while a full grant on API 33+ falls through to the READ_MEDIA branch below.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_MEDIA_IMAGES
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Partial access still returns true, so images load, but the MediaStore query then
            // only sees the items the user picked.
            binding.lblPermission.text = "你已授权访问部分相册的照片和视频"
            binding.btnSet.text = "管理"
            binding.layoutPermission.visibility = View.VISIBLE

            return true
        } else if(android.os.Build.VERSION.SDK_INT >=  android.os.Build.VERSION_CODES.TIRAMISU &&
            (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this, android.Manifest.permission.READ_MEDIA_VIDEO
                    ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // Full media access on API 33 and above hides the banner.
            binding.layoutPermission.visibility = View.GONE

            return true
        } else if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This fallback is tried on every API level once the branches above fail.
            binding.layoutPermission.visibility = View.GONE

            return true
        } else {
            // With no access the banner switches to the request prompt, and false tells the caller
            // to ask for permission.
            binding.lblPermission.text = "你还未授权访问相册的照片和视频"
            binding.btnSet.text = "请求"
            binding.layoutPermission.visibility = View.VISIBLE

            return false
        }
    }

    // 加载图片数据
    @SuppressLint("NotifyDataSetChanged", "Range")
    private fun loadImages() {
        // The query runs off the main thread into a local list; dataArray, which the adapter
        // holds, is replaced and the adapter notified on the UI thread.
        thread {
            // Rows are collected into a local list so dataArray is never touched from the worker
            // thread.
            val loaded = arrayListOf<ChoicePhotoBean>()

            // A null projection returns every column; ordering by date_added descending puts the
            // newest images first.
            val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                "date_added desc"
            )

            // When the query returns null, loaded stays empty and the grid is cleared on the UI
            // thread.
            cursor?.apply {
                while (moveToNext()) {
                    val imageId = getLong(getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    // The content URI is the collection URI with the row ID appended; ID 42 gives
                    // EXTERNAL_CONTENT_URI/42.
                    val imageUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)

                    loaded.add(ChoicePhotoBean(imageUri))
                }

                // The cursor is closed only after every row has been read.
                close()
            }

            runOnUiThread {
                dataArray.clear()
                dataArray.addAll(loaded)
                // The count is reset along with the list, so the tip again shows the full
                // maxChoiceNum.
                tempSelectNum = 0
                binding.lblTips.text = "注：还可以选择${maxChoiceNum-tempSelectNum}张照片"
                adapter.notifyDataSetChanged()
            }
        }
    }

    // 选择图片
    @SuppressLint("NotifyDataSetChanged")
    private fun itemClick(position: Int) {
        // The position from the adapter callback indexes dataArray directly, so both must describe
        // the same list.
        var iBean = dataArray[position]
        // Single-select mode returns the tapped image as a one-element list and closes at once.
        if(maxChoiceNum == 1) {
            var intentUris = arrayListOf<String>(iBean.photoUri.toString())
            var bundle = Bundle()
            bundle.putStringArrayList("photoUris", intentUris)
            var intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            var bChoice = iBean.bChoice
            // Tapping a selected item deselects it and returns one slot to the remaining count.
            if(bChoice) {
                iBean.bChoice = false
                tempSelectNum --
                binding.lblTips.text = "注：还可以选择${maxChoiceNum-tempSelectNum}张照片"
                adapter.notifyDataSetChanged()
            } else {
                // 判断是否已经超过了选择的最大数量
                var checkChoiceNum = tempSelectNum + 1
                // With maxChoiceNum 3 and three already selected, checkChoiceNum is 4, so only the
                // toast appears and nothing changes.
                if(checkChoiceNum > maxChoiceNum) {
                    toastShow("最多可以选择${maxChoiceNum}张照片")
                } else {
                    iBean.bChoice = true
                    tempSelectNum ++
                    binding.lblTips.text = "注：还可以选择${maxChoiceNum-tempSelectNum}张照片"
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    // 确定选择的照片
    private fun submit() {
        // URIs are gathered in list order, which is newest first because of the query's sort.
        var intentUris = arrayListOf<String>()
        dataArray.let { list ->
            list.forEach {
                if(it.bChoice) {
                    intentUris.add(it.photoUri.toString())
                }
            }
        }

        // With nothing selected the activity stays open and only the toast is shown.
        if(intentUris.isEmpty()) {
            toastShow("没有选择照片")
        } else {
            var bundle = Bundle()
            bundle.putStringArrayList("photoUris", intentUris)
            var intent = Intent()
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    // recyclerview 分隔条类
    inner class SpacesItemDecoration(private val space: Int): RecyclerView.ItemDecoration(){
        /**
         * Every cell gets left and top spacing, and only the last column and last row also get
         * right and bottom, so the outer edges are padded while inner gaps are never doubled.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The dp value is converted to pixels each time offsets are requested.
            val spacePx = DeviceUtil.dp2px(space)
            val position = parent.getChildLayoutPosition(view)
            outRect.left = spacePx
            outRect.top = spacePx
            if(isLastColum(parent, position)) {
                outRect.right = spacePx
            } else {
                outRect.right = 0
            }
            if(isLastRaw(parent, position)) {
                outRect.bottom = spacePx
            } else {
                outRect.bottom = 0
            }
        }

        /**
         * The column is the position modulo the span; position 7 with span 3 is column 1. Non-grid
         * layouts give -1.
         */
        private fun getColum(parent: RecyclerView, position: Int): Int {
            val layoutManager = parent.layoutManager
            if(layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                return position % spanCount
            }
            return -1
        }

        /**
         * The row is the position divided by the span; position 7 with span 3 is row 2.
         */
        private fun getRaw(parent: RecyclerView, position: Int): Int {
            val layoutManager = parent.layoutManager
            if(layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                return position / spanCount
            }
            return -1
        }

        /**
         * With span 3, position 5 has column 2, which equals spanCount - 1, so it is in the last
         * column.
         */
        private fun isLastColum(parent: RecyclerView, position: Int): Boolean {
            val layoutManager = parent.layoutManager
            if(layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                val colum = getColum(parent, position)
                if(colum == (spanCount-1)) {
                    return true
                }
            }

            return false
        }

        /**
         * The row count is the ceiling of dataArray.size over the span: 10 items with span 3 give
         * 3 rows plus 1 for the remainder, so only row 3 (position 9) is last.
         */
        private fun isLastRaw(parent: RecyclerView, position: Int): Boolean {
            var isLastRaw = false
            val layoutManager = parent.layoutManager
            if(layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                var rowsCount = (dataArray.size / spanCount)
                if((dataArray.size % spanCount) > 0) {
                    rowsCount ++
                }
                val raw = getRaw(parent, position)
                // 行号从 0 开始，最后一行为 rowsCount - 1
                if(raw == rowsCount - 1) {
                    isLastRaw = true
                }
            }

            return isLastRaw
        }
    }
}
