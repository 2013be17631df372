/*
 * Shows spot-check results, one row per SpotCheckDTO, with a numbered check item, a result in
 * green or red and a remark. Rows that have a photo get a marker on the remark. A click on a row
 * reports its position to an optional listener set through setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemSpotcheckBinding
import com.drarenex.mt_home.mvp.model.SpotCheckDTO

class SpotCheckAdapter(private val context: Context, private val dataList: List<SpotCheckDTO>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSpotcheckBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = dataList[position]
        (holder as Holder).apply {
            // Joins the order index and the item with a separator, so "3" and "Seal" show as
            // "3、Seal".
            lblCheckItem.text = info.orderIndex + "、" + info.checkItem
            lblResult.text = info.result
            // The marker is appended only when photoUrl is non-empty. An empty URL shows the
            // remark alone.
            if (info.photoUrl.isEmpty()) {
                lblRemark.text = info.remark
            }
            else {
                lblRemark.text = info.remark + "[照片]"
            }
            // Only the exact, case-sensitive "OK" turns green. Anything else, such as "ok", "NG"
            // or an empty string, turns red. Both branches set a colour, so a recycled row never
            // keeps the colour of its previous item.
            if (info.result == "OK") {
                lblResult.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
            else {
                lblResult.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
        }

        // Re-attached on each bind so the captured position matches the row's current data.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.apply {
                    onAdapterListener?.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * A single layout serves every row.
     */
    override fun getItemViewType(position: Int): Int = 0

    class Holder(binding: ItemSpotcheckBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCheckItem = binding.lblCheckItem
        val lblResult = binding.lblResult
        val lblRemark = binding.lblRemark
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
