/*
 * Shows a mixed list in a RecyclerView, choosing each row's layout from the entry's runtime class:
 * SetItemBean entries become setting rows, EntrustSampleCheckSubDTO entries become sample detail
 * rows, and String entries become group headers. getItemViewType returns the layout resource id
 * itself as the view type. onCreateViewHolder inflates the matching binding and wraps it in a
 * holder. onBindViewHolder then casts both the entry and the holder back by that same id before
 * copying fields into the views.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemEntrustsamplecheckBinding
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.EntrustSampleCheckSubDTO
import com.drarenex.mt_home.mvp.model.SetItemBean

class EntrustSampleCheckAdapter(
    private val context: Context,
    private val dataList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two layout ids falls through to the group-title holder,
        // including the 0 that getItemViewType returns for entries of other classes.
        return when(viewType) {
            R.layout.item_entrustsamplecheck -> {
                val binding = ItemEntrustsamplecheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckHolder(binding)
            }
            R.layout.item_set -> {
                val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SetHolder(binding)
            }
            else -> {
                val binding = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupWithTitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The type is recomputed from the entry by the same getItemViewType that chose the holder,
        // so the casts below match the holder created for this position.
        val viewType = getItemViewType(position)

        when(viewType) {
            R.layout.item_entrustsamplecheck -> {
                // These are smart casts, and an entry of any other class here would throw
                // ClassCastException.
                item as EntrustSampleCheckSubDTO
                holder as CheckHolder

                // The index gets a trailing 、 separator, so a pindex of 3 shows as "3、".
                holder.lblIndex.text = "${item.pindex}、"
                holder.lblpartCode.text = item.partCode
                holder.lblpartName.text = item.partName
                holder.lblcarModel.text = item.carModel
                holder.lblpartner.text = item.partner
                holder.lblspecify.text = item.specify
                holder.lblmater.text = item.mater
                holder.lbltestItem.text = item.testItem
                holder.lbltestPoint.text = item.testPoint
                holder.lblsurface.text = item.surface
                holder.lblsendUnit.text = item.sendUnit
                holder.lbltestStandard.text = item.testStandard
            }
            // Entries of other classes get view type 0, which no branch here handles, so nothing
            // is bound for them.
            R.layout.item_group_title -> {
                holder as GroupWithTitleHolder
                item as String
                holder.lblGroupTitle.text = item
            }
            R.layout.item_set -> {
                item as SetItemBean
                holder as SetHolder
                holder.lblTitle.text = item.title
                // A null subtitle shows as empty text.
                holder.lblSubTitle.text = item.subTitle.orEmpty()
                holder.imgNext.visibility = if (item.showNext) View.VISIBLE else View.GONE
                // The colour is set in both branches because holders are recycled, and setting it
                // only for warm rows would leave red text on later normal rows.
                if (item.warm) {
                    holder.lblSubTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
                } else {
                    holder.lblSubTitle.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The layout id doubles as the view type, so the create and bind steps can branch on R.layout
     * constants with no separate mapping.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when(item) {
            is SetItemBean -> R.layout.item_set
            is EntrustSampleCheckSubDTO -> R.layout.item_entrustsamplecheck
            is String -> R.layout.item_group_title
            else -> 0
        }
    }

    /**
     * Holders take their view references from the binding once at creation, so binding a row does
     * no view lookups.
     */
    class CheckHolder(binding: ItemEntrustsamplecheckBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblIndex = binding.lblIndex
        val lblpartCode = binding.lblpartCode
        val lblpartName = binding.lblpartName
        val lblcarModel = binding.lblcarModel
        val lblpartner = binding.lblpartner
        val lblspecify = binding.lblspecify
        val lblmater = binding.lblmater
        val lbltestItem = binding.lbltestItem
        val lbltestPoint = binding.lbltestPoint
        val lblsurface = binding.lblsurface
        val lblsendUnit = binding.lblsendUnit
        val lbltestStandard = binding.lbltestStandard
    }

    class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }

    class SetHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
        val imgNext = binding.imgNext
    }

}
