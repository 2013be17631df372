/*
 * Shows selectable people in a RecyclerView, with name, department, position and a checkbox that
 * mirrors each bean's bSel flag. A tap anywhere on the row reports its position to the
 * OnAdapterListener. The adapter does not toggle bSel itself, so the checkbox changes only after
 * the data is updated and the row is bound again.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemOpinionGmSelectBinding
import com.drarenex.mt_home.mvp.model.OpinionGMInfoBean

class OpinionGmSelectAdapter(private val context: Context,private val dataList: List<OpinionGMInfoBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOpinionGmSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(binding)
    }

    /**
     * Null until set; taps are dropped while it is unset.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener:OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val myHolder = holder as Holder
        myHolder.lblName.text = bean.name   //姓名
        myHolder.lblDeptName.text = bean.deptName  //部门
        myHolder.lblPosition.text = bean.position  //职务
        // Set on every bind so that recycled rows do not keep the checked state of a previous
        // item.
        myHolder.ckbSel.isChecked = bean.bSel //是否选中
        holder.itemView.setOnClickListener {
            onAdapterListener?.let {
                it.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemOpinionGmSelectBinding) : RecyclerView.ViewHolder(binding.root){
        val lblName = binding.lblName
        val lblDeptName = binding.lblDeptName
        val lblPosition = binding.lblPosition
        val ckbSel = binding.ckbSel
    }

    interface OnAdapterListener
    {
        fun onItemClick(position: Int)
    }

}
