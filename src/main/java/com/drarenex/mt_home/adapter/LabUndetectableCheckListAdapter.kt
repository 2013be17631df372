/*
 * Shows lab undetectable check records in a RecyclerView, one row per DTO, and reports row taps to
 * an optional listener by position. onCreateViewHolder inflates the row binding and wraps it in
 * Holder, which keeps the seven labels. onBindViewHolder then copies seven text fields of the DTO
 * at that position into those labels. There is only one view type, so every holder passed to bind
 * is a Holder.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemLabundetectablecheckBinding
import com.drarenex.mt_home.mvp.model.LabUndetectableCheckDTO

class LabUndetectableCheckListAdapter(
    private val context: Context, private val dataList: List<LabUndetectableCheckDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called, and the safe call below ignores taps until
     * then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    fun interface OnAdapterListener {

        fun onItemClick(position: Int)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemLabundetectablecheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val dto = dataList[position]
        // This cast holds because getItemViewType returns 0 for every row and onCreateViewHolder
        // only ever builds a Holder.
        var viewHolder = holder as Holder

        viewHolder.lblReportName.text = dto.reportTypeName
        viewHolder.lblProductName.text = dto.productName
        viewHolder.lblPartner.text = dto.partner
        viewHolder.lblDrawcode.text = dto.drawcode
        viewHolder.lblBatchNo.text = dto.batchNo
        viewHolder.lblItemName.text = dto.itemName
        viewHolder.lblReason.text = dto.reason
        // The lambda keeps the position from this bind and reports it as an index into dataList.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }

    }

    override fun getItemViewType(position: Int): Int {

        return 0

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Looks up each label once per inflated row, so rebinding a recycled row only assigns text.
     */
    class Holder(binding: ItemLabundetectablecheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblReportName = binding.lblReportName
        val lblProductName = binding.lblProductName
        val lblPartner = binding.lblPartner
        val lblDrawcode = binding.lblDrawcode
        val lblBatchNo = binding.lblBatchNo
        val lblItemName = binding.lblItemName
        val lblReason = binding.lblReason
    }


}
