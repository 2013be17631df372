/*
 * Lists opinions as swipeable rows and passes delete and row taps to an optional listener.
 * onBindViewHolder fills each row from its OpinionBean. It enables the swipe-to-delete menu only
 * on rows the logged-in user created whose state is 0. It also wires click handlers that report
 * the bound position through OnAdapterListener. The listener is set after construction, and until
 * then taps do nothing.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemOpinionBinding
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.utils.MTHomeApplication

class OpinionUserAdapter(private val context: Context, private val dataList: List<OpinionBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAdapterListener {
        fun onDelItemClick(position: Int)
        fun onItemClick(position: Int)
    }

    /**
     * Every row uses the same layout, so a single constant view type is returned.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val h = ItemOpinionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(h)
    }

    private var onAdapterListener: OnAdapterListener? = null
    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as Holder).apply {
            (itemView as SwipeMenuLayout).setIos(false)
            (itemView as SwipeMenuLayout).setSwipeEnable(item.state == 0 && item.createrId== MTHomeApplication.user!!.userid)
            lblTitle.text = item.title
            lblCreaterName.text = item.createrName
            lblContent.text = item.opinionInfo
            lblDate.text = DateTimeUtil.format(item.createDatetime, "yyyy-MM-dd HH:mm")
            // The unread marker shows for any createrRead other than 0: a value of 1 shows it and
            // 0 hides it.
            viewUnRead.visibility = if (item.createrRead == 0) View.GONE else View.VISIBLE
            btnDelete.setOnClickListener {
                (itemView as SwipeMenuLayout).quickClose()
                if (onAdapterListener != null) {
                    onAdapterListener?.onDelItemClick(position)
                }
            }
            layoutItem.setOnClickListener {
                if (onAdapterListener != null) {
                    onAdapterListener?.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemOpinionBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblCreaterName = binding.lblCreaterName
        val lblContent = binding.lblContent
        val lblDate = binding.lblDate
        val viewUnRead = binding.viewUnRead
        val btnDelete = binding.btnDelete
        val layoutItem = binding.layoutItem
    }
}
