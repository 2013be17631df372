/*
 * Shows change request records in a RecyclerView, one row per ReportChangesDTO, and every row uses
 * the same layout. onCreateViewHolder inflates the row binding into a Holder that keeps its six
 * text views, and onBindViewHolder copies the fields of the record at that position into them. A
 * tap on a row goes to the listener set through setOnAdapterListener, carrying the row position;
 * if no listener is set, taps do nothing.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemReportchangesListBinding
import com.drarenex.mt_home.mvp.model.ReportChangesDTO

/**
 *变更申请单
 */
class ReportChangesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val dataList: List<ReportChangesDTO>
    private val context: Context

    constructor(context: Context,  dataList: List<ReportChangesDTO>){
        this.context = context
        this.dataList = dataList
    }

    //region:接口：OnAdapterListener
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReportchangesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        // The cast holds because onCreateViewHolder only ever creates Holder instances for this
        // adapter.
        val h = holder as Holder
        h.lblName.text = dto.reportName
        h.lblCode.text = dto.reportCode
        h.lblDrawCode.text = dto.drawCode
        h.lblBatch.text = dto.batchNo
        h.lblApplyMan.text = dto.applyMan
        // The apply time is shown to the minute, year-month-day then hour:minute.
        h.lblApplyDate.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm")

        // A new click listener is attached on every bind and replaces the one a recycled view had
        // before. It captures the position passed to this bind.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every row returns 0, so there is one view type and any recycled Holder fits any position.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Looks up the row's text views once when the holder is created, so binding only sets their
     * text.
     */
    class Holder(binding: ItemReportchangesListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblName: TextView
        val lblCode: TextView
        val lblDrawCode: TextView
        val lblBatch: TextView
        val lblApplyMan: TextView
        val lblApplyDate: TextView

        init {
            lblName = binding.lblName
            lblCode = binding.lblCode
            lblDrawCode = binding.lblDrawCode
            lblBatch = binding.lblBatch
            lblApplyMan = binding.lblApplyMan
            lblApplyDate = binding.lblApplyDate

        }
    }
}
