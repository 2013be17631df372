/*
 * Shows ScheduleTimeForSel entries as a selectable list in which each entry's sel flag decides how
 * its row is highlighted. A tap only reports the position to an optional listener. The adapter
 * never changes sel itself, so the caller must update the flags and notify the adapter for the
 * highlight to move. Because both branches set the background and the tip visibility, recycled
 * rows never keep the previous row's highlight.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemScheduleQueryLeftBinding
import com.drarenex.mt_home.mvp.model.ScheduleTimeForSel

class ScheduleQueryLeftAdapter(
    private val context: Context,
    private val dataList: MutableList<ScheduleTimeForSel>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Stays null until it is set, and until then taps are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    interface OnAdapterListener{
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(
            ItemScheduleQueryLeftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sel = dataList[position]

        (holder as Holder).lblTitle.text = sel.title

        // A selected entry gets a gray background and a visible tip view. Any other entry gets
        // white and hides the tip with GONE, so the tip takes no space.
        if (sel.sel){
            holder.layoutBack.setBackgroundColor(Color.GRAY)
            holder.viewTip.visibility = View.VISIBLE
        }else{
            holder.layoutBack.setBackgroundColor(Color.WHITE)
            holder.viewTip.visibility = View.GONE
        }

        // The whole row is the tap target, and the position is the one captured at bind time.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemScheduleQueryLeftBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val layoutBack = binding.layoutBack
        val viewTip = binding.viewTip
    }
}
