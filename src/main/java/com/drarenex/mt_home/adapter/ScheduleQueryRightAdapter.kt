/*
 * Shows each UserBean's name as a single label row, reading dataList directly, with no click
 * handling or listener. The caller owns the list and must notify the adapter after changing it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemScheduleQueryRightBinding
import com.drarenex.mt_home.mvp.model.UserBean

class ScheduleQueryRightAdapter(
    private val context: Context,
    private val dataList: MutableList<UserBean>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(
            ItemScheduleQueryRightBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Reads the row's name from the caller's list at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        (holder as Holder).lblName.text = bean.name
    }

    override fun getItemCount() = dataList.size

    /**
     * There is a single view type, so every row is a Holder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemScheduleQueryRightBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblName = binding.lblName
    }
}
