/*
 * Binds a list of WireRodQueryDTO records to a RecyclerView, one row per record, showing process
 * name, material, spec, a short timestamp and a floored weight. onCreateViewHolder inflates the
 * row binding and wraps it in Holder, which keeps the five label views, and onBindViewHolder fills
 * them for one position. Row taps pass the position to the optional listener set through
 * setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemWirerodquerySublistBinding
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import java.math.RoundingMode
import java.text.DecimalFormat

class WireRodQuerySubListAdapter(
    private val context: Context,
    private val dataList: List<WireRodQueryDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    /**
     * Stays null until setOnAdapterListener is called, and taps made before then are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemWirerodquerySublistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val holder = holder as Holder
        holder.lblName.text = bean.processName
        holder.lblMater.text = bean.mater
        holder.lblSpecify.text = bean.specify
        // A null time clears the label because a recycled row would otherwise keep the previous
        // record's date.
        if (bean.theDatetime != null) {
            val month = DateTimeUtil.getMonth(bean.theDatetime)
            val day = DateTimeUtil.getDay(bean.theDatetime)
            val hour = DateTimeUtil.getHour(bean.theDatetime)
            val minute = DateTimeUtil.getMinute(bean.theDatetime)
            // The parts are joined with no padding added here, so the values 3, 7, 9 and 5 give
            // "3-7 9:5".
            val data_AddTime = "$month-$day $hour:$minute"
            holder.lblDate.text = data_AddTime
        } else {
            holder.lblDate.text = ""
        }

        // The weight shows group separators and at most one decimal, rounded down, so 1234.56
        // gives "1,234.5", 2.0 gives "2" and 0.09 gives "0".
        val df = DecimalFormat("#,##0.#")
        df.roundingMode = RoundingMode.FLOOR
        var weight = df.format(bean.weight.toDouble())
        holder.lblWeight.text = weight

        holder.itemView.setOnClickListener {
            onAdapterListener?.let {
                it.onItemClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemWirerodquerySublistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblName = binding.lblName
        val lblMater = binding.lblMater
        val lblSpecify = binding.lblSpecify
        val lblDate = binding.lblDate
        val lblWeight = binding.lblWeight
    }

}
