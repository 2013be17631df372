/*
 * Shows per-line stock figures, one PositionStockLine per RecyclerView row, from the list passed
 * to the constructor without copying it. Each value is already text and is assigned as is, so any
 * formatting of counts or ratio happens before the data reaches this adapter.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemPositionStockLineBinding
import com.drarenex.mt_home.mvp.model.PositionStockLine

class PositionStockLineAdapter(
    private val context: Context,
    private val dataList: MutableList<PositionStockLine>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder = ItemPositionStockLineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(holder);
    }

    override fun onBindViewHolder(itemholder: RecyclerView.ViewHolder, position: Int) {

        // Reads the list at bind time, so changes to it appear only after the caller notifies the
        // adapter.
        val data = dataList[position]
        val holder = itemholder as Holder
        holder.lblLine.text=data.line
        holder.lblPosCount.text=data.PosCount
        holder.lblStockCount.text=data.StockCount
        holder.lblNoStockCount.text=data.NoStockCount
        holder.lblStockRatio.text=data.StockRatio

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * All rows share a single layout, so viewType is always 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Holds the row's five labels.
     */
    class Holder(binding: ItemPositionStockLineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblLine= binding.lblLine
        val lblPosCount= binding.lblPosCount
        val lblStockCount= binding.lblStockCount
        val lblNoStockCount= binding.lblNoStockCount
        val lblStockRatio= binding.lblStockRatio
    }


}
