/*
 * Shows SafeCheckMainDTO records as swipeable rows carrying the creator name and creation date,
 * with a delete button behind the swipe. The constructor flag swipeEndable gates swiping for the
 * whole list, and each record can further block it. onBindViewHolder applies both checks on every
 * bind, so recycled rows never keep a stale setting. Row-body taps and delete taps reach
 * OnAdapterListener through separate callbacks keyed by the bound position.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemSafecheckDirectorListBinding
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO

class SafeCheckDirectorListAdapter(
    private val context: Context,
    private val dataList: List<SafeCheckMainDTO>,
    private val swipeEndable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSafecheckDirectorListBinding = ItemSafecheckDirectorListBinding.inflate(
            LayoutInflater.from(
                parent.getContext()
            ), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto: SafeCheckMainDTO = dataList.get(position)

        // The item layout's root must be a SwipeMenuLayout, or the casts below throw
        // ClassCastException. For example, checkerId 0 with swipeEndable true allows swiping,
        // while checkerId 5 or swipeEndable false blocks it.
        val holder: Holder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        // Swiping is only allowed while no checker has been assigned
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(
            dto.checkerId == 0 && swipeEndable
        )
        holder.itemView
        var lblDate: TextView = holder.lblDate
        // No pattern is passed here, so the text takes whatever format DateTimeUtil.format
        // produces on its own.
        lblDate.text = DateTimeUtil.format(dto.createDatetime)

        var lblCreaterName: TextView = holder.lblCreaterName
        lblCreaterName.text = dto.createrName

        val btnDel: Button = holder.btnDel
        // Closes the open swipe menu before reporting the delete; the adapter itself does not
        // remove anything from dataList.
        btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (onAdapterListener != null) {
                onAdapterListener?.onDelItemClick(position)
            }
        }

        val layoutItem: LinearLayout = holder.layoutItem
        // Row-body taps are reported separately from the delete button, so the listener can tell
        // the two actions apart by callback.
        layoutItem.setOnClickListener {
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

    class Holder(binding: ItemSafecheckDirectorListBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val lblCreaterName: TextView = binding.lblCreaterName
        val lblDate: TextView = binding.lblDate
        val btnDel: Button = binding.btnDel
        var layoutItem: LinearLayout = binding.layoutItem
    }

    interface OnAdapterListener {
        fun onDelItemClick(position: Int)

        fun onItemClick(position: Int)
    }
}
