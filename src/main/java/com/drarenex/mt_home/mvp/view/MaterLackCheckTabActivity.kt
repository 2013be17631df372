/*
 * Hosts four list tabs, one for each status typeId from "0" to "3", in a pager linked to a
 * TabSegment. initView sets up the title bar, builds the tabs and pages in matching order and
 * attaches the adapter. If the activity was started with a non-empty orderId extra, it then opens
 * that order's manager screen on top.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityMaterLackCheckTabBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.model.ItemTypeBean
import com.drarenex.mt_home.utils.MTHomeApplication
import com.xuexiang.xui.adapter.FragmentAdapter
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.tabbar.TabSegment

/**
 * 缺料登记表tab页
 */
class MaterLackCheckTabActivity : BaseActivity() {
    // --------------- variable --------------
    private var tabsList : ArrayList<ItemTypeBean> = arrayListOf()
    private lateinit var binding: ActivityMaterLackCheckTabBinding
    private var orderId :String?=""

    // --------------- override& callback fun --------------
    override fun getViewBinding(): ViewBinding {
        return ActivityMaterLackCheckTabBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as ActivityMaterLackCheckTabBinding
        binding.topbar.setTitle("缺料登记表").setLeftClickListener{ finish()}
        // The "登记" action, which opens the registration screen, is added only when the current
        // user's materalsLackUserType is 0; the !! throws if no user is set.
        if (MTHomeApplication.user!!.materalsLackUserType == 0){
            binding.topbar.addAction(object : TitleBar.TextAction("登记"){
                override fun performAction(view: View) {
                    startActivity(MaterLackRegActivity::class.java)
                }
            })
        }
        // Clearing first keeps the list at exactly four entries if initView runs again.
        tabsList.clear()
        tabsList.add(ItemTypeBean("0","待确认"))
        tabsList.add(ItemTypeBean("1","已完成"))
        tabsList.add(ItemTypeBean("2","已取消"))
        tabsList.add(ItemTypeBean("3","我的"))
        val adapter = FragmentAdapter<MaterLackCheckListFragment>(supportFragmentManager)
        // Each tab and its fragment are added in the same loop, so tab i always matches page i,
        // and each fragment gets its typeId to use as its "closed" filter.
        for (item in tabsList){
            binding.tabs.addTab(TabSegment.Tab(item.typeName))
            adapter.addFragment(MaterLackCheckListFragment.newInstance(item.typeId), item.typeName)
        }
        binding.pager.adapter = adapter
        binding.pager.setCurrentItem(0, false)
        binding.tabs.setupWithViewPager(binding.pager, false)
        binding.tabs.mode = TabSegment.MODE_FIXED
        // 带有订单号时直接打开对应的管理页
        orderId = intent.getStringExtra("orderId")
        // A null extra and an empty extra both mean that no order is given; a value such as "15"
        // opens the manager screen with orderId "15".
        if (!(orderId==null || orderId?.isEmpty() == true)){
            val bundle = Bundle()
            bundle.putString("orderId",orderId)
            startActivity(MaterLackCheckManagerActivity::class.java,bundle)
            orderId = ""
        }
    }
    // --------------- end --------------

}
