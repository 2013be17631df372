/*
 * Shows outsource records in a RecyclerView, one row each, copying each OutsourceDTO's fields into
 * the row's text views. onCreateViewHolder inflates the item binding into a Holder that keeps
 * references to the labels. onBindViewHolder then fills those labels from dataList at the given
 * position. A listener registered through setOnAdapterListener receives the position of a tapped
 * row; with none registered, taps do nothing.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemOutsourceListBinding
import com.drarenex.mt_home.mvp.model.OutsourceDTO

class OutsourceListAdapter(private val context: Context,
                           private val dataList: MutableList<OutsourceDTO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Stays null until setOnAdapterListener is called; the click handlers read it when a row is
   * tapped, so a listener set after binding still receives taps.
   */
  private var onAdapterListener: OnAdapterListener? = null

  interface OnAdapterListener {
    fun onItemClick(position: Int)
  }

  fun setOnAdapterListener(listener: OnAdapterListener) {
    this.onAdapterListener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemOutsourceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return Holder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val dto = dataList[position]
    val itemHolder = holder as Holder
    itemHolder.lblCode.text = dto.code
    itemHolder.lblDrawCode.text = dto.drawCode
    // needsDate is passed through DateTimeUtil with a minute-precision pattern, so seconds are not
    // shown.
    itemHolder.lblDate.text = DateTimeUtil.format(dto.needsDate, "yyyy-MM-dd HH:mm")
    itemHolder.lblNum.text = dto.needsNum
    itemHolder.lblDescribe.text = dto.materDescrip
    holder.itemView.setOnClickListener {
      if (onAdapterListener != null && onAdapterListener != null) {
        onAdapterListener!!.onItemClick(position)
      }
    }
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    return 0
  }

  class Holder(binding: ItemOutsourceListBinding) : RecyclerView.ViewHolder(binding.root) {
    val lblCode: TextView = binding.lblCode
    val lblDrawCode: TextView = binding.lblDrawCode
    val lblDate: TextView = binding.lblDate
    val lblNum: TextView = binding.lblNum
    val lblDescribe: TextView = binding.lblDescribe
  }

}
