/*
 * Shows a satisfaction survey either read-only for an existing record, when the "orderId" extra is
 * set, or as an editable form for the year given in the "year" extra. initView asks the presenter
 * for data, and the success callbacks refill dataArray, the list the adapter was built with, and
 * then notify it. Tapping a row stores its index in listPosition and requests the score list, and
 * the resulting bottom sheet writes the chosen score back to that row. Scores of 1 or 2 lead to a
 * remark prompt. The submit action asks for confirmation, checks that every row is scored, sends
 * the record, and finishes with RESULT_OK on success.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.QuestionnaireRecordListAdapter
import com.drarenex.mt_home.databinding.ActivityQuestionnaireRecordBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IQuestionnaireRecordContract
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordSub
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordSubVM
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordVM
import com.drarenex.mt_home.mvp.model.QuestionnaireScore
import com.drarenex.mt_home.mvp.model.QuestionnaireTopic
import com.drarenex.mt_home.mvp.presenter.QuestionnaireRecordPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class QuestionnaireRecordActivity :
    BaseMVPActivity<IQuestionnaireRecordContract.View, QuestionnaireRecordPresenter>(),
    IQuestionnaireRecordContract.View {
    private lateinit var binding: ActivityQuestionnaireRecordBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: QuestionnaireRecordListAdapter
    /**
     * Index of the row being scored; set in itemClick before the score list is requested, then
     * read by the bottom sheet callback and inputRemark.
     */
    private var listPosition: Int = 0
    /**
     * The adapter is built with this list, so both success callbacks clear and refill it in place
     * before calling notifyDataSetChanged.
     */
    private var dataArray = ArrayList<QuestionnaireRecordSub>()
    /**
     * A non-empty value puts the screen in read-only mode, and itemClick ignores taps.
     */
    private var orderId: String? = ""
    /**
     * Used for the subtitle and parsed to Int on submit; in read-only mode it is replaced by the
     * loaded record's year.
     */
    private var year: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityQuestionnaireRecordBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): QuestionnaireRecordPresenter {
        return QuestionnaireRecordPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityQuestionnaireRecordBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("满意度调查").setLeftClickListener { finish() }
        adapter = QuestionnaireRecordListAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : QuestionnaireRecordListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        orderId = intent.getStringExtra("orderId")
        year = intent.getStringExtra("year")

        // Each branch runs on its own condition, so if both extras are present both requests are
        // sent.
        if (orderId.isNullOrEmpty() == false) {
            val params = mapOf(
                "token" to TokenUtils.getToken(),
                "id" to orderId!!
            )
            mPresenter!!.getRecordById(params)
        }

        if (year.isNullOrEmpty() == false) {
            binding.topbar.setSubTitle(year + "年")
            val params = mapOf(
                "token" to TokenUtils.getToken(),
                "year" to year!!
            )
            mPresenter!!.getQuestionnaireTopicByYear(params)
        }
    }

    override fun getRecordByIdSuccess(response: QuestionnaireRecord?) {
        binding.topbar.setSubTitle(response!!.year.toString() + "年")
        binding.txtOpinion.setText(response.opinion)
        binding.txtOpinion.isEnabled = false

        year = response.year.toString()

        dataArray.clear()
        var index = 0
        // Titles get a 1-based prefix, so the third item "x" becomes "3、x"; the response items
        // themselves are modified and then added.
        for (item in response.subList) {
            index++
            item.title = index.toString() + "、" + item.title
            dataArray.add(item)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getQuestionnaireTopicByYearSuccess(response: List<QuestionnaireTopic>?) {
        // Only the editable form lets the opinion text be changed; getRecordByIdSuccess disables
        // it.
        binding.txtOpinion.isEnabled = true

        dataArray.clear()
        var index = 0
        for (item in response!!) {
            index++
            val subItem = QuestionnaireRecordSub()
            subItem.topicId = item.id
            subItem.title = index.toString() + "、" + item.title
            // A score of 0 marks an unanswered topic, which doSubmit rejects.
            subItem.score = 0
            dataArray.add(subItem)
        }
        adapter.notifyDataSetChanged()

        // Clearing the actions first keeps repeated loads from stacking several submit buttons.
        binding.topbar.removeAllActions()
        binding.topbar.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })
    }

    override fun getQuestionnaireScoreListSuccess(response: List<QuestionnaireScore>?) {
        val items = BottomSheet.BottomListSheetBuilder(this)
        // Sheet rows follow the response order, so position indexes response directly. The remark
        // row is added after them and is caught by its tag before any indexing.
        items.setTitle("选择评分").setOnSheetItemClickListener { dialog, itemView, position, tag ->
            dialog.dismiss()
            if (tag == "输入不满意项说明") {
                inputRemark()
                return@setOnSheetItemClickListener
            }
            dataArray[listPosition].score = response!![position].score
            // A score above 2 clears the remark. A score of 1 or 2 keeps it and then opens the
            // remark input, so choosing 2 prompts for text while choosing 3 just closes.
            if (response[position].score > 2) {
                dataArray[listPosition].remark = ""
            }
            adapter.notifyDataSetChanged()
            if (response[position].score != 1 && response[position].score != 2) {
                return@setOnSheetItemClickListener
            }
            inputRemark()
        }
        for (item in response!!) {
            items.addItem(item.title)
        }
        // The remark option is offered only when the row's current score is 1 or 2.
        if (dataArray[listPosition].score == 1 || dataArray[listPosition].score == 2) {
            items.addItem("输入不满意项说明")
        }
        items.build().show()
    }

    override fun saveRecordSuccess(response: String?) {
        toastShow(response!!)
        // RESULT_OK tells the caller that a record was saved.
        setResult(RESULT_OK)
        finish()
    }

    private fun inputRemark() {
        // The input is prefilled with the row's current remark and accepts empty text; confirming
        // overwrites the remark of the row at listPosition.
        MaterialDialog.Builder(this).title("提示").content("请输入不满意项说明").inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入不满意项说明", dataArray[listPosition].remark, true) { dialog, input ->
                dataArray[listPosition].remark = input.toString()
                adapter.notifyDataSetChanged()
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }

    private fun itemClick(position: Int) {
        // An existing record is shown read-only
        if (orderId.isNullOrEmpty() == false) {
            return
        }
        // The position must be stored before the request because the score sheet is built later in
        // the asynchronous callback.
        listPosition = position
        val params = mapOf(
            "token" to TokenUtils.getToken()
        )
        // The reply arrives in getQuestionnaireScoreListSuccess, which opens the score sheet.
        mPresenter!!.getQuestionnaireScoreList(params)
    }

    private fun submitDialog() {
        MaterialDialog.Builder(this).title("提示").content("确定要提交吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which -> doSubmit() }
            .show()
    }

    private fun doSubmit() {
        val vm = QuestionnaireRecordVM()
        vm.token = TokenUtils.getToken()
        vm.year = year!!.toInt()
        vm.opinion = binding.txtOpinion.text.toString()
        for (item in dataArray) {
            // The check stops at the first unscored item and sends nothing; the partly filled vm
            // is discarded.
            if (item.score == 0) {
                toastShow("请对 " + item.title + " 选择评分")
                return
            }
            val subItem = QuestionnaireRecordSubVM()
            subItem.topicId = item.topicId
            subItem.score = item.score
            subItem.remark = item.remark
            vm.subList.add(subItem)
        }
        // On success, saveRecordSuccess shows the returned message and closes the screen.
        mPresenter!!.saveRecord(vm)
    }
}
