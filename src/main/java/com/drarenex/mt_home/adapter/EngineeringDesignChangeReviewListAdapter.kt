/*
 * Shows a list of EngineeringDesignChangeReviewDTO records in a RecyclerView with one row layout
 * for every position. Each row shows the code, client name, drawing number, part spec and applying
 * department, plus the apply date formatted to the day. Taps report the row position to an
 * optional listener set through setOnAdapterListener. The list is only read here, so the caller
 * must notify the adapter after changing it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemEngineeringdesignchangereviewListBinding
import com.drarenex.mt_home.mvp.model.EngineeringDesignChangeReviewDTO

/**
 * 工程设计变更评审单列表Adapter
 */
class EngineeringDesignChangeReviewListAdapter(
    private val context: Context,
    private val dataList: List<EngineeringDesignChangeReviewDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until a listener is set, and taps made before then are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    /**
     * There is only one holder type because getItemViewType always returns 0. The row is inflated
     * without attaching it, since RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemEngineeringdesignchangereviewListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The smart cast holds because onCreateViewHolder creates only Holder.
        holder as Holder
        holder.lblCode.text = item.code
        holder.lblClinentName.text = item.clientName
        holder.lblDrawCode.text = item.drawCode
        holder.lblPartSpecify.text = item.partSpecify
        holder.lblApplyDept.text = item.applyDept
        // The pattern keeps the date only and drops the time of day.
        holder.lblApplyDate.text = DateTimeUtil.format(item.applyDate,"yyyy-MM-dd")

        // The position reported is the one captured at bind time.
        holder.itemView.setOnClickListener {
            onAdapterListener?.run {
                onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * With a single constant type, every row shares one recycled-holder pool.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Caches the row's TextViews from the binding so each bind sets them directly.
     */
    class Holder(binding: ItemEngineeringdesignchangereviewListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblCode: TextView = binding.lblCode           //编码
        val lblClinentName: TextView = binding.lblClinentName  //客户名称
        val lblDrawCode: TextView = binding.lblDrawCode     //图号
        val lblPartSpecify: TextView = binding.lblPartSpecify //零件规格
        val lblApplyDate: TextView = binding.lblApplyDate    //申请日期
        val lblApplyDept: TextView = binding.lblApplyDept    //申请部门
    }

    /**
     * Receives the tapped row's index into dataList.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
