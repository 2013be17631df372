/*
 * Shows a read-only list of stock records in a RecyclerView. onCreateViewHolder inflates one row
 * binding per holder, Holder caches its four labels, and onBindViewHolder copies the storage
 * location, batch, quantity and description strings of the record at that position into them. The
 * adapter keeps no state beyond the list it was given, so the count and contents follow that list.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemMatnrstockcpsListBinding
import com.drarenex.mt_home.mvp.model.MatnrStockCPS

class MatnrStockListAdapter(private val context: Context, private val dataList: List<MatnrStockCPS>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMatnrstockcpsListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stockInfo = dataList[position]
        // The cast holds because onCreateViewHolder only ever creates Holder instances.
        val myHolder = holder as Holder
        myHolder.lblLgort.text = stockInfo.LGORT  //存储地点
        myHolder.lblCharg.text = stockInfo.CHARG  //批次
        myHolder.lblClabs.text = stockInfo.CLABS  //库存数量
        myHolder.lblMatnrDesc.text = stockInfo.MAKTX  //物料描述
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemMatnrstockcpsListBinding) : RecyclerView.ViewHolder(binding.root){
        val lblLgort = binding.lblLgort
        val lblCharg = binding.lblCharg
        val lblClabs = binding.lblClabs
        val lblMatnrDesc = binding.lblMatnrDesc
    }

}
