/*
 * Shows one attendance check order for review and lets its assigned checker approve or reject it.
 * initView reads the order id from the intent and asks the presenter to load the order. The load
 * callback rebuilds the titled rows that the list adapter displays and decides whether the approve
 * and reject buttons show. Confirming either dialog sends the order id through the presenter with
 * result "1" or "2". The check callback then toasts the reply, sets RESULT_OK and closes, so the
 * caller can refresh.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.ActivityAttendCheckOrderGmBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IAttendCheckOrderGMContract
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.AttendCheckOrderGMPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

class AttendCheckOrderGMActivity
    : BaseMVPActivity<IAttendCheckOrderGMContract.View, AttendCheckOrderGMPresenter>(),
    IAttendCheckOrderGMContract.View {
    private lateinit var binding: ActivityAttendCheckOrderGmBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    // Filled from the intent in initView; the `!!` uses in initView and both check methods throw
    // if the "orderId" extra was never supplied.
    private var orderId: String? = "";
    // The adapter holds this same list, so it is cleared and refilled in place and then announced
    // with notifyDataSetChanged rather than replaced.
    private val dataArray: ArrayList<Any> = ArrayList<Any>()
    // Set only when a loaded order has a non-empty file URL, and read by itemClick when the
    // attachment row is tapped.
    private var fileUrl:String = ""
    override fun getViewBinding(): ViewBinding {
        return ActivityAttendCheckOrderGmBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttendCheckOrderGMPresenter {
        return AttendCheckOrderGMPresenter(this)
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast holds only because getViewBinding inflates this same binding type.
        binding= mBinding as ActivityAttendCheckOrderGmBinding
        // The stateful recycler layout is bound from the activity's root, so its recyclerView is
        // found inside the activity's own view tree.
        includeBinding= LayoutRecyclerviewStatefulBinding.bind(binding.root)
        // Cancelling via the back arrow lets the caller tell that no decision was made.
        binding.topbar.setTitle("补卡审批").setLeftClickListener{view:View? ->
            setResult(RESULT_CANCELED)
            finish() }
        adapter= SettingAdapter(this,dataArray)
        adapter.setOnAdapterListener(object : SettingAdapter.OnAdapterListener{
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator= DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter=adapter
        binding.btnOK.setOnClickListener{view ->
            MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要同意这条补卡申请记录吗！")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { dialog, which ->
                doOKCheck()
            }
            .show()
        }
        binding.btnCancel.setOnClickListener{view ->
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定要拒绝这条补卡申请记录吗！")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog, which ->
                  doCancelCheck()
                }
                .show()
        }
        orderId= intent.getStringExtra("orderId")
        var map= mapOf("token" to TokenUtils.token, "orderId" to orderId!!);
        mPresenter!!.getAttendCheckOrderById(map)
    }
    override fun getAttendCheckOrderByIdSuccess(response: AttendCheckOrderBean?) {
        if(null != response) {
            dataArray.clear()
            dataArray.add(SetItemBean("申请人", response.userName))
            dataArray.add(SetItemBean("补卡类型", response.checkType_2))
            // The witness row is added only when checkType is 0, so the list has six base rows
            // plus up to three optional ones, and row positions shift between orders.
            if(response.checkType==0)dataArray.add(SetItemBean("证明人/提交人", response.witnessName))
            dataArray.add(SetItemBean("补卡原因", response.reason))
            dataArray.add(SetItemBean("补卡时间", response.checkTimeString))
            dataArray.add(SetItemBean("新增/删除", response.addDelFlag_2))
            // A non-zero result counts as already decided, so the decision time and outcome rows
            // are appended.
            if(0!=response.result) {
                dataArray.add(
                    SetItemBean(
                        "审批时间",
                        DateTimeUtil.format(response.checkDatetime, "yyyy-MM-dd HH:mm")
                    )
                )
                dataArray.add(SetItemBean("审批结果", response.checkResult))
                binding.layoutBtn.visibility= View.GONE
            }else {
                binding.layoutBtn.visibility= View.VISIBLE
            }
            if(response.fileUrl.length>0){
                fileUrl=response.fileUrl
                // The third argument sets showNext, which itemClick requires before opening the
                // preview.
                dataArray.add(SetItemBean("附件","查看附件",true))
             }
            adapter.notifyDataSetChanged()
            // Visibility chosen in the result branch above is reset here, so only the test
            // below decides whether the approve/reject buttons show.
            binding.layoutBtn.visibility= View.GONE
            // Buttons appear only when the logged-in user is the assigned checker and the
            // order has no result yet; throws if no user is set.
            if(0==response.result && response.checkerId== MTHomeApplication.user!!.userid)binding.layoutBtn.visibility= View.VISIBLE
        }
    }

    override fun checkAttendCheckOrderSuccess(response: String?) {

        // Throws if the presenter delivers a null reply.
        this.toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }
    private fun doOKCheck(){
        // Approval sends result "1" under key "id", while the load request uses key "orderId".
        var map= mapOf("token" to TokenUtils.token, "id" to orderId!!,"result" to "1");
        mPresenter!!.checkAttendCheckOrder(map)
    }
    private fun doCancelCheck(){
        // Rejection differs from approval only in sending result "2".
        var map= mapOf("token" to TokenUtils.token, "id" to orderId!!,"result" to "2");
        mPresenter!!.checkAttendCheckOrder(map)
    }
    private fun  itemClick(position: Int) {
        // The safe cast makes taps on entries that are not SetItemBean do nothing.
        val o = dataArray[position] as? SetItemBean
        // Both the flag and the title must match, so only the attachment row opens a preview.
        if(o != null && o.showNext && o.title.equals("附件")){
            val picUrls = ArrayList<String>()
            // The preview receives a one-element list holding the stored attachment URL.
            picUrls.add(fileUrl)
            val bundle =Bundle()
            bundle.putStringArrayList("picUrls",picUrls)
            startActivity(PicPreviewActivity::class.java,bundle)
        }
    }
}
