/*
 * Displays SortingDataBean items as read-only rows of a user name and a number, in the order of
 * dataList. The adapter has one view type and no click handling.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemSortingdataBinding
import com.drarenex.mt_home.mvp.model.SortingDataBean

class SortingDataAdapter(private val context: Context, private val dataList: List<SortingDataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

       override fun getItemViewType(position: Int): Int {
              return 0
       }

       override fun onCreateViewHolder(
             parent: ViewGroup,
             viewType: Int
       ): RecyclerView.ViewHolder {
              val vb = ItemSortingdataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              return Holder(vb)
       }

       /**
        * Both labels are overwritten on every bind, so a reused row shows only the current item's
        * data.
        */
       override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

              val data = dataList[position]

              (holder as Holder).lblName.text = data.username
              // The Int is turned into a String first, because TextView.setText with an Int
              // argument looks up a string resource by that id instead of showing the number.
              holder.lblNumber.text = data.iNumber.toString()

       }

       override fun getItemCount(): Int {
              return dataList.size
       }

       class Holder(binding: ItemSortingdataBinding) : RecyclerView.ViewHolder(binding.root) {
              val lblName: TextView = binding.lblName
              val lblNumber: TextView = binding.lblNumber
       }
}
