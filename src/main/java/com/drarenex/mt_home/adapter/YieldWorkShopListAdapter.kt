/*
 * Lists production totals per workshop in a RecyclerView and reports a tap on any row to one
 * listener. Each row shows the workshop name and its quantity and weight. Both numbers go through
 * one DecimalFormat that groups thousands and keeps at most one decimal place, with any further
 * digits rounded toward negative infinity.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemYieldbyworkshopBinding
import com.drarenex.mt_home.mvp.model.YieldWorkShopBean
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 产量统计列表-车间
 *
 */
class YieldWorkShopListAdapter(private val context: Context, private val dataList: List<YieldWorkShopBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // =========================
    // 事件
    // =========================
    /**
     * 单击行事件
     *
     */
    private var onAdapterListener: OnAdapterListener? = null
    /**
     * Holds one listener; a later call replaces the earlier one, and row taps are ignored until a
     * listener is set.
     */
    fun setOnAdapterListener(listener: OnAdapterListener) { onAdapterListener = listener }
    interface OnAdapterListener { fun onItemClick(position: Int) }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemYieldbyworkshopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        (holder as Holder).apply {
            // The workshop name is shown exactly as stored in the bean.
            lblWorkshop.text = item.workshopname

            /*****************************
             * 输出数量规则
             * 保留一位小数，向下舍去
             *****************************/
            val decimalFormat = DecimalFormat("#,##0.#")
            // FLOOR rounds toward negative infinity rather than to the nearest value: 1234.56
            // shows as 1,234.5, 12.0 shows as 12 because the decimal place is optional, and -1.25
            // shows as -1.3.
            decimalFormat.roundingMode = RoundingMode.FLOOR
            // bgnumber is converted to a Double before formatting; the same formatter is then
            // reused for bgweight.
            lblNumber.text = decimalFormat.format(item.bgnumber.toDouble())



            /*****************************
             * 输出重量规则
             * 保留一位小数，向下舍去
             *****************************/
            lblWeight.text = decimalFormat.format(item.bgweight.toDouble())

            // =====
            // 单击事件
            // =====
            holder.itemView.setOnClickListener {

                // The position passed on is the one captured when this row was bound.
                onAdapterListener?.let {
                    it?.let {
                        it.onItemClick(position)
                    }
                }

            }
        }
    }

    /**
     * There is one row layout, so every position returns the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Caches the three label views from the binding so each bind does not look them up again.
     */
    class Holder(binding: ItemYieldbyworkshopBinding) : RecyclerView.ViewHolder(binding.root) {

        //车间
        val lblWorkshop: TextView = binding.lblWorkshop

        // 数量
        val lblNumber: TextView = binding.lblNumber

        // 重量
        val lblWeight: TextView = binding.lblWeight
    }
}
