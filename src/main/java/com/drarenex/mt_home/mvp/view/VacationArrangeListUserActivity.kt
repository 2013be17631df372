/*
 * Shows the current user's vacation arrangement records in a list and lets the user open, add or
 * delete them. initView sets up the title bar, adapter and recycler view, then getList asks the
 * presenter for the records. The presenter answers through getListByUserIdSuccess, which refills
 * dataArray and switches the stateful layout between its empty and content states. Adding a record
 * or tapping a row opens VacationArrangeUserActivity through activityResultLauncher, and a
 * RESULT_OK return reloads the list. Deletion runs from itemDelClick to a confirmation dialog,
 * then doDelete, the presenter and deleteByIdSuccess, with the position field carrying the chosen
 * row across these steps.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.VacationArrangeListUserAdapter
import com.drarenex.mt_home.databinding.ActivityVacationarrangeUserlistBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IVacationArrangeListUserContract
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO
import com.drarenex.mt_home.mvp.presenter.VacationArrangeListUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class VacationArrangeListUserActivity : BaseMVPActivity<IVacationArrangeListUserContract.View, VacationArrangeListUserPresenter>(), IVacationArrangeListUserContract.View {
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var binding: ActivityVacationarrangeUserlistBinding
    /**
     * Row chosen for deletion: itemDelClick sets it, and doDelete and deleteByIdSuccess read it
     * later. If another row were chosen before the reply arrived, that later row would be the one
     * removed from the list.
     */
    private var position = 0
    private val dataArray: ArrayList<VacationArrangeMainDTO> = ArrayList()
    private lateinit var adapter: VacationArrangeListUserAdapter
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. A screen that returns RESULT_OK triggers a fresh fetch; any other
     * result code leaves the list untouched.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                getList()
            }
        }

    override fun getViewBinding(): ViewBinding {
        return ActivityVacationarrangeUserlistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VacationArrangeListUserPresenter {
        return VacationArrangeListUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityVacationarrangeUserlistBinding
        // The stateful recycler layout is bound from the activity's own root view, so recyclerView
        // and layoutStateful come from the layout included there.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("休假安排")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("新增") {
                override fun performAction(view: View) {

                    // No bundle is passed here, so the opened screen receives no orderId, unlike
                    // the row-tap path in itemClick.
                    startActivityForResult(activityResultLauncher, VacationArrangeUserActivity::class.java)
                }
            })
        adapter = VacationArrangeListUserAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : VacationArrangeListUserAdapter.OnAdapterListener {
            override fun onDelItemClick(position: Int) {
                itemDelClick(position)
            }

            override fun onItemClick(position: Int) {
                itemClick(position)
            }


        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        // First load; the list stays empty until the presenter's reply reaches
        // getListByUserIdSuccess.
        getList()
    }

    /**
     * Replaces the rows rather than appending to them, so repeated reloads after returning from
     * the detail screen never duplicate rows.
     */
    override fun getListByUserIdSuccess(response: MutableList<VacationArrangeMainDTO>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun deleteByIdSuccess(response: String?) {
        toastShow(response!!)
        adapter.notifyItemRemoved(position)
        dataArray.removeAt(position)
        adapter.notifyDataSetChanged()
    }

    private fun itemDelClick(position: Int) {
        val item = dataArray[position]
        // Rows with a non-empty managerResult are ignored: no dialog is shown and nothing is
        // deleted.
        if (item.managerResult.isNotEmpty()) {
            return
        }
        this.position = position
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要删除这条记录吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> doDelete() }
            .show()
    }

    private fun itemClick(position: Int) {
        val dto = dataArray[position]
        val bundle = Bundle()
        // The record id is sent as a string under the key orderId.
        bundle.putString("orderId", dto.id.toString())
        startActivityForResult(activityResultLauncher, VacationArrangeUserActivity::class.java, bundle)
    }

    /**
     * Reads the row through the saved position field rather than a parameter, so it relies on
     * itemDelClick having run first. The request carries the token and that row's id.
     */
    private fun doDelete() {
        val dto = dataArray[position]
        val map = mapOf("token" to TokenUtils.getToken(), "id" to dto.id.toString())
        mPresenter!!.deleteById(map)
    }

    /**
     * The user is identified only by the token; no user id is sent.
     */
    private fun getList() {
        val map = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getListByUserId(map)
    }
}
