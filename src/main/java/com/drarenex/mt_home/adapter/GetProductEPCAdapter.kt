/*
 * Lists EPCModel entries as one-line rows showing the EPC followed by the Specification, all using
 * a single row layout. Tapping a row passes its position to the listener set through
 * setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemProductEpcBinding
import com.drarenex.mt_home.mvp.model.EPCModel

class GetProductEPCAdapter(private val context: Context, private val dataList: MutableList<EPCModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    //接口回调
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            ItemProductEpcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val epcModel = dataList[position]
        (holder as Holder).lblTitle.text = epcModel.EPC + "  " + epcModel.Specification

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
        // All rows share one layout, so a constant 0 lets any holder be reused for any row;
        // onCreateViewHolder ignores viewType.
        return 0
    }

    class Holder(binding: ItemProductEpcBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
    }
}
