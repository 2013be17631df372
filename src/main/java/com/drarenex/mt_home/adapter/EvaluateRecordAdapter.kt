/*
 * Shows EvaluateDocItemDTO entries, each as a title, a total score and a block of text built from
 * that item's score list plus a reason line. A tap anywhere on a row sends the bound position to
 * the optional OnAdapterListener. The list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.drarenex.mt_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemEvaluateRecordBinding
import com.drarenex.mt_home.mvp.model.EvaluateDocItemDTO

/**
 * 评议记录
 */

class EvaluateRecordAdapter(
    private val context: Context,
    private val dataList: MutableList<EvaluateDocItemDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemEvaluateRecordBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * This silences the lint warning about passing concatenated strings to setText.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList.get(position)
        var holder = holder as Holder

        holder.lblItemName.text = item.title
        var content = ""
        // Each score becomes a numbered line "n、title(score)". For example, scores A=5 and B=3
        // give "1、A(5)\n2、B(3)\n". An empty scoreList leaves only the reason line.
        item.scoreList.forEachIndexed { index, evaluateDocScoreDTO ->
            content += "${index + 1}、${evaluateDocScoreDTO.title}(${evaluateDocScoreDTO.score})\n"
        }
        // The reason line always comes last. If remark is null, the template prints the word
        // "null".
        content += "理由：${item.remark}"
        holder.lblContent.text = content
        // Unlike EvaluateListAdapter, score is assigned here without toString().
        holder.lblScore.text = item.score

        // The whole row is the click target, and the position is captured when the row is bound.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }


    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    class Holder(binding: ItemEvaluateRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblItemName = binding.lblItemName
        val lblContent = binding.lblContent
        val lblScore = binding.lblScore

    }
}
