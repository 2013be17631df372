/*
 * Shows a person's overtime requests as swipe-to-delete rows in a RecyclerView and reports row
 * taps and delete taps to a single listener. onCreateViewHolder inflates each row through view
 * binding, and Holder caches the row's views. onBindViewHolder fills a row from the matching
 * WorkOverTimeDTO, picks one approval result to show, and enables the swipe menu only for rows
 * with no section or manager result. The row layout's root must be a SwipeMenuLayout, because
 * binding casts itemView to that type.
 */
package com.drarenex.mt_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemWorkovertimeListUserBinding
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO

/**
 * 加班单列表-要、请加班单
 *
 */
class WorkOvertimeListUserAdapter(private val context: Context, private val dataList: List<WorkOverTimeDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // =========================
    // 事件
    // =========================
    /**
     * 单击行事件
     *
     */
    private var onAdapterListener: OnAdapterListener? = null
    /**
     * Holds one listener; a later call replaces the earlier one, and until a listener is set, taps
     * on a row or its delete button do nothing.
     */
    fun setOnAdapterListener(listener: OnAdapterListener) { onAdapterListener = listener }
    /**
     * Both callbacks receive the adapter position that was captured when the row was bound.
     */
    interface OnAdapterListener { fun onItemClick(position: Int); fun onDelItemClick(position: Int) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemWorkovertimeListUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position lies in 0 until dataList.size, because getItemCount returns that size.
        val item = dataList[position]

        (holder as Holder).apply {

            //使用android样式的侧滑删除；已有审批结果的行不可侧滑
            (holder.itemView as SwipeMenuLayout).setIos(false)
            (holder.itemView as SwipeMenuLayout).setSwipeEnable(item.sectionResult.isEmpty() && item.managerResult.isEmpty())





            // Dates and times are shown exactly as stored in the DTO, with no formatting.
            lblBeginDate.text = item.beginDate
            lblEndDate.text = item.endDate
            lblBeginTime.text = item.beginTime
            lblEndTime.text = item.endTime



            lblType.text = item.typeName

            // Cleared first because holders are reused, so a row with no results would otherwise
            // keep the previous row's text. Only one result is shown, in the order president,
            // manager, workshop, section: a row with results from both manager and section shows
            // the manager's.
            lblResult.text = ""
            if(item.presidentResult.isNotEmpty()){ lblResult.text = item.presidentResult }
            else if(item.managerResult.isNotEmpty()){ lblResult.text = item.managerResult }
            else if(item.workshopResult.isNotEmpty()){ lblResult.text = item.workshopResult }
            else if(item.sectionResult.isNotEmpty()){ lblResult.text = item.sectionResult }





            // =====
            // 单击事件
            // =====
            btnDel.setOnClickListener {

                //响应删除
                (holder.itemView as SwipeMenuLayout).quickClose()

                // The menu is closed before the callback so the reused row view does not stay
                // swiped open.
                onAdapterListener?.let {
                    it?.let {
                        it.onDelItemClick(position)
                    }
                }

            }


            // =====
            // 单击事件
            // =====
            layoutItem.setOnClickListener {
                onAdapterListener?.let {
                    it?.let {
                        it.onItemClick(position)
                    }
                }
            }
        }
    }

    /**
     * All rows share one layout, so a single view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Keeps view references from the binding so each bind does not look the views up again.
     */
    class Holder(binding: ItemWorkovertimeListUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblBeginDate: TextView = binding.lblBeginDate
        val lblEndDate: TextView = binding.lblEndDate
        val lblBeginTime: TextView = binding.lblBeginTime
        val lblEndTime: TextView = binding.lblEndTime
        val lblType: TextView = binding.lblType
        val lblResult: TextView = binding.lblResult


        val btnDel: Button = binding.btnDel

        val layoutItem: LinearLayout = binding.layoutItem
    }


}
