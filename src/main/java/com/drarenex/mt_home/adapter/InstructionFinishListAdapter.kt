/*
 * Lists InstructionFinishBean records one row each, showing code, creation date, factory, drawing
 * number, name, procedure index and finish date. A single view type and holder are used. Each bind
 * fills all seven text views from the entry at that position. It also installs a click handler
 * that reports the position to the listener set through setOnAdapterListener, if one is set. The
 * list is only read here, so callers that change it must notify the adapter themselves.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemInstructionFinishListBinding
import com.drarenex.mt_home.mvp.model.InstructionFinishBean

/**
 * 指令列表
 */
class InstructionFinishListAdapter(
    private val context: Context,
    private val dataList: MutableList<InstructionFinishBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnAdapterListener is called; row taps do nothing before that.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    /**
     * Every row uses the same layout, so one constant view type is enough.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInstructionFinishListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = dataList.get(position)
        holder as Holder
        holder.lblCode.text = itemData.code
        // Both dates are shown as year-month-day only, dropping any time of day.
        holder.lblDatetime.text = DateTimeUtil.format(itemData.createDatetime,"yyyy-MM-dd")
        holder.lblFactory.text = itemData.factory
        holder.lblDrawingNo.text = itemData.drawingNo
        holder.lblName.text = itemData.name
        holder.lblProcedureIndex.text = itemData.procedureIndex
        holder.lblFinishDate.text = DateTimeUtil.format(itemData.finishDatetime, "yyyy-MM-dd")

        // The lambda captures the position given to this bind, and each rebind of a recycled view
        // replaces the previous click listener.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    class Holder(containerView: ItemInstructionFinishListBinding) : RecyclerView.ViewHolder(containerView.root) {
        val lblCode: TextView = containerView.lblCode
        val lblDatetime: TextView = containerView.lblDatetime
        val lblFactory: TextView = containerView.lblFactory
        val lblDrawingNo: TextView = containerView.lblDrawingNo
        val lblName: TextView = containerView.lblName
        val lblProcedureIndex: TextView = containerView.lblProcedureIndex
        val lblFinishDate: TextView = containerView.lblFinishDate
    }

    /**
     * Implemented by the caller to receive the adapter position of a tapped row.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
