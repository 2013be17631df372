/*
 * Lists EntrustSampleCheckMainDTO records in a RecyclerView with one row layout, showing the code,
 * the sender, the creation time formatted to the minute and the remark. Taps are passed by row
 * position to an optional OnAdapterListener, which can be set after construction. When no listener
 * is set, taps do nothing.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemEntrustsamplecheckListBinding
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckMainDTO

class EntrustSampleCheckListAdapter(
    private val context: Context,
    private val dataList: List<EntrustSampleCheckMainDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEntrustsamplecheckListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder as Holder

        holder.lblCode.text = item.code
        holder.lblsendMan.text = item.sendMan
        // The pattern has minute precision with no seconds, for example 2-digit month and day then
        // hours and minutes on a 24-hour clock.
        holder.lblcreateDatetime.text = DateTimeUtil.format(item.createDatetime, "yyyy-MM-dd HH:mm")
        holder.lblremark.text = item.remark

        // The lambda captures position at bind time but reads onAdapterListener only when tapped,
        // so a listener set later still gets clicks from rows that are already bound.
        holder.itemView.setOnClickListener {
            onAdapterListener?.let { lis ->
                lis.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * There is only one row layout, so every position reports type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemEntrustsamplecheckListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblsendMan = binding.lblsendMan
        val lblcreateDatetime = binding.lblcreateDatetime
        val lblremark = binding.lblremark
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

}
