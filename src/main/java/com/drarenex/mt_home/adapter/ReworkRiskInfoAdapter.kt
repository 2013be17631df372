/*
 * Builds a mixed list of rows from a list of arbitrary objects, choosing each row's layout by the
 * object's runtime type. getItemViewType maps each item to a layout resource ID, and
 * onCreateViewHolder uses that ID to inflate the matching binding and holder. onBindViewHolder
 * then casts both the item and the holder back by the same ID, so the three methods must stay in
 * step. Group title strings, the column header marker string, ReworkRiskSubDTO rows and
 * SetItemBean rows can be mixed in any order. Every row, headers included, reports taps through
 * the optional listener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemReworkriskInfoBinding
import com.drarenex.mt_home.databinding.ItemReworkriskTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.ReworkRiskSubDTO
import com.drarenex.mt_home.mvp.model.SetItemBean

/**
 *风险与管控措施列表
 */
class ReworkRiskInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements other than SetItemBean, ReworkRiskSubDTO or String are accepted and get view type
     * 0, which is shown as a column header row.
     */
    private val dataList: List<Any>
    private val context: Context

    constructor(context: Context,  dataList: List<Any>){
        this.context = context
        this.dataList = dataList
    }

    //region:接口：OnAdapterListener
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type values are layout resource IDs, so each branch matches one ID returned by
        // getItemViewType.
        when(viewType){
            R.layout.item_group_title -> {
                val binding = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemTitleHolder(binding)
            }

            R.layout.item_reworkrisk_info -> {
                val binding = ItemReworkriskInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return InfoHolder(binding)
            }

            R.layout.item_set -> {
                val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MainHolder(binding)
            }
            else -> {
                val binding = ItemReworkriskTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return InfoTitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = dataList[position]
        // The type is worked out again from the same position, so each cast matches the holder
        // created for it. Header rows and type 0 rows have no branch and keep whatever their
        // layout shows.
        when(getItemViewType(position)){
            R.layout.item_group_title -> {
                val h = holder as ItemTitleHolder
                val dto = obj as String
                h.lblGroupTitle.text = dto
            }

            R.layout.item_reworkrisk_info -> {
                val h = holder as InfoHolder
                val dto = obj as ReworkRiskSubDTO
                h.lblRisk.text = dto.risk
                h.lblMeasure.text = dto.measure
            }

            R.layout.item_set -> {
                val h = holder as MainHolder
                val dto = obj as SetItemBean
                h.lblTitle.text = dto.title
                h.lblSubTitle.text = dto.subTitle

                // GONE rather than INVISIBLE, so a row without the arrow gives up its space.
                h.imgNext.visibility = if(dto.showNext) View.VISIBLE else View.GONE
            }
        }

        // Set on every row type, headers too, with the position captured at bind time.
        holder.itemView.setOnClickListener{
            if(onAdapterListener != null){
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Checks run by runtime type in a fixed order. For example, the list ["Pump", "subTitle",
     * ReworkRiskSubDTO] gives a group title, then the column header, then a risk and measure row.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        if(obj is SetItemBean){
            return R.layout.item_set
        } else if(obj is ReworkRiskSubDTO){
            return R.layout.item_reworkrisk_info
        } else if(obj is String){
            // the marker string "subTitle" selects the column header row
            val isTitle = obj == "subTitle"
            // Only an exact match with "subTitle" gives the header row; any other string becomes
            // group title text.
            return if(isTitle) R.layout.item_reworkrisk_title else R.layout.item_group_title
        } else{
            return 0
        }
    }

    class ItemTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle: TextView

        init {
            lblGroupTitle = binding.lblGroupTitle
        }
    }

    /**
     * Has no fields to set, since the column header shows only what its layout contains.
     */
    class InfoTitleHolder(binding: ItemReworkriskTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class InfoHolder(binding: ItemReworkriskInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblRisk: TextView
        val lblMeasure: TextView

        init {
            lblRisk = binding.lblRisk
            lblMeasure = binding.lblMeasure

        }
    }

    /**
     * Holds the title, subtitle and arrow image of a SetItemBean row; the arrow's visibility
     * follows showNext on each bind.
     */
    class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle: TextView
        val lblSubTitle: TextView
        val imgNext: ImageView

        init {
            lblTitle = binding.lblTitle
            lblSubTitle = binding.lblSubTitle
            imgNext = binding.imgNext
        }
    }
}
