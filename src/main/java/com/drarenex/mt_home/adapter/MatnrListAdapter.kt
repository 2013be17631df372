/*
 * Lists material numbers with their descriptions in a RecyclerView and marks each row selected or
 * not from its sel flag. Rows report taps by position to an optional listener. The adapter only
 * reads sel and never changes it, so a changed selection shows only after the row is bound again.
 * Holder caches the two labels and the selection icon.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemMatnrcpsListBinding
import com.drarenex.mt_home.mvp.model.MatnrCPS

class MatnrListAdapter(
    private val context: Context, private val dataList: List<MatnrCPS>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; taps before that are ignored by the safe call
     * below.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    fun interface OnAdapterListener {

        fun onItemClick(position: Int)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemMatnrcpsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cps = dataList[position]
        var viewHolder = holder as Holder
        viewHolder.lblMatnr.text = cps.MATNR
        viewHolder.lblMatnrDesc.text = cps.MAKTX
        // When sel is true the row shows icon_c2, otherwise icon_c1. Both branches set the image,
        // so a recycled row never keeps the previous row's icon.
        if (cps.sel) {
            viewHolder.imgSel.setImageResource(R.drawable.icon_c2)
        } else {
            viewHolder.imgSel.setImageResource(R.drawable.icon_c1)
        }

        // Passes the bound position; any change to sel on a tap is left to the listener.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }

    }

    override fun getItemViewType(position: Int): Int {

        return 0

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class Holder(binding: ItemMatnrcpsListBinding) : RecyclerView.ViewHolder(binding.root) {

        val lblMatnr = binding.lblMatnr
        val lblMatnrDesc = binding.lblMatnrDesc
        val imgSel = binding.imgSel

    }


}
