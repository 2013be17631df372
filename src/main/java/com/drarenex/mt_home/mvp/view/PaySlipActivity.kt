/*
 * Loads the user's pay slip and shows its items grouped into titled sections in a RecyclerView.
 * initView sends the token and device details to PaySlipPresenter, which calls back
 * getPaySlipListSuccess. That method sorts the sub-items by the marker character at the start of
 * each item name, removes the marker and numbers the items within each section. It then rebuilds
 * one list of String section headers, each followed by its PaySlipSubDTO rows. When no marked item
 * with a nonzero amount is found, it lists every nonzero item without headers instead.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bridalor.kisstools.utils.SystemUtil
import com.drarenex.mt_home.adapter.PaySlipAdapter
import com.drarenex.mt_home.databinding.ActivityPayslipBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IPaySlipContract
import com.drarenex.mt_home.mvp.model.PaySlipMainDTO
import com.drarenex.mt_home.mvp.model.PaySlipSubDTO
import com.drarenex.mt_home.mvp.presenter.PaySlipPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import kotlin.math.abs

class PaySlipActivity : BaseMVPActivity<IPaySlipContract.View, PaySlipPresenter>(), IPaySlipContract.View {
    private lateinit var binding: ActivityPayslipBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: PaySlipAdapter
    private val dataArray: ArrayList<Any> = arrayListOf()

    override fun getViewBinding(): ViewBinding {
        return ActivityPayslipBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PaySlipPresenter {
        return PaySlipPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding = mBinding as ActivityPayslipBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        binding.topbar.setTitle("工资条查询").setLeftClickListener {
            finish()
        }

        adapter = PaySlipAdapter(this, dataArray)

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this@PaySlipActivity))
        includeBinding.recyclerView.adapter = adapter

        // Token plus device and app details. For example, version name 1.2 and code 12 give "V1.2
        // (Build 12)".
        val params = hashMapOf<String, String>(
            "token" to TokenUtils.getToken(),
            "deviceBrand" to android.os.Build.BRAND,
            "deviceModel" to android.os.Build.MODEL,
            "deviceType" to "0",
            "osVersion" to android.os.Build.VERSION.RELEASE,
            "appVersion" to "V" + SystemUtil.GetSystemVersionName() + " (Build " + SystemUtil.GetSystemVersionCode() + ")",
        )
        mPresenter!!.getPaySlipList(params)
    }

    override fun getPaySlipListSuccess(dto: PaySlipMainDTO?) {
        // A null dto or an empty sub list only shows a toast. The date label, dataArray and the
        // stateful layout keep their previous contents.
        if(dto == null) {
            toastShow("获取数据出错")
            return
        }

        if(dto.subList.isNullOrEmpty()) {
            toastShow("获取数据出错")
            return
        }

        binding.lblDatetime.text = "${dto.year}年${dto.month}月"

        // index numbers the flat fallback list, and each i…Index counter numbers its own section
        // starting from 1.
        var index = 0
        var iStandardIndex = 0
        var iInAttendanceIndex = 0
        var iAddIndex = 0
        var iDeductIndex = 0
        var iSumIndex = 0

        //计算标准
        val cusStanderList = ArrayList<PaySlipSubDTO>()
        //出勤天数
        val cusInAttendance = ArrayList<PaySlipSubDTO>()
        //应发明细
        val inAddList = ArrayList<PaySlipSubDTO>()
        //应扣明细
        val deductList = ArrayList<PaySlipSubDTO>()
        //合计明细
        val sumList = ArrayList<PaySlipSubDTO>()

        // Items whose amount is exactly 0.0 go into no section. The DTOs are changed in place:
        // iIndex is set and the marker is stripped from itemName. For example, "+Base" 3000.0,
        // "-Tax" -200.0 and "*Rate" 0.0 give Base as item 1 of the + section, Tax as item 1 of the
        // - section, and drop Rate.
        for (dtoSub in dto.subList!!) {
            if (dtoSub.itemName.startsWith("*") && dtoSub.amount != 0.0) {
                iStandardIndex++
                dtoSub.iIndex = iStandardIndex
                // replace removes every occurrence of the marker, not only the leading one, so
                // "*A*B" becomes "AB".
                dtoSub.itemName = dtoSub.itemName.replace("*", "")
                cusStanderList.add(dtoSub)
            }
            if (dtoSub.itemName.startsWith("#") && dtoSub.amount != 0.0) {
                iInAttendanceIndex++
                dtoSub.iIndex = iInAttendanceIndex
                dtoSub.itemName = dtoSub.itemName.replace("#", "")
                cusInAttendance.add(dtoSub)
            }
            if (dtoSub.itemName.startsWith("+") && dtoSub.amount != 0.0) {
                iAddIndex++
                dtoSub.iIndex = iAddIndex
                dtoSub.itemName = dtoSub.itemName.replace("+", "")
                inAddList.add(dtoSub)
            }
            if (dtoSub.itemName.startsWith("-") && dtoSub.amount != 0.0) {
                iDeductIndex++
                dtoSub.iIndex = iDeductIndex
                // Deductions get their own header and are shown as positive numbers, so -200.0
                // becomes 200.0.
                dtoSub.amount = abs(dtoSub.amount)
                dtoSub.itemName = dtoSub.itemName.replace("-", "")
                deductList.add(dtoSub)
            }
            if (dtoSub.itemName.startsWith("&") && dtoSub.amount != 0.0) {
                iSumIndex++
                dtoSub.iIndex = iSumIndex
                dtoSub.itemName = dtoSub.itemName.replace("&", "")
                sumList.add(dtoSub)
            }
        }

        // Sections are appended in a fixed order, each only when it has items and each preceded by
        // its header string. Because headers and rows share this list, it is typed Any.
        dataArray.clear()

        if (cusStanderList.isNotEmpty()) {
            dataArray.add("计算标准(元)")
            dataArray.addAll(cusStanderList)
        }

        if (cusInAttendance.isNotEmpty()) {
            dataArray.add("出勤天数(天)")
            dataArray.addAll(cusInAttendance)
        }

        if (inAddList.isNotEmpty()) {
            dataArray.add("应发明细(元)")
            dataArray.addAll(inAddList)
        }

        if (deductList.isNotEmpty()) {
            dataArray.add("应减明细(元)")
            dataArray.addAll(deductList)
        }

        if (sumList.isNotEmpty()) {
            dataArray.add("合计(元)")
            dataArray.addAll(sumList)
        }

        // An empty list here means no nonzero item carried a recognised marker. In that case every
        // nonzero item is listed with its name unchanged, numbered 1, 2, 3 in sub-list order.
        if (dataArray.isEmpty()) {
            dto.subList!!.forEach {
                if (it.amount != 0.0) {
                    index ++
                    it.iIndex = index
                    dataArray.add(it)
                }
            }
        }

        // dataArray was handed to the adapter in initView and is refilled in place, so this call
        // redraws with the new rows.
        adapter.notifyDataSetChanged()

        // After the fallback, the list is empty only when every amount is 0.0.
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

    }
}
