/*
 * Lists purchase applications, one row each, with the code, department, applicant, remark, and
 * both the application and estimated times formatted as yyyy-MM-dd HH:mm. Row taps are reported to
 * a listener. All rows share one layout and one holder type. The listener may be set at any time
 * before a tap, because it is read when the click happens, not when the row is bound.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemApplypurchaseListBinding
import com.drarenex.mt_home.mvp.model.ApplyPurchaseMainDTO

class ApplyPurchaseListAdapter(private val context: Context, private val dataList: MutableList<ApplyPurchaseMainDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called; until then, taps are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemApplypurchaseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        val mholder = holder as Holder
        mholder.lblCode.text = dto.code
        mholder.lblDept.text = dto.applyDept
        mholder.lblApplyMan.text = dto.applyMan
        mholder.lblApplyDatetime.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm")
        mholder.lblEstimateDay.text = DateTimeUtil.format(dto.estimateDay, "yyyy-MM-dd HH:mm")
        mholder.lblRemark.text = dto.remark

        // The click handler is replaced on every bind, so a recycled view reports the position it
        // was last bound to, which indexes dataList.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.apply {
                    this.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.count()

    /**
     * There is only one row kind, so a constant view type lets any holder be reused for any
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemApplypurchaseListBinding): RecyclerView.ViewHolder(binding.root){
        val lblCode = binding.lblCode
        val lblDept  = binding.lblDept
        val lblApplyMan = binding.lblApplyMan
        val lblApplyDatetime = binding.lblApplyDatetime
        val lblEstimateDay= binding.lblEstimateDay
        val lblRemark= binding.lblRemark
    }

    interface OnAdapterListener {
        fun onItemClick(position:Int)
    }

}
