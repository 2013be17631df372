/*
 * Lists material substitution applications in a RecyclerView, one row per bean, and passes row
 * taps to an optional listener by position. onCreateViewHolder inflates a row binding and wraps it
 * in Holder, which caches seven labels. onBindViewHolder fills six of them straight from the bean
 * and the seventh with the apply time formatted as "yyyy-MM-dd HH:mm". Since getItemViewType
 * returns 0 everywhere, each holder handed to bind is a Holder.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemMaterSubstitutionListBinding
import com.drarenex.mt_home.mvp.model.SubStituMaterBean

class MaterSubstitutionListAdapter(
    private val context: Context, private val dataList: List<SubStituMaterBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; the safe call in onBindViewHolder skips taps
     * until then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    fun interface OnAdapterListener {

        fun onItemClick(position: Int)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemMaterSubstitutionListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return Holder(binding)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bean = dataList[position]
        // Safe to cast because only Holder is created for the single view type.
        var viewHolder = holder as Holder

        viewHolder.lblCode.text = bean.code
        viewHolder.lblFactory.text = bean.factory
        viewHolder.lblDrawingCode.text = bean.drawingCode
        viewHolder.lblDesignMater.text = bean.designMater
        viewHolder.lblSubStituMater.text = bean.subStituMater
        viewHolder.lblMan.text = bean.applyMan
        // The pattern gives year, month and day followed by a 24-hour hour and minute, so seconds
        // are never shown.
        viewHolder.lblDatetime.text = DateTimeUtil.format(bean.applyDatetime, "yyyy-MM-dd HH:mm")

        // The click passes the position from this bind, an index into dataList.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }

    }

    override fun getItemViewType(position: Int): Int {

        return 0

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Keeps the seven labels found in the inflated row so each bind only assigns text.
     */
    class Holder(binding: ItemMaterSubstitutionListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblCode = binding.lblCode
        val lblFactory = binding.lblFactory
        val lblDrawingCode = binding.lblDrawingCode
        val lblDesignMater = binding.lblDesignMater
        val lblSubStituMater = binding.lblSubStituMater
        val lblMan = binding.lblMan
        val lblDatetime = binding.lblDatetime


    }


}
