/*
 * Loads one notice by the id in the "noticeId" extra, then fills the title, content, date,
 * attachment action and link button in the presenter's getNoticeByIdSuccess callback. Attachments
 * are copied into fileArray, and the attachment bottom sheet indexes that list by the tapped row's
 * position. The url field, also set by the callback, is read by btnAction's click handler and
 * forwarded to RouterUtils. Leaving through the top-left button sets RESULT_OK so the list screen
 * reloads.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ActivityNoticeInfoBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.INoticeInfoContract
import com.drarenex.mt_home.mvp.model.NoticeBean
import com.drarenex.mt_home.mvp.model.NoticeFileBean
import com.drarenex.mt_home.mvp.presenter.NoticeInfoPresenter
import com.drarenex.mt_home.utils.RouterUtils
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

/**
 * 通知公告详情
 */
class NoticeInfoActivity : BaseMVPActivity<INoticeInfoContract.View, NoticeInfoPresenter>(),
    INoticeInfoContract.View {

    private lateinit var binding: ActivityNoticeInfoBinding

    /**
     * Holds the attachments in the same order as the sheet's items, so a tapped row's position
     * maps straight to its file.
     */
    private val fileArray = arrayListOf<NoticeFileBean>()

    private var url = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityNoticeInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoticeInfoPresenter {
        return NoticeInfoPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityNoticeInfoBinding
        val activity = this
        binding.topbar.setTitle("通知公告").setLeftClickListener {
            //通知列表需要刷新
            activity.setResult(RESULT_OK)
            //左上角返回按钮
            activity.finish()
        }
        binding.btnAction.setOnClickListener {
            //准备参数
            val bundle = Bundle()
            bundle.putString("url", url)
            //跳转到路由页面
            val intent = Intent(activity, RouterUtils::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }

        // Set by NoticeActivity.itemClick as a string; the request map needs it to be present.
        val noticeId = intent.getStringExtra("noticeId")

        //参数
        val map: Map<String, String> = mapOf(
            "token" to TokenUtils.getToken(),
            "noticeId" to noticeId!!
        )

        mPresenter!!.getNoticeById(map)
    }

    override fun getNoticeByIdSuccess(response: NoticeBean?) {
        binding.lblTitle.text = response!!.title

        binding.lblContent.text = response.content

        // Shown to the minute, as year-month-day hour:minute.
        binding.lblDate.text = DateTimeUtil.format(response.createdate, "yyyy-MM-dd HH:mm")

        //文件
        fileArray.clear()
        if (response.fileUrls.isNotEmpty()) {
            fileArray.addAll(response.fileUrls)
            //需要显示查看附件按钮
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("查看附件") {
                override fun performAction(view: View) {
                    //附件列表
                    val builder = BottomSheet.BottomListSheetBuilder(this@NoticeInfoActivity)
                        .setTitle("查看附件")
                        .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                            dialog.dismiss()
                            //查看文件
                            val fileUrl = fileArray[position].fileUrl
                            // An attachment with an empty address gets a message instead of an
                            // intent with an empty Uri.
                            if (fileUrl.isEmpty()) {
                                toastShow("文件路径无效！")
                                return@setOnSheetItemClickListener
                            }

                            val uri = Uri.parse(fileUrl)
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                uri
                            )
                            // Opens the address in whatever app handles ACTION_VIEW for that Uri.
                            startActivity(intent)
                        }
                    fileArray.forEach {
                        builder.addItem(it.fileTitle)
                    }
                    builder.build().show()
                }
            })
        }
        url = response.url

        if (url.isNotEmpty() && url.startsWith("mthome://")) {
            if (url.startsWith("mthome://notice")) {
                //如果是公告页不显示
                binding.btnAction.visibility = View.GONE
            } else {
                //显示按钮
                binding.btnAction.visibility = View.VISIBLE
            }
        } else {
            binding.btnAction.visibility = View.GONE
        }
    }
}
