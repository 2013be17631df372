/*
 * Lists EquipCheckRecordDTO records using the shared set-item row layout, with a fixed label as
 * the title and the record's check time, formatted to the second, as the subtitle. Taps are passed
 * by position to an optional OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO

class EquipCheckRecordListAdapter(
    private val context: Context,
    private val dataList: List<EquipCheckRecordDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder as Holder

        // The label is a constant, so every row shows the same title and only the subtitle
        // differs.
        holder.lblTitle.text = "点检时间："
        holder.lblSubTitle.text = DateTimeUtil.format(item.checkDatetime, "yyyy-MM-dd HH:mm:ss")

        // The position is captured when the row is bound, and the listener is looked up only at
        // tap time.
        holder.itemView.setOnClickListener {
            onAdapterListener?.let { lis ->
                lis.onItemClick(position)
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
     * Only the title and subtitle views of the layout are bound, and imgNext is never touched
     * here.
     */
    class Holder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

}
