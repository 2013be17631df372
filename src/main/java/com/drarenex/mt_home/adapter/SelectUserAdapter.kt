/*
 * Shows UserBean entries in one of two row styles, fixed by the type passed at construction: a
 * name-only row, or a name row with a checkbox that reflects each user's sel flag. The chosen
 * layout resource id serves as the view type, so onCreateViewHolder and onBindViewHolder both
 * switch on that same value. Row taps are reported by position, and this adapter never writes sel
 * back, so a new selection shows only after the list changes and the row is bound again.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemSelectattendcheckuserBinding
import com.drarenex.mt_home.databinding.ItemSelectuserUserSelBinding
import com.drarenex.mt_home.mvp.model.UserBean

class SelectUserAdapter(private val context: Context, private val dataList: List<UserBean>,
                        private val type: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    // Types 0 and 1 show a plain name row, any other type a row with a checkbox
    override fun getItemViewType(position: Int): Int {
        // Because type never changes, all rows use one layout; for example, type 2 gives checkbox
        // rows at every position.
        return if (type == 0 || type == 1) R.layout.item_selectattendcheckuser else R.layout.item_selectuser_user_sel
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than the plain layout id gets the checkbox holder.
        return if (viewType == R.layout.item_selectattendcheckuser)
            Holder(ItemSelectattendcheckuserBinding.inflate(LayoutInflater.from(parent.context),parent,false))
        else
            UserSelHolder(ItemSelectuserUserSelBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The view type is recomputed here rather than read from the holder; since type is fixed,
        // both give the same answer, so the casts below match the holder made in
        // onCreateViewHolder.
        when(getItemViewType(position)) {
            R.layout.item_selectattendcheckuser -> {
                (holder as Holder).lblUserName.text = item.name
            }
            R.layout.item_selectuser_user_sel -> {
                (holder as UserSelHolder).lblUserName2.text = item.name
                // Set on each bind so a recycled checkbox shows this user's sel value and not the
                // previous row's.
                holder.ckbSel.isChecked = item.sel
            }
        }

        // Set after the when, so rows of both styles report taps the same way.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }



    class Holder(binding: ItemSelectattendcheckuserBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUserName = binding.lblUserName
    }

    class UserSelHolder(binding: ItemSelectuserUserSelBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUserName2 = binding.lblUserName2
        val ckbSel = binding.ckbSel
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
