/*
 * Lets the user pick employees department by department and returns the picks to the calling
 * screen. Startup sends a token-only request for the user's departments. The success callback
 * marks the first department and asks for its users. Tapping another department reloads the user
 * list. The department and user lists are shared by reference with their adapters, so each change
 * is made in place and then redrawn with notifyDataSetChanged. Confirming returns the checked
 * users as three parallel string lists. Only users of the department currently shown are returned,
 * because loading another department replaces the list.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SelectUserByDeptDeptAdapter
import com.drarenex.mt_home.adapter.SelectUserByDeptUserAdapter
import com.drarenex.mt_home.databinding.ActivitySelectuserBydeptBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.ISelectUserByDeptContract
import com.drarenex.mt_home.mvp.model.DeptInfoDTO
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.presenter.SelectUserByDeptPresenter
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar

class SelectUserByDeptActivity : BaseMVPActivity<ISelectUserByDeptContract.View, SelectUserByDeptPresenter>(), ISelectUserByDeptContract.View {

    private lateinit var binding: ActivitySelectuserBydeptBinding
    private lateinit var adapterDept: SelectUserByDeptDeptAdapter
    private lateinit var adapterUser: SelectUserByDeptUserAdapter
    /**
     * Index of the highlighted entry in dataDeptArray. The entry at this index is the one whose
     * sel flag is true.
     */
    private var selDeptIndex = 0
    /**
     * The adapters hold these same list objects, and this code only clears and refills them, so
     * the adapters always see current data.
     */
    private var dataDeptArray: ArrayList<DeptInfoDTO> = ArrayList()
    private var dataUserArray: ArrayList<UserBean> = ArrayList()

    override fun getViewBinding(): ViewBinding {
        return ActivitySelectuserBydeptBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SelectUserByDeptPresenter {
        return SelectUserByDeptPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The base class inflates through getViewBinding, which returns this binding type, so the
        // cast matches.
        binding = mBinding as ActivitySelectuserBydeptBinding

        // 初始化导航栏
        binding.topbar.setTitle("选择员工").setLeftClickListener {
            finish()
        }.addAction(object : TitleBar.TextAction("确定") {
            override fun performAction(view: View) {
                submit()
            }
        })

        // 全选
        binding.btnSelAll.setOnClickListener {
            for (item in dataUserArray) {
                item.sel = true
            }
            adapterUser.notifyDataSetChanged()
        }

        // 反选
        binding.btnSelDis.setOnClickListener {
            // Flips each flag, so users marked true, false, false become false, true, true.
            for (item in dataUserArray) {
                item.sel = !item.sel
            }
            adapterUser.notifyDataSetChanged()
        }

        // 全不选
        binding.btnUnSel.setOnClickListener {
            for (item in dataUserArray) {
                item.sel = false
            }
            adapterUser.notifyDataSetChanged()
        }

        adapterDept = SelectUserByDeptDeptAdapter(this, dataDeptArray)
        adapterDept.setOnAdapterListener(object : SelectUserByDeptDeptAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClickDept(position)
            }
        })
        binding.recyclerViewDept.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewDept.setItemAnimator(DefaultItemAnimator())
        binding.recyclerViewDept.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        binding.recyclerViewDept.adapter = adapterDept

        adapterUser = SelectUserByDeptUserAdapter(this, dataUserArray)
        adapterUser.setOnAdapterListener(object : SelectUserByDeptUserAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClickUser(position)
            }
        })
        binding.recyclerViewUser.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewUser.setItemAnimator(DefaultItemAnimator())
        binding.recyclerViewUser.addItemDecoration(RecyclerViewDividerItemDecoration(this))
        binding.recyclerViewUser.adapter = adapterUser

        // Starts the load chain. The department callback then issues the user request.
        val params = mapOf("token" to TokenUtils.getToken())
        mPresenter!!.getDeptListByUserId(params)
    }

    override fun getDeptListByUserIdSuccess(response: MutableList<DeptInfoDTO>?) {
        dataDeptArray.clear()
        // A null response throws here.
        dataDeptArray.addAll(response!!)
        // With no departments, deptId stays empty and no user request is sent. Any users already
        // shown are left unchanged.
        var deptId = ""
        if (dataDeptArray.isNotEmpty()) {
            selDeptIndex = 0
            dataDeptArray[selDeptIndex].sel = true
            deptId = dataDeptArray[selDeptIndex].deptId
        }
        adapterDept.notifyDataSetChanged()
        if (deptId.isNotEmpty()) {
            val params = mapOf("token" to TokenUtils.getToken(), "deptId" to deptId)
            mPresenter!!.getUserListByDeptId(params)
        }
    }

    override fun getUserListByDeptIdSuccess(response: MutableList<UserBean>?) {
        dataUserArray.clear()
        dataUserArray.addAll(response!!)
        adapterUser.notifyDataSetChanged()
    }

    private fun itemClickDept(position: Int) {
        // Tapping the highlighted department does nothing, so its users are not fetched again.
        if (selDeptIndex == position) {
            return
        }
        // The old flag is cleared before the index moves, so only one department is marked at a
        // time.
        dataDeptArray[selDeptIndex].sel = false
        selDeptIndex = position
        dataDeptArray[selDeptIndex].sel = true
        adapterDept.notifyDataSetChanged()
        val dto = dataDeptArray[selDeptIndex]
        val params = mapOf("token" to TokenUtils.getToken(), "deptId" to dto.deptId)
        mPresenter!!.getUserListByDeptId(params)
    }

    /**
     * Toggles one user's flag and redraws the whole list.
     */
    private fun itemClickUser(position: Int) {
        val item = dataUserArray[position]
        item.sel = !item.sel
        adapterUser.notifyDataSetChanged()
    }

    private fun submit() {
        val bundle = Bundle()
        val arraySelIds = arrayListOf<String>()
        val arraySelNames = arrayListOf<String>()
        val arraySelDepts = arrayListOf<String>()
        // All three lists are filled in the same pass, so index i in each list refers to the same
        // user.
        for (item in dataUserArray) {
            if (item.sel) {
                arraySelIds.add(item.userid)
                arraySelNames.add(item.name)
                arraySelDepts.add(item.deptname)
            }
        }
        // With nothing checked, a toast is shown and the screen stays open with no result set.
        if (arraySelIds.isEmpty()) {
            toastShow("请选择员工")
            return
        }
        bundle.putStringArrayList("userIds", arraySelIds)
        bundle.putStringArrayList("userNames", arraySelNames)
        bundle.putStringArrayList("depts", arraySelDepts)
        val intent = Intent()
        intent.putExtras(bundle)
        // Callers read the extras under the keys userIds, userNames and depts.
        setResult(RESULT_OK, intent)
        finish()
    }

}
