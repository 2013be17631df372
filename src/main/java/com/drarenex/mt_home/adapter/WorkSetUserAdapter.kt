/*
 * Shows the current user's own attendance-status entries in a RecyclerView, one row per
 * WorkSetDTO. Each row shows the entry's date formatted as year-month-day and its status type
 * name. It shares the ItemWorksetBinding row layout with WorkSetGmUserAdapter.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemWorksetBinding
import com.drarenex.mt_home.mvp.model.WorkSetDTO

/**
 * 工状态列表-自己
 *
 */
class WorkSetUserAdapter(private val context: Context, private val dataList: List<WorkSetDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWorksetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        (holder as Holder).apply {
            // setdate goes through DateTimeUtil with the pattern yyyy-MM-dd, so the label shows
            // only the date part, with no time of day.
            lblTip1.text = DateTimeUtil.format(item.setdate,"yyyy-MM-dd")

            lblTip2.text = item.typeName
        }
    }

    /**
     * There is one row layout, so every position returns the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds the two label views, taken once from the binding when the holder is created.
     */
    class Holder(binding: ItemWorksetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTip1: TextView = binding.lblTip1
        val lblTip2: TextView = binding.lblTip2
    }
}
