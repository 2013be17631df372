/*
 * Shows a list of users to pick from and hands the choice back to the calling screen as an
 * activity result. The integer `type` from the intent sets the mode: types 0 and 1 return one user
 * as soon as a row is tapped, while types 2 and 3 show select-all, invert and clear buttons plus a
 * top-bar action that returns every marked user. `initView` wires the views and then asks the
 * presenter for one of three lists; the presenter answers through one of the `...Success`
 * callbacks, which refill the shared list, pre-mark users whose ids were passed in, and switch the
 * stateful layout between empty and content. Selection lives in each `UserBean.sel` flag, which
 * the adapter, the buttons and `submit` all read and write.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SelectUserAdapter
import com.drarenex.mt_home.databinding.ActivitySelectuserBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISelectUserContract
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.SelectUserPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * @Desc 选择人员
 */
class SelectUserActivity : BaseMVPActivity<ISelectUserContract.View, SelectUserPresenter>(), ISelectUserContract.View {
    private lateinit var binding: ActivitySelectuserBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    //0、1-单选人员 2、3-多选人员
    private var type = 0
    /**
     * The same list instance is handed to the adapter, so the callbacks refill it in place with
     * clear/addAll and then notify, rather than assigning a new list.
     */
    private val dataArray = arrayListOf<UserBean>()
    private lateinit var adapter: SelectUserAdapter
    /**
     * Comma-separated ids of users already chosen. It is read from the intent only for types 2 and
     * 3 and stays empty otherwise, so the pre-marking steps are skipped.
     */
    private var userIds = ""

    override fun getViewBinding(): ViewBinding {
        return ActivitySelectuserBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SelectUserPresenter {
        return SelectUserPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as ActivitySelectuserBinding
        // Binds the shared stateful RecyclerView layout from the activity's root view, which gives
        // access to `recyclerView` and `layoutStateful`.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar.setTitle("选择人员").setLeftClickListener { finish() }
        type = intent.getIntExtra("type", 0)
        if (type == 2 || type == 3) {
            binding.layoutSelBtn.visibility = View.VISIBLE
            // For types 2 and 3 the caller must supply the `selUserIds` extra.
            userIds = intent.getStringExtra("selUserIds")!!
            //显示确定按钮
            binding.topbar.addAction(object : TitleBar.TextAction("确定") {
                override fun performAction(view: View) {
                    submit()
                }
            })
        } else {
            binding.layoutSelBtn.visibility = View.GONE
        }
        binding.btnSelAll.setOnClickListener {
            dataArray.forEach { it.sel = true }
            adapter.notifyDataSetChanged()
        }
        binding.btnSelDis.setOnClickListener {
            // Inverts every loaded row, e.g. marks [on, off, on] become [off, on, off].
            dataArray.forEach { it.sel = !it.sel }
            adapter.notifyDataSetChanged()
        }
        binding.btnUnSel.setOnClickListener {
            dataArray.forEach { it.sel = false }
            adapter.notifyDataSetChanged()
        }
        //适配器
        adapter = SelectUserAdapter(this, dataArray, type).apply {
            setOnAdapterListener(object : SelectUserAdapter.OnAdapterListener {
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }
        //这里是RecyclerView垂直布局管理器
        includeBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SelectUserActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@SelectUserActivity))
            // The qualifier is needed because inside `run`, a bare `adapter` refers to the
            // RecyclerView's own property.
            adapter = this@SelectUserActivity.adapter
        }
        // Each mode loads a different list, and types 1 and 3 share one request. A type outside
        // 0–3 loads nothing and leaves the list empty.
        when (type) {
            0 -> {
                mPresenter!!.getAttendCheckUserByGmId(
                    mapOf("token" to TokenUtils.getToken())
                )
            }
            1, 3 -> {
                mPresenter!!.getScheduleUserByGmId(
                        mapOf("token" to TokenUtils.getToken())
                )
            }
            2 -> {
                mPresenter!!.getVacationArrangeReceiverList(
                    mapOf("token" to TokenUtils.getToken())
                )
            }
        }
    }

    private fun itemClick(position: Int) {
        val bean = dataArray[position]
        when (type) {
            // Single-pick mode returns the tapped user as `userId`/`userName` extras and closes
            // immediately.
            0, 1 -> {
                val bundle = Bundle()
                bundle.putString("userId", bean.userid)
                bundle.putString("userName", bean.name)
                val intent = Intent().apply {
                    putExtras(bundle)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            2, 3 -> {
                // Multi-pick mode only toggles the mark. Nothing is returned until `submit` runs.
                bean.sel = !bean.sel
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called for types 1 and 3. Only type 3 re-marks the previously chosen users.
     */
    override fun getScheduleUserByGmIdSuccess(response: List<UserBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        //type==3 如果有已选择的人员，则选中
        if (type == 3 && userIds.isNotEmpty()) {
            // For each passed id, the first row with an equal `userid` is marked. Ids with no
            // matching row are ignored, e.g. "7,9" against rows 7 and 8 marks only row 7.
            val userIdArray = userIds.split(",")
            if (userIdArray.isNotEmpty()) {
                userIdArray.forEach { userId ->
                    for (dataUser in dataArray) {
                        if (dataUser.userid == userId) {
                            dataUser.sel = true
                            break
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    /**
     * Called for type 0. It has no pre-marking because that mode is single-pick.
     */
    override fun getAttendCheckUserByGmIdSuccess(response: List<UserBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }
    }

    override fun getVacationArrangeReceiverListSuccess(response: List<UserBean>?) {
        dataArray.clear()
        dataArray.addAll(response!!)
        //如果有已选择的人员，则选中
        if (userIds.isNotEmpty()) {
            val userIdArray = userIds.split(",")
            if (userIdArray.isNotEmpty()) {
                userIdArray.forEach { userId ->
                    for (dataUser in dataArray) {
                        if (dataUser.userid == userId) {
                            dataUser.sel = true
                            break
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
        if (dataArray.isEmpty()) {
            includeBinding.layoutStateful.showEmpty()
        } else {
            includeBinding.layoutStateful.showContent()
        }

    }

    /**
     * Joins the marked users in list order into two parallel comma-separated strings. For example,
     * marked rows (3, "A") and (5, "B") give "3,5" and "A,B".
     */
    private fun submit() {
        val bundle = Bundle()
        var tempUserIds = ""
        var tempUserNames = ""
        dataArray.forEach {
            if (it.sel) {
                tempUserIds = if (tempUserIds.isEmpty()) {
                    it.userid
                } else {
                    tempUserIds + "," + it.userid
                }
                tempUserNames = if (tempUserNames.isEmpty()) {
                    it.name
                } else {
                    tempUserNames + "," + it.name
                }
            }
        }
        if (tempUserIds.isEmpty()) {
            // With nothing marked, a toast is shown and `return` exits `submit`, so the screen
            // stays open without setting a result.
            toastShow("请选择人员").run { return }
        }
        bundle.putString("userIds", tempUserIds)
        bundle.putString("userNames", tempUserNames)
        val intent = Intent().apply {
            putExtras(bundle)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
