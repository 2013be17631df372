package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemOuttasnScanBinding
import com.drarenex.mt_home.mvp.model.OutTasnBean

import java.math.RoundingMode
import java.text.DecimalFormat

class OutTasnScanAdapter(private val context: Context, private val dataList: List<OutTasnBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * All rows share one layout, so the view type is a constant.
     */
    override fun getItemViewType(position: Int): Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val h = ItemOuttasnScanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(h)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as Holder).apply {
            lblCLient.text = item.cclientname
            // FLOOR with one optional decimal truncates, so 7.99 shows as 7.9 and 3.0 as 3, while
            // grouping turns 1500 into 1,500.
            val df = DecimalFormat("#,##0.#")
            df.roundingMode = RoundingMode.FLOOR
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
            // cnt is only formatted for display and plays no part in choosing the colour.
            if (item.cnt.isNotEmpty()) {
                lblCnt.text = df.format(item.cnt.toDouble())
            } else {
                lblCnt.text = ""
            }
            // The match is on exact text, so a totals row must carry this client name with the
            // full-width colon.
            if (item.cclientname == "合计：") {
                lblCLient.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                lblPacking.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                lblPacked.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                lblCnt.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            } else {
                // Blue once packed is at least packing (e.g. 10 of 8), red while short (e.g. 7 of
                // 10). An empty iPacked or iPacking also shows red, matching the blank labels above.
                // Every branch sets all four colours so reused holders are fully reset.
                if (item.iPacked.isNotEmpty() && item.iPacking.isNotEmpty() &&
                    item.iPacked.toDouble() >= item.iPacking.toDouble()) {
                    lblCLient.setTextColor(Color.BLUE)
                    lblPacking.setTextColor(Color.BLUE)
                    lblPacked.setTextColor(Color.BLUE)
                    lblCnt.setTextColor(Color.BLUE)
                } else {
                    lblCLient.setTextColor(Color.RED)
                    lblPacking.setTextColor(Color.RED)
                    lblPacked.setTextColor(Color.RED)
                    lblCnt.setTextColor(Color.RED)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Each holder keeps the four label views it binds, taken once from the binding.
     */
    class Holder(binding: ItemOuttasnScanBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCLient = binding.lblCLient
        val lblPacking = binding.lblPacking
        val lblPacked = binding.lblPacked
        val lblCnt = binding.lblCnt
    }
}
