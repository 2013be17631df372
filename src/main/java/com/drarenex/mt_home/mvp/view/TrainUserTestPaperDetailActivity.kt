/*
 * Shows one finished test paper: its total score, then every question with a verdict line and any
 * sub-item rows. initView reads the paper id and document name from the intent, sets up the list
 * and asks the presenter for the paper. The presenter reports back through
 * getUserTestPaperDetailSuccess. That method colours the score line and flattens the result into
 * dataArray, the list handed to the adapter at setup.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.TrainTestPaperAdapter
import com.drarenex.mt_home.databinding.ActivityTrainTestpaperBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IUsertestPaperDetailContract
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.mvp.presenter.UsertestPaperDetailPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

class TrainUserTestPaperDetailActivity :
    BaseMVPActivity<IUsertestPaperDetailContract.View, UsertestPaperDetailPresenter>(),
    IUsertestPaperDetailContract.View {

    private lateinit var binding: ActivityTrainTestpaperBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    /**
     * Mixes Int section headers, question objects, verdict strings and each question's sub-items
     * in display order, which is why it is typed Any.
     */
    private val dataArray = ArrayList<Any>()
    private lateinit var adapter: TrainTestPaperAdapter


    override fun getViewBinding(): ViewBinding {
        return ActivityTrainTestpaperBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UsertestPaperDetailPresenter {
        return UsertestPaperDetailPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast expects mBinding to hold the binding inflated by getViewBinding.
        binding = mBinding as ActivityTrainTestpaperBinding
        // Binds the included stateful-list layout by finding its views inside this activity's root
        // view.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        val docName = intent.getStringExtra("docName")
        //顶部导航栏
        binding.topbar.setTitle("试卷测试").setSubTitle(docName)
            .setLeftClickListener { finish() }

        adapter = TrainTestPaperAdapter(this, dataArray)
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter
        // The score row shows from the start, but its text is filled only when the detail arrives.
        binding.layoutScore.visibility = View.VISIBLE

        // paperId must be in the intent extras, or the !! below throws before any request is sent.
        val paperId = intent.getStringExtra("paperId")
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "id" to paperId!!
        )
        // The answer comes back later in getUserTestPaperDetailSuccess.
        mPresenter!!.getUserTestPaperDetail(params)

    }

    /**
     * response must be non-null, and clearing first makes a repeated callback replace the rows
     * instead of appending.
     */
    override fun getUserTestPaperDetailSuccess(response: TrainUserTestPagerMainDTO?) {
        dataArray.clear()
        // A verdict shows only when passScore is positive: 80 against 60 gives the green passed
        // text, 50 against 60 the red failed text, and any score with passScore 0 shows only the
        // plain score.
        if (response!!.sumScore >= response.passScore && response.passScore > 0) {
            binding.lblSumScore.text =
                "得分：" + response.sumScore + ",考核通过"
            binding.lblSumScore.setTextColor(ContextCompat.getColor(this, R.color.green))
        } else if (response.sumScore < response.passScore && response.passScore > 0) {
            binding.lblSumScore.text =
                "得分：" + response.sumScore + ",考核未通过"
            binding.lblSumScore.setTextColor(ContextCompat.getColor(this, R.color.red))
        } else {
            binding.lblSumScore.text =
                "得分：" + response.sumScore
            binding.lblSumScore.setTextColor(ContextCompat.getColor(this, R.color.textColor))
        }

        // a section header is added once per question type, numbering restarts at each header
        var hasType0Header = false
        var hasType1Header = false
        var hasType2Header = false
        // Numbering resets only when a type's first header is added, so interleaved types 0, 1, 0
        // number the last question 2, continuing the type-1 count.
        var questionNo = 0
        // For types 0, 0, 1 the rows become header 0, question 1, verdict, question 2, verdict,
        // header 1, question 1, verdict, then its sub-items.
        for (dto in response.itemList!!) {
            if (dto.type == 0) {
                if (!hasType0Header) {
                    dataArray.add(0)
                    questionNo = 0
                    hasType0Header = true
                }
                questionNo += 1
                // The number is written into title on the response object itself.
                dto.title = questionNo.toString() + "、" + dto.title
                dataArray.add(dto)
                var answer_ = (if (dto.result == "1") "回答正确" else "回答错误")
                // Only a result of "0" appends the correct answer; any result other than "1" or
                // "0" gets the wrong-answer text alone. For this type, banswer "1" maps to true
                // and anything else to false.
                if (dto.result == "0") {
                    answer_ += if (dto.banswer == "1") "，答案：正确" else "，答案：错误"
                }
                dataArray.add(answer_)
            } else {
                if (dto.type == 1 && !hasType1Header) {
                    dataArray.add(1)
                    questionNo = 0
                    hasType1Header = true
                }
                if (dto.type == 2 && !hasType2Header) {
                    dataArray.add(2)
                    hasType2Header = true
                    questionNo = 0
                }
                questionNo += 1
                dto.title = questionNo.toString() + "、" + dto.title
                dataArray.add(dto)
                var answer_ = (if (dto.result == "1") "回答正确" else "回答错误")
                if (dto.result == "0") {
                    // Here banswer is shown as given rather than mapped to true or false.
                    answer_ += "，答案：${dto.banswer}"
                }
                dataArray.add(answer_)
                // itemList must be non-null for these types; its entries follow the verdict line.
                if (dto.itemList!!.isNotEmpty()) {
                    dataArray.addAll(dto.itemList!!)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
