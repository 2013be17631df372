/*
 * Shows each ArticlesProcessingBean as a row with its process name and two counts, using one
 * layout and one holder for all rows, with no click handling.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemArticlesprocessingBinding
import com.drarenex.mt_home.mvp.model.ArticlesProcessingBean

class ArticlesProcessingAdapter(private val context: Context, private val dataList: MutableList<ArticlesProcessingBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemArticlesprocessingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val mholder = holder as Holder
        mholder.lblProcess.text = bean.cProcess
        // iNumberA and iNumberF are assigned directly to the two number labels, so their values
        // appear exactly as held in the bean.
        mholder.lblNumber1.text = bean.iNumberA
        mholder.lblNumber2.text = bean.iNumberF
    }

    override fun getItemCount(): Int = dataList.count()

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Views are fetched from the binding once per holder, so binding a row only sets three texts.
     */
    class Holder(binding: ItemArticlesprocessingBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblProcess = binding.lblProcess
        val lblNumber1 = binding.lblNumber1
        val lblNumber2 = binding.lblNumber2
    }
}
