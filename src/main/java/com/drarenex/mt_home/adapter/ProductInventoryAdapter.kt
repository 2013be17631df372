/*
 * Lists ProductInventoryBean rows showing calias, BatchNo and qty as a grouped whole number. A row
 * whose calias equals the literal compared in onBindViewHolder is shaded gray3, and every other
 * row is white_normalColor. There is a single layout and Holder, and binding reads dataList at the
 * given position, so callers must notify the adapter after they change the list.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemProductinventoryBinding
import com.drarenex.mt_home.mvp.model.ProductInventoryBean

import java.text.DecimalFormat

class ProductInventoryAdapter(private val context: Context, private val dataList:  MutableList<ProductInventoryBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductinventoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataModel=dataList[position]
        val holder1=holder as Holder
        holder1.lblDrawCode.text=dataModel.calias
        holder1.lblBatchNo.text=dataModel.BatchNo
        // The pattern "#,##0" groups thousands and prints no decimals, so a qty of 2500.4 shows as
        // "2,500".
        holder1.lblQuantity.text=DecimalFormat("#,##0").format(dataModel.qty).toString()
        // Both branches set a background, so a recycled row that was once shaded returns to white
        // when rebound to an ordinary item.
        holder1.layoutBack.setBackgroundResource(if(dataModel.calias=="小计：") R.color.gray3 else R.color.white_normalColor)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * The views are looked up once per holder through the binding, and every later bind reuses
     * them.
     */
    class Holder(binding: ItemProductinventoryBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val lblDrawCode:TextView=binding.lblDrawCode
        val lblBatchNo:TextView=binding.lblBatchNo
        val lblQuantity:TextView=binding.lblQuantity
        val layoutBack:LinearLayout=binding.layoutBack
    }
}
