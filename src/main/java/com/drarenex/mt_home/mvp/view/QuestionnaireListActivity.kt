/*
 * Shows the user's questionnaire records in a pull-to-refresh list and lets them start a new
 * survey for a chosen year. The refresh gesture, the first load and a successful return from the
 * record screen all go through getOrderList. The presenter answers through getListSuccess,
 * getYearListSuccess or showError. The title bar action asks for the available years, shows them
 * in a bottom sheet, and opens the record screen for the picked year; tapping a list row opens it
 * for that record's id instead.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.QuestionnaireListAdapter
import com.drarenex.mt_home.databinding.CommandActivityRefreshListBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IQuestionnaireListContract
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord
import com.drarenex.mt_home.mvp.presenter.QuestionnaireListPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

class QuestionnaireListActivity : BaseMVPActivity<IQuestionnaireListContract.View, QuestionnaireListPresenter>(), IQuestionnaireListContract.View {

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK leaves the list as it is.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getOrderList()
        }
    }

    private lateinit var binding: CommandActivityRefreshListBinding
    /**
     * Bound to the same root as binding, so the refresh layout, recycler view and stateful layout
     * are found inside the activity's own layout.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding

    override fun getViewBinding(): ViewBinding {
        return CommandActivityRefreshListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): QuestionnaireListPresenter {
        return QuestionnaireListPresenter(this)
    }

    private lateinit var adapter: QuestionnaireListAdapter
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would not be seen by the adapter.
     */
    private var dataArray = arrayListOf<QuestionnaireRecord>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This cast only holds while getViewBinding returns this binding type.
        binding = mBinding as CommandActivityRefreshListBinding
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        binding.topbar.apply {
            setTitle("满意度调查")
            setLeftClickListener { finish() }.addAction(object : TitleBar.TextAction("参与调查") {
                override fun performAction(view: View) {
                    joinNaire()
                }
            })
        }

        includeBinding.refreshLayout.setOnRefreshListener { getOrderList() }

        adapter = QuestionnaireListAdapter(this, dataArray).apply {
            setOnAdapterListener(object : QuestionnaireListAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        getOrderList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Only stops the refresh spinner; the stateful layout keeps whatever it last showed.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getListSuccess(response: MutableList<QuestionnaireRecord>?) {
        dataArray.clear()
        // The response must be non-null here; an empty list is allowed and leads to the empty
        // state below.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * A null or empty year list only shows a toast and opens no sheet.
     */
    override fun getYearListSuccess(response: MutableList<Int>?) {
        if (response.isNullOrEmpty()) {
            toastShow("暂无满意度调查！")
        } else {
            val builder: BottomSheet.BottomListSheetBuilder = BottomSheet.BottomListSheetBuilder(this)
            // Sheet items are added in response order, so position indexes response directly:
            // tapping the second item passes the second year, as a string, under "year".
            builder.setTitle("选择调查年度").setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("year", response[position].toString())
                startActivityForResult(activityResultLauncher, QuestionnaireRecordActivity::class.java, bundle)
            }
            response.forEach {
                builder.addItem(it.toString() + "年")
            }
            builder.build().show()
        }
    }

    private fun itemClick(position: Int) {
        // The position comes from the adapter built on dataArray, so it indexes this list; the
        // record's id goes under "orderId" rather than "year".
        val naire = dataArray[position]
        val bundle = Bundle()
        bundle.putString("orderId", naire.id)
        startActivityForResult(activityResultLauncher, QuestionnaireRecordActivity::class.java, bundle)
    }


    /**
     * 去答题
     */
    private fun joinNaire() {
        // Each request sends only the current token; the presenter's answer arrives in
        // getYearListSuccess.
        val map = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getYearList(map)
    }

    private fun getOrderList() {
        val map = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getList(map)
    }
}
