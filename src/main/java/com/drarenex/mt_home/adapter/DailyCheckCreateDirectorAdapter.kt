/*
 * Shows the directors chosen for a daily check as swipeable rows, each with a department, a name
 * and a delete button. A delete tap closes the row's swipe menu and sends the row's current
 * adapter position to the OnAdapterListener. The adapter never removes anything itself; changing
 * the list and calling notify is left to the listener's owner. Each item's root view must be a
 * SwipeMenuLayout, because binding casts it to that type.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemDailyCheckCreateDirectorBinding
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan

class DailyCheckCreateDirectorAdapter(
    private val context: Context,
    private val dataList: MutableList<DailyCheckDirectorMan>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    interface OnAdapterListener {
        fun onDelItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDailyCheckCreateDirectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val man = dataList[position]
        val _holder = holder as Holder
        // Every bound view is cast to SwipeMenuLayout, so a different root in the item layout
        // would throw a ClassCastException here.
        with(_holder) {
            (itemView as SwipeMenuLayout).setIos(false)
            lblDeptName.text = man.deptName
            lblName.text = man.name
            // Closes this row's swipe menu, then reports the delete only if a listener is set and
            // the holder still has a position.
            btnDel.setOnClickListener {
                (itemView as SwipeMenuLayout).quickClose()
                // RecyclerView returns NO_POSITION while the row is being removed or its data
                // changed before the next layout pass.
                val pos = adapterPosition
                if (null != onAdapterListener && pos != RecyclerView.NO_POSITION) {
                    // The position is read at click time, so after notifyItemRemoved later rows
                    // report their new index.
                    onAdapterListener?.onDelItemClick(pos)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemDailyCheckCreateDirectorBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDeptName: TextView = binding.lblDeptName
        val lblName: TextView = binding.lblName
        val btnDel: Button = binding.btnDel
    }
}
