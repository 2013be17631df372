/*
 * Lists InspectionOrderDTO records, one row each, showing code, order type, sender, send time,
 * result and result remark. onCreateViewHolder always inflates the same binding into Holder.
 * onBindViewHolder switches on getItemViewType, which only ever returns 0, so every row goes
 * through the single branch. That branch fills the cached views and sets a tap handler. Taps reach
 * whatever OnAdapterListener setOnAdapterListener stored, read at tap time.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemInspectionorderlistBinding
import com.drarenex.mt_home.mvp.model.InspectionOrderDTO

class InspectionOrderListAdapter(private val context: Context, private val dataList: MutableList<InspectionOrderDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called, and taps are ignored while it is null.
     */
    private var onAdapterListener: OnAdapterListener? = null

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInspectionorderlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Any new view type needs its own branch here and its own holder in onCreateViewHolder,
        // because the cast below assumes Holder.
        when (getItemViewType(position)) {
            0 -> {
                val ownerHolder = holder as Holder
                ownerHolder.lblCode.text = data.code
                ownerHolder.lblOrderType.text = data.orderType
                ownerHolder.lblSender.text = data.sender
                // Send time keeps seconds, with the pattern year-month-day hour:minute:second.
                ownerHolder.lblSendDatetime.text = DateTimeUtil.format(data.sendDatetime,"yyyy-MM-dd HH:mm:ss")
                ownerHolder.lblResult.text = data.result
                ownerHolder.lblRemarkResult.text = data.remarkResult

                // The position is fixed when the row is bound, so the row must be rebound after
                // the list changes for taps to report the current index.
                holder.itemView.setOnClickListener {
                    if (onAdapterListener != null) {
                        onAdapterListener?.onItemClick(position)
                    }
                }
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {

        return 0
    }

    class Holder(binding: ItemInspectionorderlistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblOrderType = binding.lblOrderType
        val lblSender = binding.lblSender
        val lblSendDatetime = binding.lblSendDatetime
        val lblResult = binding.lblResult
        val lblRemarkResult = binding.lblRemarkResult
    }
}
