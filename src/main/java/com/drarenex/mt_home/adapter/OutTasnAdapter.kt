package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemOuttasnBinding
import com.drarenex.mt_home.mvp.model.OutTasnBean

import java.math.RoundingMode
import java.text.DecimalFormat

class OutTasnAdapter(private val context: Context, private val dataList: List<OutTasnBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A single layout is used for all rows, so the view type is a constant.
     */
    override fun getItemViewType(position: Int): Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it itself.
        val h = ItemOuttasnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(h)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as Holder).apply {
            lblCLient.text = item.cclientname
            // The pattern groups thousands and keeps at most one decimal, and FLOOR cuts rather
            // than rounds, so 1234.56 becomes 1,234.5 and 12.0 becomes 12. Separators follow the
            // default locale.
            val df = DecimalFormat("#,##0.#")
            df.roundingMode = RoundingMode.FLOOR
            if (item.dWeight.isNotEmpty()) {
                lblWeight.text = df.format(item.dWeight.toDouble())
            } else {
                lblWeight.text = ""
            }
            if (item.iPacking.isNotEmpty()) {
                lblPacking.text = df.format(item.iPacking.toDouble())
            } else {
                lblPacking.text = ""
            }
            if (item.iPacked.isNotEmpty()) {
                lblPacked.text = df.format(item.iPacked.toDouble())
            } else {
                lblPacked.text = ""
            }
            // The totals row is matched by its exact client name text, including the trailing
            // full-width colon.
            if (item.cclientname == "合计：") {
                lblCLient.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                lblWeight.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                lblPacking.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                lblPacked.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            } else {
                // Blue when packed reaches or exceeds the packing target (5 of 5), red otherwise
                // (3 of 5). An empty iPacked or iPacking also shows red, matching the blank
                // labels above. Colours are set in every branch so recycled rows never keep a
                // stale colour.
                if (item.iPacked.isNotEmpty() && item.iPacking.isNotEmpty() &&
                    item.iPacked.toDouble() >= item.iPacking.toDouble()) {
                    lblCLient.setTextColor(Color.BLUE)
                    lblWeight.setTextColor(Color.BLUE)
                    lblPacking.setTextColor(Color.BLUE)
                    lblPacked.setTextColor(Color.BLUE)
                } else {
                    lblCLient.setTextColor(Color.RED)
                    lblWeight.setTextColor(Color.RED)
                    lblPacking.setTextColor(Color.RED)
                    lblPacked.setTextColor(Color.RED)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemOuttasnBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder keeps the four label views taken once from the row binding.
         */
        val lblCLient = binding.lblCLient
        val lblWeight = binding.lblWeight
        val lblPacking = binding.lblPacking
        val lblPacked = binding.lblPacked
    }
}
