/*
 * Runs a timed or untimed test paper of true/false (type 0), single-choice (type 1) and
 * multiple-choice (type 2) questions, then shows the graded result. On start it asks the presenter
 * for the question list and the paper settings. The presenter answers through
 * getTestPaperListSuccess and getTestPaperSetSuccess, which fill one flat dataArray that the
 * adapter draws. Taps on rows change selection flags inside dataArray. submit reads those flags
 * back into an answer model. submitTestPaperSuccess then rebuilds dataArray with per-question
 * verdicts and sets showMod, which blocks further taps.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.TrainTestPaperAdapter
import com.drarenex.mt_home.databinding.ActivityTrainTestpaperBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ITrainTestPaperContract
import com.drarenex.mt_home.mvp.model.TrainTestPaperItemDTO
import com.drarenex.mt_home.mvp.model.TrainTestPaperMainDTO
import com.drarenex.mt_home.mvp.model.TrainTestPaperSetDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.mvp.model.TrainUserTestPaperMainVM
import com.drarenex.mt_home.mvp.model.TrainUserTestPaperSubVM
import com.drarenex.mt_home.mvp.presenter.TrainTestPaperPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class TrainTestPaperActivity:BaseMVPActivity<ITrainTestPaperContract.View,TrainTestPaperPresenter>(),ITrainTestPaperContract.View {

    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding

    private lateinit var binding:ActivityTrainTestpaperBinding

    private lateinit var adapter: TrainTestPaperAdapter

    //条目数据：Int为题型分组标题，其余为题目、选项及作答结果
    private var dataArray = ArrayList<Any>()

    /**
     * Read from the "docId" intent extra; it is sent with the token in both load requests and in
     * the submission.
     */
    private var docId: String?=""

    /**
     * False while the user is answering; set to true by submitTestPaperSuccess, after which both
     * click handlers return at once.
     */
    private var showMod:Boolean=false

    /**
     * True only when the settings carry a positive limitedTime. The runnable and onDestroy both
     * check it, so no ticks run for untimed papers.
     */
    private var isCheckTime:Boolean=false

    /**
     * Minutes, used only in the label text; the countdown itself runs on secCnt.
     */
    private var limitedTime:Long=0

    // 限时倒数时间（秒）
    private var secCnt:Long=0


    private val handler = Handler(Looper.getMainLooper())

    /**
     * Ticks once a second on the main looper. Each tick takes one second off secCnt and redraws
     * the label, which gets secCnt*1000 milliseconds. For example, limitedTime 2 gives secCnt 120,
     * and the 120th tick submits.
     */
    private val runnable = object:Runnable {
        override fun run() {
            if (isCheckTime) {
                secCnt--;
                if(secCnt <= 0)
                {
                    // Auto-submission skips the unanswered-question checks in submit. Returning
                    // here posts no further tick.
                    submit(true)
                    return
                }

                binding.lblTimeCnt.setText("限时"+limitedTime+"分钟完成，当前剩余："+DateTimeUtil.conventMillsecondsToTime(secCnt*1000))
                // Reposts itself, so the chain stops once isCheckTime is false or a callback
                // removal drops the pending post.
                handler.postDelayed(this, 1000)
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityTrainTestpaperBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // mBinding is built by the base class from getViewBinding, so this cast holds only while
        // getViewBinding returns this binding type.
        binding = mBinding as ActivityTrainTestpaperBinding

        // The included stateful list layout is bound from the same root view rather than inflated
        // separately.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        var docName = intent.getStringExtra("docName")

        binding.topbar.setTitle("试卷测试").setSubTitle(docName).setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("提交") {
            override fun performAction(view: View) {
                submitDialog()
            }
        })

        docId = intent.getStringExtra("docId")

        adapter = TrainTestPaperAdapter(this, dataArray)
        // Both callbacks pass an index into dataArray. onItem1Click is used for true/false
        // question rows and onItem2Click for option rows, matching the casts in the two handlers.
        adapter!!.setOnAdapterListener(object : TrainTestPaperAdapter.OnAdapterListener {
            override fun onItem1Click(position: Int) {
                item1Click(position)
            }

            override fun onItem2Click(position: Int) {
                item2Click(position)
            }
        })
        includeBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                this
            )
        )
        includeBinding.recyclerView.adapter = adapter

        showMod = false
        binding.layoutScore.visibility = View.GONE

        // The docId extra is required here, since docId is dereferenced with !!.
        var map = mapOf("token" to TokenUtils.getToken(), "docId" to docId!!)

        // Both requests share one map, and their callbacks may arrive in either order, since they
        // touch separate state.
        mPresenter!!.getTestPaperList(map)

        mPresenter!!.getTestPaperSet(map)

    }

    override fun onDestroy() {
        super.onDestroy()

        if (isCheckTime) {
            handler.removeCallbacks(runnable)
        }
    }

    override fun createPresenter(): TrainTestPaperPresenter = TrainTestPaperPresenter(this)


    override fun getTestPaperSetSuccess(response: TrainTestPaperSetDTO?) {
        if (response == null)
        {
            return
        }

        // Minutes are turned into seconds, and the label is filled at once so the full time shows
        // before the first tick one second later.
        if(response!!.limitedTime > 0) {
            isCheckTime = true;
            limitedTime = response.limitedTime;
            secCnt = limitedTime * 60
            binding.layoutTimeCnt.visibility = View.VISIBLE;
            binding.lblTimeCnt.setText("限时"+limitedTime+"分钟完成，当前剩余："+DateTimeUtil.conventMillsecondsToTime(secCnt*1000))
            handler.postDelayed(runnable, 1000);
        }

    }

    /**
     * Flattens the questions into rows. Each type's Int header is added the first time that type
     * appears, and numbering restarts there. For example, types [0,0,1] give [0, "1、…", "2、…", 1,
     * "1、…", options…]. An empty list yields an empty range and an empty table.
     */
    override fun getTestPaperListSuccess(response: MutableList<TrainTestPaperMainDTO>?) {
        dataArray.clear()

        var isTitle0 = false
        var isTitle1 = false
        var isTitle2 = false
        var num = 0
        var arr = response
        for (index in 0..arr!!.size - 1) {
            var bean = arr[index]
            if (bean.type === 0) {
                if (!isTitle0) {
                    dataArray.add(0)
                    isTitle0 = true
                    num = 0
                }
                num += 1
                // The numbering prefix is written into the DTO's own title, which submit later
                // shows in its prompt.
                bean.title = num.toString() + "、" + bean.title
                dataArray.add(bean)
            } else {
                // Any non-zero type lands in this branch. Only types 1 and 2 get a header, but
                // every such question is numbered and followed by its options.
                if (!isTitle1 && bean.type === 1) {
                    dataArray.add(1)
                    isTitle1 = true
                    num = 0
                }
                if (!isTitle2 && bean.type === 2) {
                    dataArray.add(2)
                    isTitle2 = true
                    num = 0
                }
                num += 1
                bean.title = num.toString() + "、" + bean.title
                dataArray.add(bean)
                var arr2 = bean.itemList
                // Options follow their question directly; handlers and submit link them back
                // through testPaperId, not through position.
                if (arr2!!.isNotEmpty()) {
                    dataArray.addAll(arr2)
                }
            }
        }

        adapter?.notifyDataSetChanged()

    }

    /**
     * Switches to review mode. It stops the countdown, removes the submit action, shows the score
     * and rebuilds the rows with a verdict string after each question.
     */
    override fun submitTestPaperSuccess(response: TrainUserTestPagerMainDTO?) {
        showMod = true
        handler.removeCallbacks(runnable)
        isCheckTime = false
        binding.layoutScore.visibility = View.VISIBLE

        binding.topbar.removeAllActions()

        dataArray.clear()

        // Pass or fail is shown only when passScore is positive. For example, 80 against 60 is
        // green "passed", 50 against 60 is red "not passed", and any score with passScore 0 shows
        // the score alone.
        if (response!!.sumScore >= response!!.passScore && response.passScore > 0) {
            binding.lblSumScore.setText("得分：" + response.sumScore + ",考核通过")
            binding.lblSumScore.setTextColor(ContextCompat.getColor(this,R.color.green))
        } else if (response!!.sumScore < response!!.passScore && response.passScore > 0) {
            binding.lblSumScore.setText("得分：" + response!!.sumScore + ",考核未通过")
            binding.lblSumScore.setTextColor(ContextCompat.getColor(this,R.color.red))
        } else {
            binding.lblSumScore.setText("得分：" + response!!.sumScore)
            binding.lblSumScore.setTextColor(ContextCompat.getColor(this,R.color.textColor))
        }

        var isTitle0 = false
        var isTitle1 = false
        var isTitle2 = false
        var num = 0

        var arr = response!!.itemList!!
        for (index in 0..arr.size - 1) {
            var bean = arr[index]
            if (bean.type === 0) {
                if (!isTitle0) {
                    dataArray.add(0)
                    isTitle0 = true
                    num = 0
                }
                num += 1
                bean.title = num.toString() + "、" + bean.title
                dataArray.add(bean)

                // Result "1" counts as correct and any other value as wrong. Only "0" also shows
                // the right answer, and for true/false questions a banswer of "1" reads as
                // "correct".
                var result = "回答正确"
                if (bean.result != "1") {
                    result = "回答错误"
                }
                if (bean.result == "0") {
                    if (bean.banswer == "1") {
                        result += "，答案：正确"
                    } else {
                        result += "，答案：错误"
                    }
                }
                dataArray.add(result)
            } else {
                if (!isTitle1 && bean.type === 1) {
                    dataArray.add(1)
                    isTitle1 = true
                    num = 0
                }
                if (!isTitle2 && bean.type === 2) {
                    dataArray.add(2)
                    isTitle2 = true
                    num = 0
                }
                num += 1
                bean.title = num.toString() + "、" + bean.title
                dataArray.add(bean)

                var result = "回答正确"
                if (bean.result != "1") {
                    result = "回答错误"
                }
                if (bean.result == "0") {
                    // For choice questions, banswer is appended exactly as received.
                    result += "，答案：" + bean.banswer
                }
                // The verdict row sits between the question and its options, so option rows shift
                // down by one compared with answering mode.
                dataArray.add(result)
                var arr2 = bean.itemList
                if (arr2!!.isNotEmpty()) {
                    dataArray.addAll(arr2)
                }
            }
        }

        adapter?.notifyDataSetChanged()

    }


    private fun item1Click(position:Int){
        if(showMod)
        {
            return
        }

        // Kept in a field because the sheet's listener reads it later, when the user picks.
        thePosition = position
        //正错选择
        BottomSheet.BottomListSheetBuilder(this)
            .setTitle("判断选择")
            .setOnSheetItemClickListener { dialog, itemView, index, text ->
                dialog.dismiss()
                var bean = dataArray[thePosition] as TrainTestPaperMainDTO
                // The first sheet entry sets selYesNo 1 and the second sets 2. A value of 0 stays
                // as "unanswered", which submit checks.
                if (index == 0) {
                    bean.selYesNo = 1
                } else if (index == 1) {
                    bean.selYesNo = 2
                }
                adapter?.notifyDataSetChanged()
            }
            .addItem("正确")
            .addItem("错误")
            .build()
            .show()
    }

    private var thePosition = 0

    /**
     * Options are toggled through their shared selYesNo flag.
     */
    private fun item2Click(position:Int){
        if(showMod)
        {
            return
        }
        var bean = dataArray[position] as TrainTestPaperItemDTO
        //单选
        if (bean.type === 1) {
            // Single choice clears every option with the same testPaperId, then marks the tapped
            // one. Tapping the already-selected option changes nothing, so one option always stays
            // chosen.
            if (bean.selYesNo == 0) {
                for (item1 in dataArray) {
                    if (item1 is TrainTestPaperItemDTO) {
                        if (item1.testPaperId == bean.testPaperId) {
                            item1.selYesNo = 0;
                        }
                    }
                }
                bean.selYesNo = 1;
            }
        }
        //多选
        else {
            // Multiple choice flips just the tapped option.
            if (bean.selYesNo == 0) {
                bean.selYesNo = 1;
            } else {
                bean.selYesNo = 0;
            }
        }
        adapter?.notifyDataSetChanged()
    }

    //提交答案
    private fun submitDialog(){
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交当前考试作答吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { materialDialog, which -> submit(false) }
            .show()
    }

    /**
     * Builds one answer per question row, in dataArray order. A manual submit stops at the first
     * unanswered question with a prompt and sends nothing. An auto submit sends blanks instead:
     * "-1" for true/false and an empty string for choice questions.
     */
    private fun submit(auto:Boolean)
    {
        var bean = TrainUserTestPaperMainVM()
        bean.docId = docId!!
        bean.token = TokenUtils.getToken()
        bean.answerList = ArrayList()

        //主条目
        for (item in dataArray) {
            if (item is TrainTestPaperMainDTO) {
                var item1 = TrainUserTestPaperSubVM()
                item1.testPaperId = item.id
                //判断题
                if (item.type == 0) {
                    if (item.selYesNo == 0) {
                        if (auto == false) {
                            toastShow("请完成作答：" + item.title)
                            return
                        }
                    }
                    // selYesNo 1 is sent as "1" and 2 as "0"; 0 becomes "-1", which only an auto
                    // submit lets through.
                    when (item.selYesNo) {
                        // yes
                        1 -> item1.answer = "1"
                        // no
                        2 -> item1.answer = "0"
                        else -> item1.answer = "-1"
                    }
                }
                //单选
                //判断为单选
                if (item.type == 1) {
                    //选中有一个选中的项。
                    var orderIndex = ""
                    for(val1 in dataArray)
                    {
                        if (val1 is TrainTestPaperItemDTO)
                        {
                            if (val1.testPaperId==item.id){
                                //选中
                                if (val1.selYesNo == 1) {
                                    // orderIndex 1–4 maps to A–D. The break leaves the scan at the
                                    // first selected option. A selected option with any other
                                    // orderIndex adds no letter, and the scan goes on.
                                    when (val1.orderIndex) {
                                        1 -> { orderIndex = "A"; break }
                                        2 -> { orderIndex = "B"; break }
                                        3 -> { orderIndex = "C"; break }
                                        4 -> { orderIndex = "D"; break }
                                    }
                                }
                            }
                        }
                    }
                    if (orderIndex.length == 0 && !auto) {
                        toastShow("请完成作答：" + item.title)
                        return
                    }
                    item1.answer = orderIndex
                }
                //多选
                //判断为多选
                if (item.type == 2) {
                    // Each selected option adds a comma and a letter in row order, so selected
                    // options 1 and 3 give ",A,C", which the substring below trims to "A,C".
                    var orderIndex2 = ""
                    for(val1 in dataArray)
                    {
                        if (val1 is TrainTestPaperItemDTO)
                        {
                            //选中
                            if (val1.testPaperId==item.id && val1.selYesNo == 1) {
                                when (val1.orderIndex) {
                                    1 -> orderIndex2 += ",A"
                                    2 -> orderIndex2 += ",B"
                                    3 -> orderIndex2 += ",C"
                                    4 -> orderIndex2 += ",D"
                                }
                            }

                        }
                    }
                    if (orderIndex2.length == 0 && !auto) {
                         toastShow("请完成作答：" + item.title)
                        return;
                    }
                    // 去掉开头的逗号
                    if (orderIndex2.isNotEmpty()) {
                        orderIndex2 = orderIndex2.substring(1);
                    }
                    item1.answer = orderIndex2;
                }
                bean.answerList!!.add(item1)
            }
        }
        // The presenter sends the answers; its success path comes back through
        // submitTestPaperSuccess.
        mPresenter!!.submitTestPaper(bean)
    }
}
