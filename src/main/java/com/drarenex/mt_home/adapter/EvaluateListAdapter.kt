/*
 * Shows a mutable list of EvaluateRecordMainDTO records as swipeable rows, each with a title, a
 * creation time, an evaluator and a score. The adapter keeps a reference to the caller's list, so
 * any change to that list must be followed by a notify call before RecyclerView sees it. Taps are
 * not handled here: tapping the info area or the delete button passes the row position to the
 * OnAdapterListener, and the caller decides what happens next.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemEvaluateListBinding
import com.drarenex.mt_home.mvp.model.EvaluateRecordMainDTO

/**
 * 评议档案
 */

class EvaluateListAdapter(
    private val context: Context,
    private val dataList: MutableList<EvaluateRecordMainDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This stays null until setOnAdapterListener is called, and taps made before then are silently
     * ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * Every row uses one layout, so the cast to Holder in onBindViewHolder always succeeds.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemEvaluateListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList.get(position)
        var holder = holder as Holder

        // The root view of ItemEvaluateListBinding must be a SwipeMenuLayout, or this cast throws.
        val layout: SwipeMenuLayout = holder.itemView as SwipeMenuLayout
        layout.setIos(false)
        // The delete menu can be swiped open only when closed is exactly "0". A value such as "1"
        // or null locks the row.
        layout.setSwipeEnable(item.closed == "0")


        holder.lblTitle.text=item.title
        holder.lblDate.text=DateTimeUtil.format(item.createDate, "yyyy-MM-dd HH:mm")
        holder.lblEvaluator.text=item.evaluatorName

        holder.lblScore.text=item.score.toString()
        holder.btnDel.setOnClickListener {
            // The menu is closed before the listener runs, so a row that is then removed or
            // rebound does not stay open.
            layout.quickClose()
            // The position is the one captured at bind time. It matches dataList only until the
            // list changes and the row is bound again.
            onAdapterListener?.onDelItemClick(position)
        }

        holder.layoutInfo.setOnClickListener {

            onAdapterListener?.onItemClick(position)
        }



    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }

    class Holder(binding: ItemEvaluateListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblDate = binding.lblDate
        val lblEvaluator = binding.lblEvaluator
        val lblScore = binding.lblScore
        val btnDel = binding.btnDel
        val layoutInfo = binding.layoutInfo

    }
}
