/*
 * Lists points reward applications, with a delete button revealed by swiping each row. Each row's
 * root is a SwipeMenuLayout, and onBindViewHolder sets its swiping for every item. It fills in the
 * applicant, points, apply time and president result. It also wires two click targets: the delete
 * button reports onDelItemClick and the content layout reports onItemClick. The adapter never
 * changes dataList itself, so removing a deleted entry and notifying the adapter is up to the
 * listener.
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
import com.drarenex.mt_home.databinding.ItemPointsrewardApplicationListBinding
import com.drarenex.mt_home.mvp.model.PointsRewardApplicationDTO

class PointsRewardApplicationListAdapter(private val context: Context,
                       private val dataList: MutableList<PointsRewardApplicationDTO>,
                       private val swipeEnable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var onAdapterListener: OnAdapterListener? = null

  interface OnAdapterListener {
    fun onItemClick(position: Int)
    fun onDelItemClick(position: Int)
  }

  fun setOnAdapterListener(listener: OnAdapterListener) {
    this.onAdapterListener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemPointsrewardApplicationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return Holder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val dto = dataList[position]
    // The casts below require the item layout's root to be a SwipeMenuLayout. The constructor flag
    // acts as a master switch: with swipeEnable true, both results empty gives true and a
    // non-empty managerResult gives false; with swipeEnable false, the else branch passes false
    // for every row.
    val itemHolder = holder as Holder
    //关闭iOS式阻塞交互；仅在科室和经理都未审批时允许侧滑删除
    (holder.itemView as SwipeMenuLayout).setIos(false)
    (holder.itemView as SwipeMenuLayout).setSwipeEnable(if (swipeEnable) dto.sectionResult.isEmpty() && dto.managerResult.isEmpty() else swipeEnable)
    itemHolder.lblName.text = dto.userName
    itemHolder.lblPoints.text = dto.points.toString()
    itemHolder.lblApplyDatetime.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm")
    // Only the president's result is shown, although the section and manager results are what
    // decide swiping above.
    itemHolder.lblResult.text = dto.presidentResult
    // The menu is closed before the callback so the row does not stay slid open when it is rebound
    // or reused.
    itemHolder.btnDel.setOnClickListener {
      (holder.itemView as SwipeMenuLayout).quickClose()
      if (onAdapterListener != null && onAdapterListener != null) {
        onAdapterListener!!.onDelItemClick(position)
      }
    }
    itemHolder.layoutItem.setOnClickListener {
      if (onAdapterListener != null && onAdapterListener != null) {
        onAdapterListener!!.onItemClick(position)
      }
    }
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    return 0
  }

  class Holder(binding: ItemPointsrewardApplicationListBinding) : RecyclerView.ViewHolder(binding.root) {
    val lblName: TextView = binding.lblName
    val lblPoints: TextView = binding.lblPoints
    val lblApplyDatetime: TextView = binding.lblApplyDatetime
    val lblResult: TextView = binding.lblResult
    val btnDel: Button = binding.btnDel
    val layoutItem: LinearLayout = binding.layoutItem
  }

}
