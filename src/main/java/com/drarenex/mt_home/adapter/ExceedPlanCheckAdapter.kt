/*
 * Builds one RecyclerView list from mixed elements: String group titles, SetItemBean and
 * ExceedPlanSign header rows, and ExceedPlanSub detail rows. getItemViewType picks a layout
 * resource id from each element's runtime class. onCreateViewHolder inflates the binding for that
 * id, and onBindViewHolder casts both element and holder back by the same id, so the three
 * mappings must stay in step. Only detail rows respond to taps, passing their position to the
 * listener set through setOnAdapterListener. The list passed in is only read, never changed.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemExceedPlanCheckBinding
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.ExceedPlanSign
import com.drarenex.mt_home.mvp.model.ExceedPlanSub
import com.drarenex.mt_home.mvp.model.SetItemBean

//超出计划数巡检
class ExceedPlanCheckAdapter(
    private val context: Context,
    private val dataList: List<Any>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Null until setOnAdapterListener is called; click lambdas read it at tap time, so a listener
     * set after rows are bound still gets their clicks.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is the layout id from getItemViewType; any id other than the detail and set
        // layouts, including the 0 given to unknown element classes, falls through to a group
        // title row.
        return if (viewType == R.layout.item_exceed_plan_check) {
            val binding = ItemExceedPlanCheckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SubHolder(binding)
        } else {
            if (viewType == R.layout.item_set) {
                val binding =
                    ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainHolder(binding)
            } else {
                val binding = ItemGroupTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GroupWithTitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        when (getItemViewType(position)) {
            R.layout.item_exceed_plan_check -> {
                // Smart-casts item for the lines below; it throws ClassCastException if
                // getItemViewType maps another class to this layout.
                item as ExceedPlanSub
                (holder as SubHolder).let {
                    it.lblIndex.text = item.pindex
                    it.lblDevice.text = item.device
                    it.lblOrderCode.text = item.orderCode
                    it.lblPlanNum.text = item.planNum
                    it.lblFinishNum.text = item.finishNum
                    it.lblDrawNo.text = item.drawNo
                    it.lblMesBatch.text = item.mesBatch
                    it.lblActualNum.text = item.batchFinishNum
                    it.lblExceedNum.text = item.exceedNum
                    it.lblExceedWeight.text = item.exceedWeight
                    it.lblN2Plan.text = item.n2Plan
                    it.lblReason.text = item.reason
                    it.lblSubmitFlag.text = item.submitFlag
                    // Risk level wins when present: riskLevel "" with flagTemp "A" shows "A",
                    // while riskLevel "B" shows "B" whatever flagTemp holds.
                    it.lblFlag.text = if (item.riskLevel.isEmpty()) {
                        item.flagTemp
                    } else {
                        item.riskLevel
                    }
                }


                // The lambda captures the position passed to this bind call and reports that index
                // into dataList.
                holder.itemView.setOnClickListener {
                    onAdapterListener?.apply {
                        this?.onItemClick(position)
                    }
                }
            }
            R.layout.item_set -> {
                // Both header classes share the item_set layout; this when on the class decides
                // which fields fill title and subtitle.
                when (item) {
                    is SetItemBean -> {
                        (holder as MainHolder).let {
                            it.lblTitle.text = item.title
                            it.lblSubTitle.text = item.subTitle
                            // Header rows get no click listener, and the image is hidden on both
                            // kinds.
                            it.imgNext.visibility = View.GONE
                        }
                    }
                    is ExceedPlanSign -> {
                        (holder as MainHolder).let {
                            it.lblTitle.text = item.checkName
                            // checkDatetime is shown with the pattern yyyy-MM-dd HH:mm, so seconds
                            // are dropped.
                            it.lblSubTitle.text = DateTimeUtil.format(item.checkDatetime, "yyyy-MM-dd HH:mm")
                            it.imgNext.visibility = View.GONE
                        }
                    }
                }

            }
            R.layout.item_group_title -> {
                item as String
                (holder as GroupWithTitleHolder).lblGroupTitle.text = item
            }
        }
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns layout ids rather than small constants, so one value picks both the binding and the
     * bind branch; an element of any other class yields 0, which is inflated as a title row and
     * matches no bind branch.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when (item) {
            is SetItemBean, is ExceedPlanSign -> {
                R.layout.item_set
            }
            is ExceedPlanSub -> {
                R.layout.item_exceed_plan_check
            }
            is String -> {
                R.layout.item_group_title
            }
            else -> {
                0
            }
        }
    }

    class SubHolder(binding: ItemExceedPlanCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblIndex: TextView = binding.lblIndex
        val lblDevice: TextView = binding.lblDevice
        val lblOrderCode: TextView = binding.lblOrderCode
        val lblPlanNum: TextView = binding.lblPlanNum
        val lblFinishNum: TextView = binding.lblFinishNum
        val lblDrawNo: TextView = binding.lblDrawNo
        val lblMesBatch: TextView = binding.lblMesBatch
        val lblActualNum: TextView = binding.lblActualNum
        val lblExceedNum: TextView = binding.lblExceedNum
        val lblExceedWeight: TextView = binding.lblExceedWeight
        val lblN2Plan: TextView = binding.lblN2Plan
        val lblReason: TextView = binding.lblReason
        val lblSubmitFlag: TextView = binding.lblSubmitFlag
        val lblFlag: TextView = binding.lblFlag
    }

    inner class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle: TextView = binding.lblTitle
        val lblSubTitle: TextView = binding.lblSubTitle
        val imgNext: ImageView = binding.imgNext
    }

    inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle: TextView = binding.lblGroupTitle
    }
}
