/*
 * Shows departments as rows of names, giving rows whose sel flag is true a gray background and the
 * rest white. The adapter only draws state: a tap is passed by position to the registered
 * OnAdapterListener, and the adapter never changes sel itself, so the highlight moves only after
 * the DeptInfoDTO items are updated and the rows are bound again.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemSelectuserDeptSelBinding
import com.drarenex.mt_home.mvp.model.DeptInfoDTO

class SelectUserByDeptDeptAdapter(private val context: Context, private val dataList: List<DeptInfoDTO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

       private var onAdapterListener:OnAdapterListener? = null

       fun setOnAdapterListener(listener:OnAdapterListener){
              this.onAdapterListener = listener
       }

       /**
        * Every row uses the same layout, so one view type of 0 is enough and onBindViewHolder can
        * cast straight to Holder.
        */
       override fun getItemViewType(position: Int): Int {
              return 0
       }

       override fun onCreateViewHolder(
             parent: ViewGroup,
             viewType: Int
       ): RecyclerView.ViewHolder {
              val vb = ItemSelectuserDeptSelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
              return Holder(vb)
       }

       override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

              // dataList is read at bind time, so after the list changes the adapter must be
              // notified before rows show the new state.
              val data = dataList[position]

              (holder as Holder).lblDeptName.text = data.deptName
              // Both branches set a background so that a reused row that was highlighted before
              // goes back to white when bound to an unselected department.
              holder.layoutBack.setBackgroundResource(if(data.sel) R.color.gray3 else R.color.white_normalColor)

              // The listener reports the position this row was bound at; with no listener
              // registered the tap is ignored.
              holder.itemView.setOnClickListener {
                     onAdapterListener?.onItemClick(position)
              }

       }

       override fun getItemCount(): Int {
              return dataList.size
       }

       class Holder(binding: ItemSelectuserDeptSelBinding) : RecyclerView.ViewHolder(binding.root) {
              val lblDeptName: TextView = binding.lblDeptName
              val layoutBack: LinearLayout = binding.layoutBack
       }

       interface OnAdapterListener {
              fun onItemClick(position: Int)
       }
}
