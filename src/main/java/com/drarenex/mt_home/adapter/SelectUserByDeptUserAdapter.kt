/*
 * Lists users as rows with a name label and a checkbox that mirrors each UserBean's sel flag. A
 * tap on a row goes to the registered OnAdapterListener by position. The adapter does not toggle
 * sel or the checkbox itself, so a change appears only after the item is updated and the row is
 * bound again.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemSelectuserUserSelBinding
import com.drarenex.mt_home.mvp.model.UserBean

class SelectUserByDeptUserAdapter(private val context: Context, private val dataList: List<UserBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

       private var onAdapterListener:OnAdapterListener? = null

       fun setOnAdapterListener(listener:OnAdapterListener){
              this.onAdapterListener = listener
       }

       /**
        * A single layout is used for every row, so the view type is always 0 and the cast to
        * Holder in onBindViewHolder holds.
        */
       override fun getItemViewType(position: Int): Int {
              return 0
       }

       override fun onCreateViewHolder(
             parent: ViewGroup,
             viewType: Int
       ): RecyclerView.ViewHolder {
              val vb = ItemSelectuserUserSelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              return Holder(vb)
       }

       override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

              val data = dataList[position]

              (holder as Holder).lblUserName2.text = data.name +  if(data.sumVacationArrangeDays>0) "    (本月累计${data.sumVacationArrangeDays}天)" else ""
              // This is set on every bind, checked or not, so a reused row never keeps the
              // previous user's check state.
              holder.ckbSel.isChecked = data.sel

              // The tap forwards the bound position; it does nothing when no listener has been
              // set.
              holder.itemView.setOnClickListener {
                     onAdapterListener?.onItemClick(position)
              }

       }

       override fun getItemCount(): Int {
              return dataList.size
       }

       class Holder(binding: ItemSelectuserUserSelBinding) : RecyclerView.ViewHolder(binding.root) {
              val lblUserName2: TextView = binding.lblUserName2
              val ckbSel: CheckBox = binding.ckbSel
       }

       interface OnAdapterListener {
              fun onItemClick(position: Int)
       }
}
