/*
 * Lists SpecialPurchaseMain records in one row layout, showing code, remark, applicant and a
 * formatted apply time. A click on a row reports its position to a listener that callers attach
 * through setOnAdapterListener. The listener is optional, and while none is set, clicks do
 * nothing.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemSpecialpurchaseListBinding
import com.drarenex.mt_home.mvp.model.SpecialPurchaseMain

class SpecialPurchaseListAdapter(private val context: Context,
                                 private val dataList: List<SpecialPurchaseMain>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnAdapterListener is called, and can be replaced at any time.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemSpecialpurchaseListBinding.inflate(LayoutInflater.from(parent.context)
                , parent, false)
        return Holder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        (holder as Holder).apply {
            lblCode.text = data.code
            lblReason.text = data.remark
            lblMan.text = data.applyMan
            // The pattern gives a 24-hour time to the minute with no seconds, for example
            // "yyyy-MM-dd HH:mm" renders as date, space, hour:minute.
            lblDatetime.text = DateTimeUtil.format(data.applyDatetime, "yyyy-MM-dd HH:mm")
        }

        // The click handler is set again on every bind, so a recycled holder reports the position
        // it was last bound for.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.apply {
                    onAdapterListener?.onItemClick(position)
                }
            }
        }
    }

    /**
     * There is only one row type, so every position returns the same view type.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun getItemCount(): Int = dataList.size

    class Holder(binding: ItemSpecialpurchaseListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblReason = binding.lblReason
        val lblMan = binding.lblMan
        val lblDatetime = binding.lblDatetime
    }

    /**
     * Implemented by the screen that owns the list, which receives the adapter position of the
     * clicked row.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
