/*
 * Shows each QuestionnaireRecord as a row with its year and formatted creation time. A tap
 * anywhere on the row is reported by position to an optional listener. onCreateViewHolder inflates
 * the binding into a Holder that keeps the two TextViews. onBindViewHolder fills them from
 * dataList.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemQuestionnaireListBinding
import com.drarenex.mt_home.mvp.model.QuestionnaireRecord

class QuestionnaireListAdapter(private val context: Context, private val dataList: List<QuestionnaireRecord>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    class Holder(binding: ItemQuestionnaireListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblYear:TextView
        val lblCreateDate:TextView

        init {
            this.lblYear = binding.lblYear
            this.lblCreateDate = binding.lblCreateDate
        }
    }

    /**
     * Null until setOnAdapterListener is called, so taps are ignored before registration.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener){
        onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemQuestionnaireListBinding = ItemQuestionnaireListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataItem =  dataList[position]
        val mHolder = holder as Holder
        // The year number gets the 年 suffix appended, so 2021 is shown as "2021年".
        mHolder.lblYear.text = dataItem.year.toString()+"年"
        // The pattern asks DateTimeUtil for year-month-day followed by 24-hour hours and minutes,
        // with no seconds.
        mHolder.lblCreateDate.text = DateTimeUtil.format(dataItem.createDate,"yyyy-MM-dd HH:mm")

        // The listener is attached to the whole row root, so any tap on it triggers onItemClick
        // with this bind's position.
        holder.itemView.setOnClickListener {
            if (null != onAdapterListener) {
                onAdapterListener?.onItemClick(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
