/*
 * Renders vacation-request rows showing the creator, the creation time, the begin and end days
 * with a half-day marker, and the text from getsumDays. A dot marks requests whose managerResult
 * is still empty. As with the other adapters, all rows share one layout, Holder keeps the
 * binding's views, and row taps go by position to an optional OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemVacationarrangeGmlistBinding
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO

class VacationArrangeListGmAdapter(
    private val context: Context,
    private val dataList: List<VacationArrangeMainDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so viewType is ignored when inflating.
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVacationarrangeGmlistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        (holder as Holder).let {
            //未处理时显示标记
            it.viewUnRead.visibility = if (dto.managerResult.isEmpty()) View.VISIBLE else View.GONE
            // The dot visibility above is set both ways on every bind, so a recycled row that last
            // showed an unhandled request loses its dot.
            it.lblName.text = dto.createrName
            it.lblCreateDate.text = DateTimeUtil.format(dto.createDatetime, "yyyy-MM-dd HH:mm")
            // A beginAP of 1 puts 上午 right after the yyyy-MM-dd date, and any other value puts 下午,
            // with no separator between them.
            it.lblBeginDate.text = "${
                DateTimeUtil.format(dto.beginDatetime, "yyyy-MM-dd")
            }${
                if (dto.beginAP == 1) "上午" else "下午"
            }"
            // This test is written the other way round but maps the same: endAP 1 gives 上午, while
            // 0, 2 or any other value gives 下午.
            it.lblEndDate.text = "${
                DateTimeUtil.format(dto.endDatetime, "yyyy-MM-dd")
            }${
                if (dto.endAP != 1) "下午" else "上午"
            }"
            it.lblSumDays.text = dto.getsumDays()
        }

        holder.itemView.setOnClickListener {
            // The tap is ignored if no listener has been set.
            onAdapterListener?.onItemClick(position)
        }
    }

    class Holder(binding: ItemVacationarrangeGmlistBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewUnRead: View = binding.viewUnRead
        val lblName: TextView = binding.lblName
        val lblCreateDate: TextView = binding.lblCreateDate
        val lblBeginDate: TextView = binding.lblBeginDate
        val lblEndDate: TextView = binding.lblEndDate
        val lblSumDays: TextView = binding.lblSumDays
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
