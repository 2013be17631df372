/*
 * Lets the user pick responsible directors from a list fetched by the presenter and returns the
 * choice to the calling screen as an activity result. The "selModel" extra sets the mode. In
 * single mode a row tap returns that director under "director" at once. In multi mode each tap
 * toggles the row's bSel flag, and a title-bar confirm action returns every flagged entry under
 * "directors". dataArray is shared with the adapter, which also receives selModel, so toggles and
 * reloads appear after notifyDataSetChanged.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.DailyCheckDirectorSelectAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IDailyCheckDirectorSelectContract
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan
import com.drarenex.mt_home.mvp.presenter.DailyCheckDirectorSelectPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class DailyCheckDirectorSelectActivity :
    BaseMVPActivity<IDailyCheckDirectorSelectContract.View, DailyCheckDirectorSelectPresenter>(),
    IDailyCheckDirectorSelectContract.View {

    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: DailyCheckDirectorSelectAdapter

    /** true: multi-select with confirm action, false: pick a single director */
    private var selModel = false
    private var dataArray = ArrayList<DailyCheckDirectorMan>()

    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DailyCheckDirectorSelectPresenter {
        return DailyCheckDirectorSelectPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as CommandActivityListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("选择责任人")
            .setLeftClickListener { finish() }

        // The confirm action exists only in multi-select mode, because single mode finishes on the
        // first tap.
        selModel = intent.getBooleanExtra("selModel", false)
        if ( selModel ) {
            binding.topbar.addAction(object : TitleBar.TextAction("确定") {
                override fun performAction(view: View) {
                    val selArray = ArrayList<DailyCheckDirectorMan>()
                    // Only entries whose bSel is exactly 1 are collected. Pressing confirm with
                    // none selected shows a toast and leaves the screen open without setting a
                    // result.
                    for (tempMan in dataArray) {
                        if (tempMan.bSel == 1) {
                            selArray.add(tempMan)
                        }
                    }

                    if (selArray.isEmpty()) {
                        toastShow("请选择责任人")
                        return
                    }

                    val bundle = Bundle()
                    // The list goes back as Parcelables, so the caller reads it under the
                    // "directors" key from the result intent's extras.
                    bundle.putParcelableArrayList("directors", selArray)

                    val intent = Intent()
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

            })
        }

        adapter = DailyCheckDirectorSelectAdapter(this, dataArray, selModel)
        adapter.setOnAdapterListener(object : DailyCheckDirectorSelectAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position) }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        this.getData()
    }

    override fun getDirectorListSuccess(response: List<DailyCheckDirectorMan>?) {
        // An empty response leaves the current rows untouched instead of clearing them. A
        // non-empty one replaces them in place, keeping the adapter's list reference valid.
        if (response!!.isNotEmpty()) {
            dataArray.clear()
            dataArray.addAll(response)
            adapter.notifyDataSetChanged()
        }
    }

    private fun itemClick(position: Int) {
        if (selModel) {
            // A 0 becomes 1, and any other value, including 1, becomes 0. The whole list is then
            // redrawn, since only the flag changed and no row moved.
            if (dataArray.get(position).bSel == 0) {
                dataArray.get(position).bSel = 1
            } else {
                dataArray.get(position).bSel = 0
            }

            adapter.notifyDataSetChanged()
        } else {
            // Returns the tapped director as a single Parcelable under "director" and closes, so
            // the caller always gets exactly one entry in this mode.
            val bundle = Bundle()
            bundle.putParcelable("director", dataArray.get(position))

            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun getData() {
        // The request carries only the token and no filter fields, so the full director list comes
        // back.
        val map: MutableMap<String, String> = mutableMapOf()
        map["token"] = TokenUtils.getToken()

        mPresenter!!.getDirectorList(map)
    }
}
