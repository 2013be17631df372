/*
 * Shows the settings screen as a list of tappable rows and a logout button, and shows the app
 * version at the bottom. Each time the screen resumes, getData rebuilds the row list and refreshes
 * the adapter, so the push notification row shows the current system setting. The adapter's click
 * callback hands back a list position, and itemClick picks the action by the row title. The titles
 * in getData and in itemClick must match exactly. Logout and cache clearing each ask for
 * confirmation in a dialog before they act.
 */
package com.drarenex.mt_home.mvp.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import cn.jpush.android.api.JPushInterface

import com.bridalor.kisstools.utils.SystemUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivitySettingBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.utils.ActivityStack
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xutil.file.FileUtils

/**
 * 设置界面
 */
class SettingActivity :
    BaseActivity() {

    /**
     * The base class inflates this binding and exposes it as mBinding, which initView casts back
     * to ActivitySettingBinding, so the two types must agree.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    private lateinit var binding: ActivitySettingBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Holds a mix of empty strings, which act as gaps between row groups, and SetItemBean rows.
     * getData fills it and itemClick reads it by adapter position.
     */
    private var dataArray: ArrayList<Any> = ArrayList()
    private lateinit var adapter: SettingAdapter

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as ActivitySettingBinding
        // The recycler view sits in an included stateful layout, so its binding is bound from the
        // root view and not taken from the activity binding's fields.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("设置").setLeftClickListener { finish() }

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
        binding.btnLogout.setOnClickListener {
            MaterialDialog.Builder(this@SettingActivity)
                .title("提示")
                .content("确定要注销登录吗？注销后，将清空当前账号在本地所有缓存数据，所有相关联的功能将无法使用！")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive { dialog, which ->
                    doLogout()
                }
                .show()
        }
        // Builds a label such as "V1.2.3 (Build 45)" from the system version name and code.
        binding.tvVersion.text =
            "V" + SystemUtil.GetSystemVersionName() + " (Build " + SystemUtil.GetSystemVersionCode() + ")"
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt here, not in initView, so the push notification status is read again
        // after the user comes back from the system notification settings.
        getData()
    }

    private fun getData() {
        // The list is cleared before refilling, so repeated resumes do not pile up duplicate rows.
        dataArray.clear()
        // Empty strings mark group gaps. Of the 13 entries, positions 0, 3, 7 and 9 are gaps and
        // the rest are SetItemBean rows.
        dataArray.add("")
        dataArray.add(SetItemBean("重置安全密码", "", true))
        dataArray.add(SetItemBean("修改安全密码", "", true))
        dataArray.add("")
        dataArray.add(SetItemBean("检查更新", "", true))
        dataArray.add(SetItemBean("联系开发者", "微信:wx_developer01", true))
        dataArray.add(SetItemBean("下载二维码", "", true))
        dataArray.add("")
        dataArray.add(SetItemBean("清除缓存", "", true))
        dataArray.add("")
        dataArray.add(SetItemBean("隐私政策", "", true))
        // The subtitle reads "开启" only when the push library reports exactly 1; any other value
        // shows "关闭".
        dataArray.add(
            SetItemBean(
                "推送通知",
                if (JPushInterface.isNotificationEnabled(this) == 1) {
                    "开启"
                } else {
                    "关闭"
                }, true
            )
        )
        dataArray.add(SetItemBean("app备案号", "浙ICP备12019589号-4A", true))
        // The list was changed in place, so the adapter must be told that its whole data set
        // changed.
        adapter.notifyDataSetChanged()
    }

    private fun itemClick(position: Int) {
        // Gap strings are not SetItemBean, so a tap on them does nothing.
        when (val data = dataArray[position]) {
            is SetItemBean -> {
                if (data.showNext) {
                    // The action is chosen by matching the title text. Renaming a title in getData
                    // without changing it here leaves that row with no action.
                    when (data.title) {
                        "重置安全密码" -> {
                            startActivity(ReSetPasswordActivity::class.java)
                        }
                        "修改安全密码" -> {
                            startActivity(SetPasswordActivity::class.java)
                        }
                        "清除缓存" -> {
                            clearCache()
                        }
                        "检查更新" -> {
                            MTHomeApplication().checkUpdate(this, true)
                        }
                        "联系开发者" -> {
                            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                                ClipData.newPlainText(
                                    "url",
                                    "wx_developer01"
                                )
                            )
                            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                        }
                        "下载二维码" -> {
                            startActivity(DownLoadActivity::class.java)
                        }
                        "推送通知" -> {
                            JPushInterface.goToAppNotificationSettings(this)
                        }
                        "隐私政策" -> {
                            val content_url = Uri.parse("https://www.company.example/agreement_android.html")
                            val intent = Intent(Intent.ACTION_VIEW, content_url)
                            startActivity(intent)
                        }
                        "app备案号" -> {
                            val content_url = Uri.parse("https://beian.miit.gov.cn/")
                            val intent = Intent(Intent.ACTION_VIEW, content_url)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    private fun doLogout() {
        // Login state is cleared first, before the screens are closed and the login screen is
        // started.
        TokenUtils.handleLogoutSuccess()
        //关闭当前界面
        ActivityStack.getInstance()!!.popCurrentActivity()
        //关闭上面的主界面
        ActivityStack.getInstance()!!.popCurrentActivity()
        //跳转到登录界面
        startActivity(LoginActivity::class.java)
    }

    /**
     * Cache files are deleted only after the user confirms.
     */
    private fun clearCache() {
        MaterialDialog.Builder(this@SettingActivity)
            .title("提示")
            .content("确定要清空缓存数据吗？")
            .positiveText("确定")
            .negativeText("取消")
            .onPositive { dialog, which ->
                if (FileUtils.deleteAllInDir(FileUtils.getDiskCacheDir(""))) {
                    // The toast appears only when deleteAllInDir reports success. A failed delete
                    // ends with no message.
                    toastShow("缓存数据已清空")
                }
            }
            .show()
    }
}
