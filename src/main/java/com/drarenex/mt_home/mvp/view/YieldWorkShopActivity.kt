/*
 * Lists a fixed set of workshops and opens a per-workshop list screen when a row is tapped.
 * initView binds the included RecyclerView layout, routes the adapter's click callback to
 * itemClick and fills dataArray through getData. itemClick reads the same dataArray by position,
 * so the order of rows decides which workshop a tap sends.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration

class YieldWorkShopActivity:BaseActivity() {
    private lateinit var binding:  CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    /**
     * Typed as Any, so itemClick checks the element's type before it reads any fields.
     */
    private val dataArray:ArrayList<Any> = ArrayList()

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as CommandActivityListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("车间产量查询").setLeftClickListener { finish() }
        // The adapter receives dataArray itself, so the in-place changes made in getData appear
        // after notifyDataSetChanged.
        adapter = SettingAdapter(this, dataArray)
        adapter.setOnAdapterListener(object :
            SettingAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        getData()
    }

    private fun getData() {
        // Clearing first makes a repeated call rebuild the rows instead of adding duplicates.
        dataArray.clear()
        // Every row here has showNext set to true, so each one leads to the next screen when
        // tapped.
        dataArray.add(SetItemBean("螺母车间", "", true))
        dataArray.add(SetItemBean("螺栓车间", "", true))
        dataArray.add(SetItemBean("外螺纹车间", "", true))
        dataArray.add(SetItemBean("内螺纹车间", "", true))
        dataArray.add(SetItemBean("热处理", "", true))
        dataArray.add(SetItemBean("电镀车间", "", true))
        dataArray.add(SetItemBean("包装车间", "", true))
        adapter.notifyDataSetChanged()
    }

    private fun itemClick(position:Int)
    {
        // A row that is not a SetItemBean, or whose showNext is false, is ignored on tap.
        when(val item = dataArray[position])
        {
            is SetItemBean -> {
                if(item.showNext) {
                    val bundle = Bundle()
                    // The next screen is started with the row title stored under the key workshop.
                    bundle.putString("workshop", item.title)
                    startActivity(YieldWorkShopListActivity::class.java, bundle)
                }
            }
        }
    }
}
