/*
 * Lets the user tick several entries in a list loaded by the presenter and returns the ticked ones
 * to the screen that started it. initView sets up the title bar and RecyclerView, then asks the
 * presenter for the list with the stored token. The presenter answers through getOpinionGmList,
 * which refills dataArray. The adapter holds that same list, so a tap flips bSel on the shared
 * objects and a notify redraws them. The submit action then reads those flags.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.OpinionGmSelectAdapter
import com.drarenex.mt_home.databinding.ActivityOpinionGMSelectBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IOpinionGMSelectContract
import com.drarenex.mt_home.mvp.model.OpinionGMInfoBean
import com.drarenex.mt_home.mvp.presenter.OpinionGMSelectPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class OpinionGMSelectActivity : BaseMVPActivity<IOpinionGMSelectContract.View, OpinionGMSelectPresenter>(),
    IOpinionGMSelectContract.View {

    private lateinit var binding : ActivityOpinionGMSelectBinding
    private lateinit var includeBinding : LayoutRecyclerviewStatefulBinding

    private var dataArray = ArrayList<OpinionGMInfoBean>()

    private lateinit var adapter : OpinionGmSelectAdapter

    override fun getViewBinding(): ViewBinding {
        return ActivityOpinionGMSelectBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): OpinionGMSelectPresenter {
        return OpinionGMSelectPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast only holds because getViewBinding inflates an ActivityOpinionGMSelectBinding,
        // so changing one means changing the other.
        binding = mBinding as ActivityOpinionGMSelectBinding
        // The stateful list layout is bound from the root view, which gives access to its
        // recyclerView and layoutStateful.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("选择领导")
            .setLeftClickListener{
                finish()
            }.addAction(object : TitleBar.TextAction("提交"){
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        // The adapter keeps a reference to dataArray itself, so the clear/addAll and bSel changes
        // below reach it without handing over a new list; reassigning dataArray would break that
        // link.
        adapter = OpinionGmSelectAdapter(this,dataArray)
        adapter.setOnAdapterListener(object :OpinionGmSelectAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        val divider = RecyclerViewDividerItemDecoration(this)
        includeBinding.recyclerView.addItemDecoration(divider)
        includeBinding.recyclerView.adapter = adapter

        val map = mapOf(
            "token" to TokenUtils.getToken()
        )
        // The list is requested once, when the view is built, with only the token as a parameter.
        mPresenter!!.getOpinionGmList(map)

    }

    // Joins the selected leaders' ids and names with commas and returns them to the caller
    private fun submitDialog(){
        var ids = ""
        var names = ""
        dataArray.forEach{
            if(it.bSel){
                // The first ticked entry starts the strings and later ones are prefixed with a
                // comma; for ticked ids 3 and 7 this gives ids "3,7", with no leading or trailing
                // comma.
                if(ids.isEmpty()){
                    ids = it.gmId
                    names = it.name
                }else{
                    ids += "," + it.gmId
                    names += "," + it.name
                }
            }
        }
        // Empty ids means nothing is ticked, so the screen stays open with a toast and no result
        // is set.
        if(ids.isEmpty()){
            toastShow("请选择提交领导")
            return
        }
        val bundle = Bundle()
        bundle.putString("ids",ids)
        bundle.putString("names",names)
        val intent = Intent()
        intent.putExtras(bundle)
        // The caller gets both comma-joined strings as the "ids" and "names" extras of a RESULT_OK
        // intent, in list order.
        setResult(RESULT_OK,intent)
        finish()
    }
    private fun itemClick(position: Int){
        val item = dataArray[position]
        // A second tap on the same row unticks it, because this toggles rather than sets.
        item.bSel = !item.bSel
        adapter.notifyDataSetChanged()
    }

    override fun getOpinionGmList(response: List<OpinionGMInfoBean>?) {
        dataArray.clear()
        // The whole list is replaced, so each row starts with whatever bSel the incoming beans
        // carry, and earlier ticks are dropped.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        // The empty state or the content is chosen after each load, based on the refilled list.
        if(dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
        }else{
            includeBinding.layoutStateful.showContent()
        }
    }
}
