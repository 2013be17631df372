/*
 * Shows one daily 5S check record and lets the user acknowledge it. initView wires the title bar,
 * the image preview and a check toggle, then asks the presenter for the record when an id was
 * passed in. The presenter answers through getDailyCheckInfoSuccess, which fills the labels and
 * the image. Submitting needs the toggle on and a confirmed dialog, then calls readDailyCheck. Its
 * callback, readDailyCheckSuccess, returns RESULT_OK and closes the screen.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ActivityDailyCheckInfoBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IDailyCheckInfoContract
import com.drarenex.mt_home.mvp.model.DailyCheckMainBean
import com.drarenex.mt_home.mvp.presenter.DailyCheckInfoPresenter
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class DailyCheckInfoActivity : BaseMVPActivity<IDailyCheckInfoContract.View, DailyCheckInfoPresenter>(), IDailyCheckInfoContract.View{

    private lateinit var binding: ActivityDailyCheckInfoBinding

    /**
     * Filled from the "orderId" intent extra in initView and sent as "id" both when loading the
     * record and when acknowledging it.
     */
    private var orderId: String? = ""
    /**
     * Acknowledgement toggle state; submitDialog stops with a toast while it is false.
     */
    private var bSel = false

    override fun getViewBinding(): ViewBinding {
        return ActivityDailyCheckInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DailyCheckInfoPresenter {
        return DailyCheckInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Narrows the base binding to this layout's type so its views can be reached directly.
        binding = mBinding as ActivityDailyCheckInfoBinding

        binding.topbar.setTitle("5S检查查看").setLeftClickListener { finish() }.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })
        binding.imgPic.setOnClickListener {
            val pics = ArrayList<String>()
            // The tag holds the same fileUrl that getDailyCheckInfoSuccess loads into this view,
            // so the preview opens that picture as a one-item "picUrls" list.
            pics.add(binding.imgPic.tag.toString())

            val bundle = Bundle()
            bundle.putStringArrayList("picUrls", pics)
            startActivity(PicPreviewActivity::class.java, bundle)
        }

        binding.layoutCheck.setOnClickListener {
            // Each tap flips the state and swaps the icon, e.g. false becomes true and shows
            // icon_c2.
            bSel = !bSel
            binding.imgSel.setImageResource(if (bSel) R.drawable.icon_c2 else R.drawable.icon_c1)
        }

        bSel = false

        orderId = intent.getStringExtra("orderId")

        // Only a non-empty id triggers the fetch; with a missing or empty extra the fields stay
        // blank.
        if (orderId != null && orderId!!.isNotEmpty()){
            val data: Map<String, String> = mapOf("token" to TokenUtils.getToken(), "id" to orderId!!)
            mPresenter!!.getDailyCheckInfo(data)
        }
    }

    override fun getDailyCheckInfoSuccess(response: DailyCheckMainBean?) {
        GlideImageLoaderForImagePicker().displayImage(
            this,
            Uri.parse(response!!.fileUrl),
            binding.imgPic
        )
        binding.lblArea.text = response.area
        binding.lblRemark.text = response.remark

        binding.lblClass.text = response.typeName

        binding.imgPic.tag = response.fileUrl
    }

    override fun readDailyCheckSuccess(response: String?) {
        // Tells the calling screen the record was acknowledged before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog(){
        if (!bSel) {
            toastShow("请选中已查收")
            return
        }
        // Only the positive button goes on to doSubmit; the negative one just closes the dialog.
        MaterialDialog.Builder(this).title("提示").content("确定要提交吗").negativeText("取消")
            .positiveText("确定").
            onPositive { _, _ ->
                doSubmit()
            }.show()
    }

    private fun doSubmit(){
        // Sends the same token and id pair used to load the record.
        val data: Map<String, String> = mapOf("token" to TokenUtils.getToken(), "id" to orderId!!)
        mPresenter!!.readDailyCheck(data)
    }
}
