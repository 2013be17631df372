/*
 * Lists ProductInventory2Bean rows showing MAKTS, CHARG, LGORT and CLABS as a grouped whole
 * number. A row whose MAKTS equals the literal compared in onBindViewHolder gets a gray3
 * background, and every other row gets white_normalColor. All rows use the same layout and Holder.
 * The list is read on each bind, so a caller that changes it must notify the adapter.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemProductinventory2Binding
import com.drarenex.mt_home.mvp.model.ProductInventory2Bean

import java.text.DecimalFormat

class ProductInventory2Adapter(private val context: Context, private val dataList:  MutableList<ProductInventory2Bean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductinventory2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataModel=dataList[position]
        val holder1=holder as Holder
        holder1.lblMAKTS.text=dataModel.MAKTS
        holder1.lblCHARG.text=dataModel.CHARG
        holder1.lblLGORT.text=dataModel.LGORT
        // The pattern "#,##0" adds thousands separators and drops decimals, so 1234567 becomes
        // "1,234,567" and 12.6 rounds to "13".
        holder1.lblCLABS.text=DecimalFormat("#,##0").format(dataModel.CLABS).toString()
        // The background is set in both branches, so a recycled view never keeps the gray of a row
        // bound earlier.
        holder1.layoutBack.setBackgroundResource(if(dataModel.MAKTS=="小计：") R.color.gray3 else R.color.white_normalColor)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemProductinventory2Binding) : RecyclerView.ViewHolder(binding.root)
    {
        val lblMAKTS:TextView=binding.lblMAKTS
        val lblCHARG:TextView=binding.lblCHARG
        val lblLGORT:TextView=binding.lblLGORT
        val lblCLABS:TextView=binding.lblCLABS
        val layoutBack:LinearLayout=binding.layoutBack
    }
}
