/*
 * Binds a list of ReworkRiskMainDTO records into RecyclerView rows, one text field per label, with
 * the apply time formatted as year-month-day hour-minute. onCreateViewHolder inflates the item
 * binding and wraps it in Holder, which caches its labels, and onBindViewHolder then fills those
 * labels from the record at the given position. Row taps go to an OnAdapterListener registered
 * through setOnAdapterListener and are dropped while none is set.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemReworkriskListBinding
import com.drarenex.mt_home.mvp.model.ReworkRiskMainDTO

class ReworkRiskListAdapter(
    private val context: Context,
    private val dataList: List<ReworkRiskMainDTO>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; a later call replaces the earlier listener for
     * all rows, including ones already bound.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemReworkriskListBinding = ItemReworkriskListBinding.inflate(
            LayoutInflater.from(
                parent.getContext()
            ), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto: ReworkRiskMainDTO = dataList.get(position)

        // The cast holds because onCreateViewHolder only ever returns Holder and getItemViewType
        // reports a single type for every position.
        val holder: Holder = holder as Holder
        var lblCode: TextView = holder.lblCode
        lblCode.text = dto.code

        var lblNumber: TextView = holder.lblNumber
        lblNumber.text = dto.number

        var lblFactory: TextView = holder.lblFactory
        lblFactory.text = dto.factory

        var lblDrawCode: TextView = holder.lblDrawCode
        lblDrawCode.text = dto.drawCode

        var lblSpecify: TextView = holder.lblSpecify
        lblSpecify.text = dto.specification

        var lblBatch: TextView = holder.lblBatch
        lblBatch.text = dto.batchNo

        var lblApplyMan: TextView = holder.lblApplyMan
        lblApplyMan.text = dto.applyMan

        var lblApplyDatetime: TextView = holder.lblApplyDatetime
        // The pattern stops at minutes, so two applications made within the same minute show
        // identical text.
        lblApplyDatetime.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm")


        // The listener gets the position captured at this bind, which the caller can use as an
        // index into the same list it passed to the constructor.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Looks up each label once per inflated row, so rebinding a recycled row only sets text and
     * does no binding lookups.
     */
    class Holder(binding: ItemReworkriskListBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val lblCode: TextView = binding.lblCode
        val lblNumber: TextView = binding.lblNumber
        val lblFactory: TextView = binding.lblFactory
        val lblDrawCode: TextView = binding.lblDrawCode
        val lblSpecify: TextView = binding.lblSpecify
        val lblBatch: TextView = binding.lblBatch
        val lblApplyMan: TextView = binding.lblApplyMan
        val lblApplyDatetime: TextView = binding.lblApplyDatetime
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
