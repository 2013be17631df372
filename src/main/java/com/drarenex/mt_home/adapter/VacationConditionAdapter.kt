/*
 * Shows a list of SetItemBean entries, each as a title and subtitle row, and reports taps by
 * position to an optional listener. onCreateViewHolder inflates one row layout, onBindViewHolder
 * fills it from dataList and attaches the click handler, and the registered OnAdapterListener
 * receives the position.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.SetItemBean

class VacationConditionAdapter(
    private val context: Context,
    private val dataList: List<SetItemBean>) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called, and taps before then do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * The click lambda captures pos at bind time, so the listener gets the index this row had when
     * it was last bound.
     */
    override fun onBindViewHolder(genHolder: RecyclerView.ViewHolder, pos: Int) {
        val itemData = dataList[pos]
        val holder = genHolder as Holder
        holder.lblTitle.text = itemData.title
        holder.lblSubTitle.text = itemData.subTitle
        genHolder.itemView.setOnClickListener {
            if (this@VacationConditionAdapter.onAdapterListener != null) {
                if (this@VacationConditionAdapter.onAdapterListener != null) {
                    this@VacationConditionAdapter.onAdapterListener!!.onItemClick(pos)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    /**
     * Every row uses the same type, so onCreateViewHolder never needs to look at viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemSetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
    }

    interface OnAdapterListener {
        fun onItemClick(pos: Int)
    }
}
