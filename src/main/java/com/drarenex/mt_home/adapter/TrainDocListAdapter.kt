/*
 * Lists training documents in a RecyclerView, one row per TrainDocBean, showing its name and a
 * marker when it was read this month. onCreateViewHolder builds the row, onBindViewHolder fills
 * it, and row taps are passed by position to the listener registered with setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemTrainDocListBinding
import com.drarenex.mt_home.mvp.model.TrainDocBean

/**
 * 培训文件列表
 */
class TrainDocListAdapter(private val context: Context, private val dataList: List<TrainDocBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until set; taps are ignored until then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    //自定义接口
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent!!.getContext())
        val binding = ItemTrainDocListBinding.inflate(layoutInflater, parent!!, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder
        val bean = dataList[position]

        holder.lblTitle.text = bean.docName

        // Both branches set visibility because rows are recycled; setting only VISIBLE would leave
        // the marker showing on a reused row whose document is unread this month.
        if (bean.isReadCurrentMonth) {
            holder.lblIsRead.visibility = View.VISIBLE
        } else {
            holder.lblIsRead.visibility = View.GONE
        }

        // Reports the position this row was bound at; the caller maps it back to its own list.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemTrainDocListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblIsRead = binding.lblIsRead
    }

}
