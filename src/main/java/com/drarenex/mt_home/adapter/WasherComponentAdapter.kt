/*
 * Displays WasherComponentDTO records as read-only rows of state, created time, user and person
 * text. Unlike the other adapters here, it registers no click handlers and has no listener, so its
 * rows are for display only.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemWashercomponentBinding
import com.drarenex.mt_home.mvp.model.WasherComponentDTO

class WasherComponentAdapter(
    private val context: Context,
    private val dataList: List<WasherComponentDTO>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWashercomponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Each field is assigned from the DTO as it stands, including the created time, which is shown
     * without reformatting.
     */
    override fun onBindViewHolder(genHolder: RecyclerView.ViewHolder, pos: Int) {
        val itemData = dataList[pos]
        val holder = genHolder as Holder
        holder.lblState.text = itemData.cstate
        holder.lblCreatedTime.text = itemData.dcreatedTime
        holder.lblUser.text    = itemData.cuser
        holder.lblPerson.text  = itemData.cperson
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    /**
     * Returns 0 for all positions, so one Holder type serves every row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Caches the four bound views, so binding only sets text.
     */
    class Holder(binding: ItemWashercomponentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblState       = binding.lblState
        val lblCreatedTime = binding.lblCreatedTime
        val lblUser        = binding.lblUser
        val lblPerson      = binding.lblPerson
    }
}
