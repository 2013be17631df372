/*
 * Shows an evaluation form that is loaded by document id and, when an order id is present,
 * pre-filled from an existing record. The user picks an evaluatee, then chooses a score and writes
 * a reason for each item before submitting. initView reads the intent extras and asks the
 * presenter for the form. getEvaluateDocByIdSuccess fills dataArray and, if there is an order id,
 * chains getRecordById, whose callback merges the saved choices into those same items. The adapter
 * shares dataArray, so each change is followed by notifyDataSetChanged, and the closed flag from
 * the form blocks evaluatee selection, item edits and submission.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.EvaluateRecordAdapter
import com.drarenex.mt_home.databinding.ActivityEvaluateRecordBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEvaluateRecordContract
import com.drarenex.mt_home.mvp.model.EvaluateDocItemDTO
import com.drarenex.mt_home.mvp.model.EvaluateDocMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordItemVM
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainVM
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.EvaluateRecordPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class EvaluateRecordActivity : BaseMVPActivity<IEvaluateRecordContract.View, EvaluateRecordPresenter>(), IEvaluateRecordContract.View {
    private lateinit var binding: ActivityEvaluateRecordBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: EvaluateRecordAdapter
    /**
     * The adapter is given this same list instance, so the list is changed in place with clear and
     * addAll rather than reassigned.
     */
    private var dataArray: ArrayList<EvaluateDocItemDTO> = ArrayList()

    private var docId: String? = ""
    private var orderId: String? = ""
    private var evaluatorId: String = ""
    /**
     * Stays false until the form response arrives, so clicks made before then are not blocked.
     */
    private var closed: Boolean = false

    override fun getViewBinding(): ViewBinding {
        return ActivityEvaluateRecordBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityEvaluateRecordBinding
        // Binds the included stateful list layout from the activity's root view, so its recycler
        // view is found within the same hierarchy.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setLeftClickListener { finish() }

        adapter = EvaluateRecordAdapter(this, dataArray)
        adapter.setOnAdapterListener(object : EvaluateRecordAdapter.OnAdapterListener {
            override fun onItemClick(index: Int) { itemClick(index) }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        binding.layoutEvaluator.setOnClickListener {
            if (closed) return@setOnClickListener
            val map = mapOf<String, String>("token" to TokenUtils.token, "docId" to docId!!)
            mPresenter!!.getEvaluatorList(map)
        }

        orderId = intent.getStringExtra("orderId")
        docId = intent.getStringExtra("docId")

        // If the "docId" extra is absent, docId is null and the !! here throws while the screen is
        // starting.
        val map = mapOf<String, String>("token" to TokenUtils.token, "id" to docId!!)
        mPresenter!!.getEvaluateDocById(map)
    }

    override fun createPresenter(): EvaluateRecordPresenter = EvaluateRecordPresenter(this)

    override fun getEvaluateDocByIdSuccess(response: EvaluateDocMainDTO?) {
        binding.topbar.setTitle(response!!.title)
        // Only the exact string "1" marks the form closed; any other value leaves it editable.
        closed = if (response.closed == "1") true else false
        binding.imgNext.visibility = if (closed) View.GONE else View.VISIBLE

        if (!closed) {
            // Existing actions are cleared first, so a repeated load never stacks a second submit
            // button.
            binding.topbar.removeAllActions()
            binding.topbar.addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        }

        dataArray.clear()
        dataArray.addAll(response.itemList)

        // Without an order id there is no saved record to merge, so the list is refreshed now.
        // Otherwise the refresh waits for getRecordByIdSuccess, so the items are shown only once
        // with their saved values.
        if (orderId != null && orderId!!.isNotEmpty()) {
            val map = mapOf<String, String>("token" to TokenUtils.token, "id" to orderId!!)
            mPresenter!!.getRecordById(map)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun getRecordByIdSuccess(response: EvaluateRecordMainDTO?) {
        evaluatorId = response!!.evaluator
        binding.lblEvaluator.text = response.evaluatorName
        binding.chkAnonymous.isChecked = response.anonymous == "1"

        // For each saved item, this finds the first form item whose scoreList contains an option
        // with the saved itemId and copies the saved id, selection, remark and score into it. The
        // labelled break ends the search at that first match. For example, a saved itemId that is
        // an option of the third form item fills only the third item.
        for (dto in response.itemList) {
            outFor@ for (dto2 in dataArray) {
                for (dto3 in dto2.scoreList) {
                    if (dto.itemId == dto3.id) {
                        dto2.id = dto.id
                        dto2.selItemId = dto.itemId
                        dto2.remark = dto.remark
                        dto2.score = dto.score.toString()
                        break@outFor
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun getEvaluatorListSuccess(response: List<UserBean>?) {
        BottomSheet.BottomListSheetBuilder(this).apply {
            // The index matches the position in response because the names are added in that same
            // order below.
            setTitle("选择受评人").setOnSheetItemClickListener { dialog, _, index, _ ->
                dialog.dismiss()
                val bean = response!![index]
                evaluatorId = bean.userid
                binding.lblEvaluator.text = bean.name
            }

            response!!.forEach { b -> addItem(b.name) }
            build().show()
        }
    }

    override fun saveEvaluateRecordSuccess(response: String?) {
        // The server message is shown, and RESULT_OK is returned to the launching activity before
        // this screen closes.
        toastShow(response!!)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        if (closed) {
            toastShow("该表单已经关闭，不允许提交")
            return
        }

        if (evaluatorId.isEmpty()) {
            toastShow("请选择受评人")
            return
        }

        // Items are checked in order, and the check stops at the first one that lacks a score, or
        // has a score but no reason, so only one toast is shown.
        for (dto in dataArray) {
            if (dto.selItemId.isEmpty()) {
                toastShow("请选择" + dto.title + "的评分")
                return
            } else {
                if (dto.remark.isEmpty()) {
                    toastShow("请输入" + dto.title + "的理由")
                    return
                }
            }
        }

        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交评分表吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ -> submit() }
            .show()
    }

    private fun submit() {
        val vm = EvaluateRecordMainVM()
        vm.token = TokenUtils.token
        // A null orderId throws here. An empty one, as for a new record, is sent unchanged.
        vm.id = orderId!!
        vm.docId = docId!!
        vm.evaluatorId = evaluatorId
        vm.anonymous = if (binding.chkAnonymous.isChecked) "1" else "0"
        for (dto in dataArray) {
            val vi = EvaluateRecordItemVM()
            // This id is set only when a saved record was merged; otherwise the DTO keeps its own
            // default.
            vi.id = dto.id
            vi.itemId = dto.selItemId
            vi.remark = dto.remark
            vm.itemList.add(vi)
        }
        mPresenter!!.saveEvaluateRecord(vm)
    }

    private fun itemClick(position: Int) {
        if (closed) {
            return
        }
        val dto: EvaluateDocItemDTO = dataArray.get(position)
        BottomSheet.BottomListSheetBuilder(this).apply {
            setTitle(dto.title).setOnSheetItemClickListener { dialog, _, index, tag ->
                dialog.dismiss()
                // The last entry opens the reason input instead of picking a score
                if (tag == "写理由") {
                    showTextDialog(position)
                } else {
                    // The score options were added first and in order, so index maps straight into
                    // scoreList. The extra reason entry sits at index scoreList.size, which is why
                    // the tag check must come before this lookup.
                    dto.selItemId = dto.scoreList[index].id
                    dto.score = dto.scoreList[index].score.toString()
                    adapter.notifyDataSetChanged()
                }
            }
            // Numbering starts at 1, so the first option reads like "1、title(5分)".
            var i: Int = 0
            dto.scoreList.forEach { dto ->
                i++
                addItem("$i、${dto.title}(${dto.score}分)")
            }
            addItem("写理由")
            build().show()
        }
    }

    private fun showTextDialog(position: Int) {
        val dto: EvaluateDocItemDTO = dataArray.get(position)
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入理由")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("请输入理由", dto.remark, false) { _, input ->
                val text = input.toString()
                // The text is written back through the position into the shared list, so the
                // adapter shows it after the refresh.
                dataArray[position].remark = text
                adapter.notifyDataSetChanged()
            }
            .negativeText("取消")
            .positiveText("确定")
            .cancelable(true)
            .show()
    }
}
