/*
 * Shows per-area stock figures, one PositionStockRatio per RecyclerView row, from the list passed
 * to the constructor. It mirrors the per-line adapter except that the first column is area_name
 * instead of line; every value arrives as text and is shown unformatted.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemPositionStockRatioBinding
import com.drarenex.mt_home.mvp.model.PositionStockRatio

class PositionStockRatioAdapter(
    private val context: Context,
    private val dataList: MutableList<PositionStockRatio>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder = ItemPositionStockRatioBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(holder);
    }

    override fun onBindViewHolder(itemholder: RecyclerView.ViewHolder, position: Int) {

        val data = dataList[position]
        val holder = itemholder as Holder
        // Field names are used as declared, including lblAreaNname; renaming one means changing
        // the generated binding's view id too.
        holder.lblAreaNname.text=data.area_name
        holder.lblPosCount.text=data.PosCount
        holder.lblStockCount.text=data.StockCount
        holder.lblNoStockCount.text=data.NoStockCount
        holder.lblStockRatio.text=data.StockRatio

    }

    /**
     * Row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Keeps the bound views so onBindViewHolder only sets text.
     */
    class Holder(binding: ItemPositionStockRatioBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblAreaNname= binding.lblAreaNname
        val lblPosCount= binding.lblPosCount
        val lblStockCount= binding.lblStockCount
        val lblNoStockCount= binding.lblNoStockCount
        val lblStockRatio= binding.lblStockRatio
    }


}
