/*
 * Binds a list of test-paper results into RecyclerView rows, all built from one layout.
 * onCreateViewHolder inflates the row binding, and Holder keeps its three labels. onBindViewHolder
 * fills those labels from the DTO at the given position and colours the score and state by
 * comparing sumScore with passScore. Row taps are passed on as positions to an optional
 * OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemUsertestpaperListBinding
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO

class UserTestPaperListAdapter(
    private val context: Context,
    private val dataList: List<TrainUserTestPagerMainDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called, so the safe call drops any tap made before
     * then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // There is only one row layout, so onCreateViewHolder never looks at viewType.
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUsertestpaperListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        (holder as Holder).let {
            //考试时间
            it.lblDatetime.text = DateTimeUtil.format(dto.examDatetime, "yyyy-MM-dd HH:mm")
            //分数
            it.lblScore.text = "${dto.sumScore}分"
            //及格情况
            if (dto.sumScore >= dto.passScore && dto.passScore > 0) {
                //通过
                it.lblState.text = "考核通过"
                // A pass needs a positive passScore: with passScore 60, a sumScore of 60 or 80
                // shows green here, while 59 falls to the red branch.
                it.lblScore.setTextColor(ContextCompat.getColor(context, R.color.green))
                it.lblState.setTextColor(ContextCompat.getColor(context, R.color.green))
            } else if (dto.sumScore < dto.passScore && dto.passScore > 0) {
                //未通过
                it.lblState.text = "考核未通过"
                it.lblScore.setTextColor(ContextCompat.getColor(context, R.color.red))
                it.lblState.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                // Reached whenever passScore is 0 or below, whatever the score; for example,
                // passScore 0 with sumScore 90 shows "--". Every branch sets both colours, because
                // a recycled holder would otherwise keep the previous row's green or red.
                it.lblState.text = "--"
                it.lblScore.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                it.lblState.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
        }

        //项点击监听
        holder.itemView.setOnClickListener {
            // Passes the position this row was bound at, and the listener maps it back to its list
            // item.
            onAdapterListener?.onItemClick(position)
        }
    }

    class Holder(binding: ItemUsertestpaperListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDatetime: TextView = binding.lblDatetime
        val lblScore: TextView = binding.lblScore
        val lblState: TextView = binding.lblState
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
