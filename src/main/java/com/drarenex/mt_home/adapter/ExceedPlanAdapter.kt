/*
 * Shows ExceedPlanMain entries as rows listing a code, a creation date, a creator and a plan code.
 * The adapter holds the caller's list by reference, so the caller must notify it after any change.
 * A tap anywhere on a row sends the bound position to the OnAdapterListener, if one has been set.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemExceedPlanListBinding
import com.drarenex.mt_home.mvp.model.ExceedPlanMain

class ExceedPlanAdapter(
    private val context: Context,
    private val dataList: MutableList<ExceedPlanMain>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until setOnAdapterListener is called, and taps made before then are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * There is only one view type, so every holder is the Holder created in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemExceedPlanListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList.get(position)
        var holder = holder as Holder

        holder.lblCode.text = item.code
        // Only the day is shown, in the form "yyyy-MM-dd". The time of day is dropped.
        holder.lblDatetime.text = DateTimeUtil.format(item.createDatetime, "yyyy-MM-dd")
        holder.lblCreaterName.text = item.creator
        holder.lblPlanCode.text = item.planCode

        // The position is fixed at bind time and may not match dataList after the list changes,
        // until the row is bound again.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }

    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    /**
     * The holder stores the binding's views once, so rebinding a row does not look them up again.
     */
    class Holder(binding: ItemExceedPlanListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblDatetime = binding.lblDatetime
        val lblCreaterName = binding.lblCreaterName
        val lblPlanCode = binding.lblPlanCode

    }
}
