/*
 * Lists each QuestionnaireRecordSub as a row showing its title, score and remark. A score of 0
 * shows a blank score, and the score also decides whether the remark area is visible.
 * onCreateViewHolder wraps the inflated binding in a Holder that caches four views.
 * onBindViewHolder sets text and visibility on each bind, and row taps reach an optional listener
 * by position.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemQuestionnaireRecordListBinding
import com.drarenex.mt_home.mvp.model.QuestionnaireRecordSub

class QuestionnaireRecordListAdapter(private val context: Context, private val dataList: List<QuestionnaireRecordSub>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    class Holder(binding: ItemQuestionnaireRecordListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle: TextView
        val lblScore: TextView
        val lblRemark: TextView
        /**
         * Wraps the remark label so hiding it removes the whole remark area from the row's layout.
         */
        val layoutRemark:LinearLayout

        init {
            this.lblTitle = binding.lblTitle
            this.lblScore = binding.lblScore
            this.lblRemark = binding.lblRemark
            this.layoutRemark = binding.layoutRemark
        }
    }

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener){
        onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemQuestionnaireRecordListBinding = ItemQuestionnaireRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataItem =  dataList[position]
        val mHolder = holder as Holder
        mHolder.lblTitle.text = dataItem.title
        // Score 0 is treated as no score and shown as empty text, so 0 shows "" while 2 shows "2".
        mHolder.lblScore.text = if (dataItem.score==0) "" else dataItem.score.toString()
        // The remark text is set on every bind even when its container is hidden, so a recycled
        // row never keeps a stale remark.
        mHolder.lblRemark.text = dataItem.remark
        // The remark is only shown for scores 1 and 2
        mHolder.layoutRemark.visibility = if (dataItem.score==1 || dataItem.score==2) View.VISIBLE else View.GONE

        // Clicks on the whole row call onItemClick only when a listener was registered, passing
        // this bind's position.
        holder.itemView.setOnClickListener {
            if (null != onAdapterListener) {
                onAdapterListener?.onItemClick(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only one row layout exists, so every position reports view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
