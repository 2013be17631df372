/*
 * Shows ProductETOrderMain records as rows in a single layout, each with code, reason, applicant
 * and formatted apply time, and passes row taps to an optional listener. The caller registers the
 * listener through setOnAdapterListener, and taps do nothing until then. The listener gets only
 * the position, so the caller looks the record up in its own list.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemProductExceptionTransferOrderListBinding
import com.drarenex.mt_home.mvp.model.ProductETOrderMain

class ProductETOrderListAdapter(private val context: Context, private val dataList:  MutableList<ProductETOrderMain>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until setOnAdapterListener runs, and a later call replaces the earlier
     * listener.
     */
    private var onAdapterListener:OnAdapterListener?=null
    interface OnAdapterListener
    {
        fun onItemClick(position: Int)
    }

    fun setOnAdapterListener( listener: OnAdapterListener){
        this.onAdapterListener=listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductExceptionTransferOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataModel=dataList[position]
        val holder1=holder as Holder
        holder1.lblCode.text=dataModel.code
        holder1.lblReason.text=dataModel.reason
        holder1.lblMan.text=dataModel.applyMan
        // applyDatetime is rendered with the pattern "yyyy-MM-dd HH:mm" in 24-hour time, so 2:05
        // in the afternoon appears as "14:05" after the date.
        holder1.lblDatetime.text=DateTimeUtil.format(dataModel.applyDatetime,"yyyy-MM-dd HH:mm")

        // The click listener is replaced on every bind, so a recycled view reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener {
            if(onAdapterListener!=null)
            {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * With one constant type, all rows share a single pool of Holder instances.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemProductExceptionTransferOrderListBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val lblCode:TextView=binding.lblCode
        val lblReason:TextView=binding.lblReason
        val lblMan:TextView=binding.lblMan
        val lblDatetime:TextView=binding.lblDatetime
    }
}
