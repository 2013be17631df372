/*
 * Lists a user's test papers for one document and opens the detail screen for the tapped one.
 * initView reads docId and docName from the intent, wires the adapter and its click callback, and
 * asks the presenter for the list. getUserTestPaperListSuccess then replaces dataArray's contents
 * and refreshes the adapter. itemClick maps a tapped position back to dataArray and passes that
 * paper's id and docName to TrainUserTestPaperDetailActivity.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.UserTestPaperListAdapter
import com.drarenex.mt_home.databinding.ActivityUsertestpaperListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IUserTestPaperListContract
import com.drarenex.mt_home.mvp.model.TrainUserTestPagerMainDTO
import com.drarenex.mt_home.mvp.presenter.UserTestPaperListpresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils

class TrainUserTestPaperListActivity :
    BaseMVPActivity<IUserTestPaperListContract.View, UserTestPaperListpresenter>(),
    IUserTestPaperListContract.View {

    private lateinit var binding: ActivityUsertestpaperListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private val dataArray = ArrayList<TrainUserTestPagerMainDTO>()
    private lateinit var adapter: UserTestPaperListAdapter
    /**
     * Kept as a field because itemClick forwards it to the detail screen; initView replaces the
     * initial value with the intent extra.
     */
    private var docName: String? = ""

    override fun getViewBinding(): ViewBinding {
        return ActivityUsertestpaperListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UserTestPaperListpresenter {
        return UserTestPaperListpresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivityUsertestpaperListBinding
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)

        docName = intent.getStringExtra("docName")
        // docName must be in the extras; the !! throws otherwise.
        binding.topbar.setTitle("考试记录").setSubTitle(docName!!)
            .setLeftClickListener { finish() }

        adapter = UserTestPaperListAdapter(this, dataArray)
        // Taps are routed to itemClick with the adapter's position.
        adapter.setOnAdapterListener(object : UserTestPaperListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })
        includeBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        includeBinding.recyclerView.adapter = adapter

        val trainDocId = intent.getStringExtra("docId")
        // The docId extra is required too, since the !! below throws if it is missing.
        val params = mapOf(
            "token" to TokenUtils.getToken(),
            "docId" to trainDocId!!
        )
        // The list arrives later in getUserTestPaperListSuccess.
        mPresenter!!.getUserTestPaperList(params)
    }

    override fun getUserTestPaperListSuccess(response: List<TrainUserTestPagerMainDTO>?) {
        // Clearing and then adding makes each callback replace the whole list; response must be
        // non-null.
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
    }

    private fun itemClick(itemPosition: Int) {
        // position must index dataArray, so the adapter's rows have to keep this list's order.
        val objectAtPosition = dataArray[itemPosition]
        val bundle = Bundle()
        bundle.putString("paperId", objectAtPosition.id)
        bundle.putString("docName", docName)
        // The paperId and docName keys match what TrainUserTestPaperDetailActivity reads in its
        // initView.
        startActivity(TrainUserTestPaperDetailActivity::class.java, bundle)
    }
}
