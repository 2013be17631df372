/*
 * Lists plain strings as swipeable rows, each with a delete button behind the swipe menu.
 * onCreateViewHolder inflates the row binding into a Holder, and onBindViewHolder sets the text
 * and click handlers. A tap on delete first closes the menu and then calls onDelItemClick. Taps on
 * the title or on the rest of the row both call onItemClick. All callbacks go to an optional
 * listener set through setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemAttendchecktimeBinding

class AttendCheckTimeAdapter(context: Context, dataList: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnAdapterListener is called, and clicks are ignored while it is null.
     */
    private var onAdapterListener: OnAdapterListener? = null

    private val context: Context = context
    private val dataList: List<String> = dataList

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * A single layout serves every row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAttendchecktimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList.get(position)

        // The cast holds because only Holder instances are created, and the row root is a
        // SwipeMenuLayout.
        val holder = holder as Holder
        (holder.itemView as SwipeMenuLayout).isIos = false

        // The string is shown exactly as given, with no formatting.
        holder.lblTitle.text = data

        // The menu is closed before the callback so the row is not left open after a delete.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (this.onAdapterListener == null) return@setOnClickListener
            this.onAdapterListener?.onDelItemClick(position)
        }

        // The title has its own handler, so a tap on it is handled here rather than by the row
        // listener below. Both handlers lead to the same callback.
        holder.lblTitle.setOnClickListener {
            if (this.onAdapterListener == null) return@setOnClickListener
            this.onAdapterListener?.onItemClick(position)
        }

        // Covers taps on the row outside the title.
        holder.itemView.setOnClickListener {
            if (this.onAdapterListener == null) return@setOnClickListener
            this.onAdapterListener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds the title and delete button views taken from the binding.
     */
    class Holder(binding: ItemAttendchecktimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblTitle: TextView = binding.lblTitle
        val btnDel: Button = binding.btnDel
    }

    interface OnAdapterListener {
        fun onDelItemClick(position: Int)
        fun onItemClick(position: Int)
    }
}
