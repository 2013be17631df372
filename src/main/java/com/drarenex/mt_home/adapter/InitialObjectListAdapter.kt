/*
 * Renders each InitialObjectMainDTO as one row with code, apply time, part code, specs, surface
 * and query. onCreateViewHolder inflates one binding, Holder caches its six text views, and
 * onBindViewHolder fills them from the entry at that position. Taps are passed on as positions to
 * an OnAdapterListener. The listener is read only when a tap happens, so setOnAdapterListener may
 * be called before or after rows are bound.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemInitialobjectListBinding
import com.drarenex.mt_home.mvp.model.InitialObjectMainDTO

/**
 * 单据列表适配器
 */
class InitialObjectListAdapter(private val context: Context, private val dataList: MutableList<InitialObjectMainDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called; taps before that do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInitialobjectListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        val ownerHolder = holder as Holder
        ownerHolder.lblCode.text = data.code
        // Formatted down to minutes, with no seconds, unlike the inspection order list.
        ownerHolder.lblOutDate.text = DateTimeUtil.format(data.applyDatetime,"yyyy-MM-dd HH:mm")
        ownerHolder.lblPartCode.text = data.partCode
        ownerHolder.lblSpecs.text = data.specs
        ownerHolder.lblSurface.text = data.surface
        ownerHolder.lblQuery.text = data.query

        // A new listener is set on every bind, so a recycled view reports the position it was last
        // bound to. That position is captured at bind time and is not re-read when the tap
        // happens.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        // One fixed type means every row shares the same holder pool and the same layout.
        return 0
    }

    class Holder(binding: ItemInitialobjectListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblOutDate = binding.lblOutDate
        val lblPartCode = binding.lblPartCode
        val lblSpecs = binding.lblSpecs
        val lblSurface = binding.lblSurface
        val lblQuery = binding.lblQuery
    }

}
