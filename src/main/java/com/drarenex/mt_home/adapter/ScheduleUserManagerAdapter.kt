/*
 * Lists ScheduleSubBean entries as swipeable rows whose root view is a SwipeMenuLayout, showing
 * each entry's scheduleDateString and a delete button revealed by the swipe. Pressing delete
 * closes the row's menu and then reports the bound position to an optional OnAdapterListener. The
 * adapter never removes the item itself, so the listener's owner must update the list and notify
 * the adapter.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemScheduleUserManagerBinding
import com.drarenex.mt_home.mvp.model.ScheduleSubBean

class ScheduleUserManagerAdapter(private val context: Context, private val dataList: List<ScheduleSubBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until set; delete taps then only close the swipe menu.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = ItemScheduleUserManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var entity = dataList[position]
        // Every row root must be a SwipeMenuLayout, as the casts below assume. Swipe settings are
        // applied again on each bind because holders are reused.
        holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(true)
        holder.lblUserName.text = entity.scheduleDateString
        // The menu is closed before the listener runs, so the row is not left swiped open when the
        // list changes.
        holder.btnDel.setOnClickListener(OnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            onAdapterListener?.onDelItemClick(position)
        })
    }

    class Holder(binding: ItemScheduleUserManagerBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUserName = binding.lblUserName
        val btnDel = binding.btnDel
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnAdapterListener {
        fun onDelItemClick(position: Int)
    }

}
