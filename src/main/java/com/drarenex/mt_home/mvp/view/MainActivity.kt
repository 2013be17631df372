/*
 * Home screen of the app. It loads the signed-in user's profile through MainPresenter, then builds
 * a three-column grid of function tiles in up to four titled sections, each tile chosen by a
 * permission flag on that profile. Tapping a tile opens the screen that matches its title. Control
 * runs from initView (push setup, grid, agreement check) to onResume, then reloadData, then
 * getUserInfoSuccess, which stores the user in MTHomeApplication.user and calls getData to rebuild
 * dataArray. The adapter and SpacesItemDecoration both read that same list. The pay-slip flow is a
 * chain of presenter callbacks: isPasswordNull, a password dialog, checkPassword, then
 * PaySlipActivity.
 */
package com.drarenex.mt_home.mvp.view

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.bridalor.kisstools.utils.DeviceUtil
import com.bridalor.kisstools.utils.FileUtil
import com.bridalor.kisstools.utils.SystemUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.adapter.FunListAdapter
import com.drarenex.mt_home.databinding.ActivityMainBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IMainContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.FunItemBean
import com.drarenex.mt_home.mvp.model.UserBean
import com.drarenex.mt_home.mvp.model.UserPasswordVM
import com.drarenex.mt_home.mvp.presenter.MainPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.PrivacyUtils
import com.drarenex.mt_home.utils.SettingSPUtils
import com.drarenex.mt_home.utils.TokenUtils
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xutil.common.ClickUtils

import java.util.ArrayList
import java.util.HashMap

import kotlin.system.exitProcess

/**
 * Acts as the View for IMainContract, so the presenter reports each request's result through the
 * *Success callbacks below. It also implements OnClick2ExitListener so that onKeyDown can hand the
 * back key to ClickUtils' press-twice-to-exit logic.
 */
class MainActivity : BaseMVPActivity<IMainContract.View, MainPresenter>(), IMainContract.View, ClickUtils.OnClick2ExitListener {

    /**
     * Holds mBinding from the base class, cast back in initView. Because of that cast,
     * getViewBinding must return an ActivityMainBinding.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Bound to the same root view as binding so the refresh layout, recycler view and stateful
     * layout inside the included layout can be reached by their ids.
     */
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter: FunListAdapter
    /**
     * The one list the adapter renders. getData clears and refills this same instance rather than
     * replacing it, so the reference held by FunListAdapter stays valid. isLastRaw also counts its
     * items to find the last grid row.
     */
    private var dataArray: ArrayList<FunItemBean> = arrayListOf()

    /**
     * Stays false until the first getUserInfoSuccess. onResume uses it to choose between an
     * unconditional reload and a reload limited by time.
     */
    private var userInfoIsLoaded = false
    private lateinit var spUtils: SettingSPUtils

    companion object {
        /**
         * Assigned in initView. Reading it before then throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        lateinit var instance: MainActivity
    }

    /**
     * Inflates the activity layout. The base class stores the result as mBinding, and initView
     * casts it straight back.
     */
    override fun getViewBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Passes this activity as the presenter's view, which is how the presenter reaches the
     * callbacks in this class.
     */
    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The cast throws ClassCastException if getViewBinding ever returns a different binding
        // type.
        binding = mBinding as ActivityMainBinding

        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)

        // The !! throws if the settings singleton has not been created before this activity
        // starts.
        spUtils = SettingSPUtils.instance!!

        // Publishes this activity through the companion object so that code outside it can call
        // public members such as reloadData.
        instance = this

        // Turns on push SDK debug logging. The original Chinese note asks for it to be switched
        // off in release builds.
        JPushInterface.setDebugMode(true) //设置开启日志,发布时请关闭日志
        JCollectionAuth.enableAutoWakeup(this, true)
        // The push SDK is initialised before the registration ID is read two lines below. The ID
        // can still be empty at this point, and bindingDevice returns early in that case.
        JPushInterface.init(this)
        JPushInterface.setBadgeNumber(this, 0)
        // Saves the push registration ID in settings. bindingDevice later sends it as
        // registrationId.
        SettingSPUtils.instance!!.jPushId = JPushInterface.getRegistrationID(applicationContext)

        // In the title bar, the left button opens UserInfoActivity and the single image action
        // opens SettingActivity.
        binding.topbar.setTitle(resources.getString(R.string.app_name))
            .setLeftClickListener {
                startActivity(UserInfoActivity::class.java)
            }
            .addAction(object : TitleBar.ImageAction(R.drawable.svg_set) {
                override fun performAction(view: View) {
                    startActivity(SettingActivity::class.java)
                }
            })

        // The adapter gets the dataArray instance itself, so a notifyDataSetChanged after getData
        // is enough to show a rebuilt list.
        adapter = FunListAdapter(this, dataArray)
        // The adapter reports only a position, and itemClick maps it back to a tile through
        // dataArray.
        adapter.setOnAdapterListener(object : FunListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        // Three columns. This is why getData pads every section to a multiple of three, and why
        // SpacesItemDecoration reads spanCount to find columns and rows.
        includeBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Spacing of 1, which SpacesItemDecoration converts from dp to pixels.
        includeBinding.recyclerView.addItemDecoration(SpacesItemDecoration(1))
        includeBinding.recyclerView.adapter = adapter
        // Pull-to-refresh requests user info again. The spinner is stopped in getData, which runs
        // on both success and error.
        includeBinding.refreshLayout.setOnRefreshListener {
            reloadData()
        }

        // Sends the user to the system notification settings page for this app.
        binding.btnNotify.setOnClickListener {
            JPushInterface.goToAppNotificationSettings(this)
        }

        // The confirm dialog asks whether to stop showing this prompt. Confirming clears
        // isNotifySet, so the check at the end of getData keeps layoutNotify hidden from then on.
        binding.btnIgnor.setOnClickListener {
            MaterialDialog.Builder(this)
                .title("提示")
                .content("确定不再提示吗？")
                .positiveText("确定").negativeText("取消")
                .onPositive { _, _ ->
                    SettingSPUtils.instance!!.isNotifySet = false
                    binding.layoutNotify.visibility = View.GONE
                }
                .show()
        }

        // The request sends this app's package name as appId.
        var map = mapOf<String, String>(
            Pair("appId", packageName)
        )
        // The server's version string comes back in getAgreementVersionSuccess.
        mPresenter!!.getAgreementVersion(map)


        //此处检测更新
        MTHomeApplication().checkUpdate(this, false)
    }

    /**
     * The first resume always reloads. Later resumes reload only when more than 10 minutes (600000
     * ms) have passed since the last successful load. Example: last load at 1000000 and now
     * 1500000 gives 500000, so no reload. Now 1700000 gives 700000, so it reloads.
     */
    override fun onResume() {
        super.onResume()
        if (userInfoIsLoaded) {
            // The stored value is nullable and is unwrapped with !! two lines below. It is written
            // in getUserInfoSuccess, the same method that sets userInfoIsLoaded.
            val lastLoadTime = FileUtil.readSharedLong("mthome_client", "lastLoadTime")
            val currentTime = System.currentTimeMillis()
            val diffTime = currentTime - lastLoadTime!!
            if (diffTime > 10 * 60 * 1000) {
                reloadData()
            }
        } else {
            reloadData()
        }
    }

    /**
     * After the base class handles the error, the grid is rebuilt from the stored
     * MTHomeApplication.user. This also stops a running refresh spinner and shows content. getData
     * unwraps that user with !!, so this path relies on an earlier successful load.
     */
    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        getData()
    }

    override fun getAgreementVersionSuccess(response: String?) {
        var netVersion = response ?: "0"
        if (netVersion.toDouble() > TokenUtils.getAgreementVersion().toDouble()) {
            // The stored agreement version changes only when the user accepts the dialog, so a
            // dismissed or ignored dialog appears again on the next check.
            PrivacyUtils.showPrivacyDialog(this, true,
                { dialog, _ ->
                    dialog.dismiss()
                    spUtils.isAgreePrivacy = true
                    TokenUtils.setAgreementVersion(netVersion)
                })
        }
    }

    /**
     * The user is stored first because getData and the pay-slip check read MTHomeApplication.user
     * rather than the parameter.
     */
    override fun getUserInfoSuccess(response: UserBean?) {
        MTHomeApplication.user = response
        userInfoIsLoaded = true

        // Records the load time under lastLoadTime in the mthome_client store. onResume reads it
        // to decide whether the data is stale.
        FileUtil.writeShared(
            "mthome_client",
            System.currentTimeMillis(),
            "lastLoadTime"
        )

        // Rebuilds the tile grid from the new permission flags and unread markers.
        getData()

        // The device is registered only after user info arrives, because the request carries the
        // current token.
        bindingDevice()

        // The questionnaire message is requested with dicType 7 only when the profile reports a
        // pending questionnaire. The result arrives in getQuestionnaireMessageSuccess.
        if (response!!.haveQuestionnaire) {
            val mMap = mapOf(
                Pair("token", TokenUtils.getToken()),
                Pair("dicType", "7")
            )
            mPresenter!!.getQuestionnaireMessage(mMap)
        }


        // An unread pay slip triggers the pay-slip prompt, which leads into the password check
        // chain.
        if (MTHomeApplication.user!!.unReadPaySlipStates) {
            checkPaySlipNotify()
        }

    }

    /**
     * Only logs that the device binding succeeded. No state changes.
     */
    override fun bindingDeviceSuccess(response: String?) {
        Logger.d("设备信息绑定成功")
    }

    /**
     * Only the first dictionary entry is used, as the dialog text. A null or empty list shows
     * nothing.
     */
    override fun getQuestionnaireMessageSuccess(response: List<DataDictionaryDTO>?) {
        if (response != null && response.isNotEmpty()) {
            var bean = response[0]
            MaterialDialog.Builder(this)
                .title("年度员工满意度调查")
                .content(bean.name)
                .positiveText("马上参与").negativeText("稍后")
                .onPositive { _, _ ->
                    startActivity(QuestionnaireListActivity::class.java)
                }
                .show()
        }
    }

    /**
     * Public entry point used by onResume and pull-to-refresh. It sends the stored token, and the
     * result arrives in getUserInfoSuccess or showError.
     */
    fun reloadData() {
        var map = mapOf<String, String>(
            Pair("token", TokenUtils.getToken())
        )
        mPresenter!!.getUserInfo(map)
    }

    /**
     * Builds four sections (information queries, form submission, office approvals, production
     * approvals) from the user's flags. Each non-empty section is padded with blank tiles to a
     * multiple of three. dataArray is then refilled with one header item per non-empty section,
     * followed by that section's tiles, in that fixed order.
     */
    private fun getData() {
        var tempPageData1: ArrayList<FunItemBean> = arrayListOf()
        var tempPageData2: ArrayList<FunItemBean> = arrayListOf()
        var tempPageData3: ArrayList<FunItemBean> = arrayListOf()
        var tempPageData4: ArrayList<FunItemBean> = arrayListOf()

        tempPageData1.clear()
        // The notice tile is the only one added for every user. Its third argument is the
        // unread-notice marker from the profile.
        tempPageData1.add(FunItemBean(R.drawable.svg_notice, "通知公告", MTHomeApplication.user!!.unReadNotice))
        if (MTHomeApplication.user!!.opinionGM) {
            tempPageData1.add(
                FunItemBean(
                    R.drawable.svg_opinion_see,
                    "查看建议",
                    MTHomeApplication.user!!.unReadOpinionByLeader
                )
            )
        }
        // Attendance, pay slip, attendance list, performance and training tiles appear only when
        // isNotPresident is set.
        if (MTHomeApplication.user!!.isNotPresident) {
            tempPageData1.add(FunItemBean(R.drawable.svg_attendance, "考勤查询"))
            tempPageData1.add(
                FunItemBean(
                    R.drawable.svg_payslip,
                    "工资条查询",
                    MTHomeApplication.user!!.unReadPaySlipStates
                )
            )
            tempPageData1.add(
                FunItemBean(
                    R.drawable.svg_attendorder,
                    "出勤公布表",
                    MTHomeApplication.user!!.unReadAttendanceStates
                )
            )
            tempPageData1.add(
                FunItemBean(
                    R.drawable.svg_opinion_see,
                    "月度绩效",
                    MTHomeApplication.user!!.unReadPerformance
                )
            )
            tempPageData1.add(FunItemBean(R.drawable.svg_schedule, "培训学习"))
        }
        if (MTHomeApplication.user!!.worksetUser) {
            tempPageData1.add(
                FunItemBean(
                    R.drawable.svg_opinion_see,
                    "物流部排班查询(员工)",
                    MTHomeApplication.user!!.unReadWorksetUser
                )
            )
        }
        if (MTHomeApplication.user!!.worksetGmUser) {
            tempPageData1.add(FunItemBean(R.drawable.svg_opinion_see, "物流部排班查询(部门)"))
        }
        if (MTHomeApplication.user!!.positionStockRatio) {
            tempPageData1.add(FunItemBean(R.drawable.svg_opinion_see, "区域储位使用率"))
        }
        if (MTHomeApplication.user!!.positionStockLine) {
            tempPageData1.add(FunItemBean(R.drawable.svg_opinion_see, "线别库位使用率"))
        }

        // Pads with blank tiles (icon 0, empty title) so the next section header starts on a new
        // row. Size 7 gives mod 1, the loop runs over 1..2 and adds 2 tiles, making 9. Size 5
        // gives mod 2, adds 1, making 6. A multiple of 3 adds nothing. Blank tiles match no branch
        // in itemClick, so tapping one does nothing.
        if (tempPageData1.isNotEmpty()) {
            val mod = tempPageData1.size % 3
            if (mod > 0) {
                for (i in mod..2) {
                    tempPageData1.add(FunItemBean(0, ""))
                }
            }
        }

        // The submission section is filled only for users with isNotPresident. Without that flag
        // it stays empty and gets no header.
        tempPageData2.clear()
        if (MTHomeApplication.user!!.isNotPresident) {
            tempPageData2.add(
                FunItemBean(
                    R.drawable.svg_opinion,
                    "意见建议",
                    MTHomeApplication.user!!.unReadOpinionByCreate
                )
            )
            tempPageData2.add(
                FunItemBean(
                    R.drawable.svg_opinion,
                    "考勤补卡"
                )
            )
            tempPageData2.add(
                FunItemBean(
                    R.drawable.svg_opinion,
                    "休假申请"
                )
            )
            // The vacation-arrangement tile sits inside the isNotPresident block, so it needs both
            // flags.
            if (MTHomeApplication.user!!.vacationArrangeUser) {
                tempPageData2.add(
                    FunItemBean(
                        R.drawable.svg_opinion,
                        "休假安排"
                    )
                )
            }
            tempPageData2.add(
                FunItemBean(
                    R.drawable.svg_opinion,
                    "特殊出勤申请"
                )
            )
            if (MTHomeApplication.user!!.attendcheckGM) {
                tempPageData2.add(
                    FunItemBean(
                        R.drawable.svg_opinion,
                        "特殊出勤安排"
                    )
                )
            }
            tempPageData2.add(FunItemBean(R.drawable.svg_opinion, "满意度调查"))
            tempPageData2.add(FunItemBean(R.drawable.svg_opinion, "积分奖励申请"))
            tempPageData2.add(FunItemBean(R.drawable.svg_opinion, "积分礼品兑换"))
            if (MTHomeApplication.user!!.changePointApplyUser) {
                tempPageData2.add(FunItemBean(R.drawable.svg_opinion, "车间变化点提交"))
            }
            tempPageData2.add(
                FunItemBean(
                    R.drawable.svg_opinion,
                    "考勤打卡班次修改(员工)"
                )
            )
            if (MTHomeApplication.user!!.fireFightingChecker) {
                tempPageData2.add(FunItemBean(R.drawable.svg_opinion, "消防器械点检"))
            }
        }

        if (tempPageData2.isNotEmpty()) {
            val mod = tempPageData2.size % 3
            if (mod > 0) {
                for (i in mod..2) {
                    tempPageData2.add(FunItemBean(0, ""))
                }
            }
        }


        // The approvals section mixes the isNotPresident witness tile with tiles gated by
        // attendcheckGM and the points-reward flags.
        tempPageData3.clear()
        if (MTHomeApplication.user!!.isNotPresident) {
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "补卡证明",
                    MTHomeApplication.user!!.unWitnessAttend
                )
            )

        }
        // A single attendcheckGM flag unlocks four approval tiles, each with its own unchecked
        // marker.
        if (MTHomeApplication.user!!.attendcheckGM) {
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "补卡审批",
                    MTHomeApplication.user!!.unCheckAttend
                )
            )
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "休假审批",
                    MTHomeApplication.user!!.unCheckVacation
                )
            )
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "特殊出勤审批",
                    MTHomeApplication.user!!.unCheckWorkOverTime
                )
            )
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "考勤打卡班次审批",
                    MTHomeApplication.user!!.unCheckYWClass
                )
            )
        }
        if (MTHomeApplication.user!!.pointsRewardApplication) {
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "积分奖励审批",
                    MTHomeApplication.user!!.unCheckpointsRewardApplication
                )
            )
        }
        if (MTHomeApplication.user!!.pointsRewardExchange) {
            tempPageData3.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "积分礼品兑换审批", MTHomeApplication.user!!.unCheckpointsRewardExchange
                )
            )
        }

        // Same padding rule as the first section, so the production header starts on a fresh row.
        if (tempPageData3.isNotEmpty()) {
            val mod = tempPageData3.size % 3
            if (mod > 0) {
                for (i in mod..2) {
                    tempPageData3.add(FunItemBean(0, ""))
                }
            }
        }


        // The production section gets one or more tiles for each enabled flag. The order of these
        // checks is the order in which the tiles appear.
        tempPageData4.clear()
        if (MTHomeApplication.user!!.productExceptionTransferGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "例外转序审核",
                    MTHomeApplication.user!!.unCheckProductExceptionTransfer
                )
            )
        }
        if (MTHomeApplication.user!!.specialPurchaseGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "特采审批",
                    MTHomeApplication.user!!.unCheckSpecialPurchase
                )
            )
        }
        if (MTHomeApplication.user!!.instructionGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "快件指令单",
                    MTHomeApplication.user!!.unCheckInstruction
                )
            )
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "快件单确认",
                    MTHomeApplication.user!!.unCheckInstructionFinish
                )
            )
        }
        if (MTHomeApplication.user!!.exceedPlanGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "超计划审批单",
                    MTHomeApplication.user!!.unCheckExceedPlan
                )
            )
        }
        if (MTHomeApplication.user!!.materSubstituGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "材料代用",
                    MTHomeApplication.user!!.unCheckMaterSubstitu
                )
            )
        }
        if (MTHomeApplication.user!!.workContactGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "工作联络单",
                    MTHomeApplication.user!!.unCheckWorkContact
                )
            )
        }
        if (MTHomeApplication.user!!.produceContactGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "生产联络单",
                    MTHomeApplication.user!!.unCheckProduceContact
                )
            )
        }

        if (MTHomeApplication.user!!.applyPurchaseGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck,
                    "请购单审批",
                    MTHomeApplication.user!!.unCheckApplyPurchase
                )
            )
        }
        if (MTHomeApplication.user!!.yieldWorkShopGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "车间产量查询"

                )
            )
        }

        if (MTHomeApplication.user!!.delivereNumberGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "成品发货计划"
                )
            )
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "发货计划扫码对比"
                )
            )
        }
        if (MTHomeApplication.user!!.productInventory) {
            //成品库存查询
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "成品库存查询")
            )
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "成品库存(全)")
            )
        }

        if (MTHomeApplication.user!!.materalsLackUser) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "缺料登记表",
                    MTHomeApplication.user!!.unCheckMateralsLackReg
                )
            )
        }

        if (MTHomeApplication.user!!.inspectionOrderGM) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "送检单查询")
            )
        }

        if (MTHomeApplication.user!!.ballingInfoUser) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "球化送检"
                )
            )
        }
        if (MTHomeApplication.user!!.initialObjectGM) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "初物联络单",
                    MTHomeApplication.user!!.unCheckInitialObject
                )
            )
        }
        if (MTHomeApplication.user!!.initialObjectApply) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "初物联络单状态修正")
            )
        }
        if (MTHomeApplication.user!!.articlesProcessingUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "在制品查询")
            )
        }
        if (MTHomeApplication.user!!.outsourceCheckUser) {
            tempPageData4.add(
                FunItemBean(
                    R.drawable.svg_attendcheck, "冷镦外购审批",
                    MTHomeApplication.user!!.unCheckOutsource
                )
            )
        }
        if (MTHomeApplication.user!!.wireRodQuery) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "线材报工汇总查询")
            )
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "线材报工明细查询")
            )
        }
        if (MTHomeApplication.user!!.spotCheckUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "设备点检")
            )
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "设备点检统计")
            )
        }
        if (MTHomeApplication.user!!.workshopDebugUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "螺纹车间设备调试")
            )
        }
        if (MTHomeApplication.user!!.sortingDataUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "拣货数量查询")
            )
        }

        if (MTHomeApplication.user!!.technicalDiscussUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "技术商议函",
                    MTHomeApplication.user!!.unCheckTechnicalDiscuss)
            )
        }

        if (MTHomeApplication.user!!.engineeringDesignChangeReviewUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "工程设计变更评审",
                    MTHomeApplication.user!!.unCheckEngineeringDesignChangeReview)
            )
        }

        // These user-type fields are numeric, and any value above zero shows the tile.
        if (MTHomeApplication.user!!.mtmesKouKuangUserType > 0) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "SQE供应商扣款审核")
            )
        }
        if (MTHomeApplication.user!!.mtmesRepairReportUserType > 0) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "设备报修")
            )
        }
        if (MTHomeApplication.user!!.workshopStatistics) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "车间数据统计")
            )
        }
        if (MTHomeApplication.user!!.mtmesProductionChangeUserType > 0) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "风险评估")
            )
        }
        if (MTHomeApplication.user!!.safeCheckMonitor) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "热处理安全检查(班组长)")
            )
        }
        if (MTHomeApplication.user!!.safeCheckDirector) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_opinion, "热处理安全检查(主任)")
            )
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "热处理安全检查(审核)")
            )
        }
        if (MTHomeApplication.user!!.reworkRiskUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "返工风险评估单", MTHomeApplication.user!!.unCheckReworkRisk)
            )
        }
        if (MTHomeApplication.user!!.reportChangesUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "报告更改审批单", MTHomeApplication.user!!.unCheckReportChanges)
            )
        }
        if (MTHomeApplication.user!!.friendReservationUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "装卸货预约审核", MTHomeApplication.user!!.unCheckFriendReservation)
            )
        }
        if (MTHomeApplication.user!!.equipCheckUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "表面处理设备点检")
            )
        }
        if (MTHomeApplication.user!!.coldHeadingErrorCheck1) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "冷镦异常审核(车间主任)")
            )
        }
        if (MTHomeApplication.user!!.coldHeadingErrorCheck2) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "冷镦异常审核(检验员)")
            )
        }

        if (MTHomeApplication.user!!.complaints) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "客户投诉问题", MTHomeApplication.user!!.unReadComplaints)
            )
        }

        if (MTHomeApplication.user!!.changePointCheckUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "车间变化点审核", MTHomeApplication.user!!.unCheckChangePoint)
            )
        }

        if (MTHomeApplication.user!!.cubingContactUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "检具联络单审批",
                    MTHomeApplication.user!!.unCheckCubingContact)
            )
        }

        if (MTHomeApplication.user!!.matnrStockUser) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "成品丝库存查询")
            )
        }

        if (MTHomeApplication.user!!.procurementContractUserType > 0) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "采购订单审批", MTHomeApplication.user!!.unCheckProcurementContract)
            )
        }


        // The washer tile appears if either washer flag is set, and only once.
        if (MTHomeApplication.user!!.haveWasherComponent || MTHomeApplication.user!!.haveWasherDraw) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "垫圈配料单")
            )
        }

        if (MTHomeApplication.user!!.labUndetectableCheck) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "实验室无法检测项目审核", MTHomeApplication.user!!.unChecklabUndetectable)
            )
        }

        if (MTHomeApplication.user!!.entrustSampleCheck) {
            tempPageData4.add(
                FunItemBean(R.drawable.svg_attendcheck, "委托三方检测审核", MTHomeApplication.user!!.unCheckEntrustSample)
            )
        }

        // Same padding rule for the last section. Without it, the final row could be short.
        if (tempPageData4.isNotEmpty()) {
            val mod = tempPageData4.size % 3
            if (mod > 0) {
                for (i in mod..2) {
                    tempPageData4.add(FunItemBean(0, ""))
                }
            }
        }

        // The shared list is emptied in place so the adapter keeps its reference.
        dataArray.clear()
        // Each header is a FunItemBean with icon 0 and the section title, placed before that
        // section's tiles. An empty section adds no header.
        if (tempPageData1.isNotEmpty()) {
            dataArray.add(FunItemBean(0, "信息查询"))
            dataArray.addAll(tempPageData1)
        }

        if (tempPageData2.isNotEmpty()) {
            dataArray.add(FunItemBean(0, "单据提交"))
            dataArray.addAll(tempPageData2)
        }

        if (tempPageData3.isNotEmpty()) {
            dataArray.add(FunItemBean(0, "办公审批"))
            dataArray.addAll(tempPageData3)
        }

        if (tempPageData4.isNotEmpty()) {
            dataArray.add(FunItemBean(0, "生产审批"))
            dataArray.addAll(tempPageData4)
        }

        // A full rebind, since the whole list may have changed shape.
        adapter.notifyDataSetChanged()
        includeBinding.layoutStateful.showContent()
        // finishRefresh is called only while a pull-to-refresh is running, because getData also
        // runs after onResume loads and after errors.
        if (includeBinding.refreshLayout.state == RefreshState.Refreshing) {
            includeBinding.refreshLayout.finishRefresh()
        }
        // The notification prompt shows only when the push SDK reports notifications as not
        // enabled (any value other than 1) and the user has not chosen to stop showing it.
        binding.layoutNotify.visibility =
            if (JPushInterface.isNotificationEnabled(this) != 1 && SettingSPUtils.instance!!.isNotifySet) View.VISIBLE else View.GONE

    }

    /**
     * Shows the pay-slip month from the loaded profile. Confirming starts the password check
     * instead of opening the pay slip directly.
     */
    private fun checkPaySlipNotify() {
        MaterialDialog.Builder(this)
            .title("星远科技工资条推送告知")
            .content("你" + MTHomeApplication.user!!.paySlipYearMonth + "的工资条已发放，请立即查看并核对确认")
            .positiveText("立即查看").negativeText("稍后")
            .onPositive { _, _ ->
                checkPassword()
            }.show()
    }

    /**
     * Also reached from the pay-slip tile in itemClick. The presenter answers through
     * isPasswordNullSuccess or isPasswordNullError.
     */
    private fun checkPassword() {
        var map = mapOf<String, String>(
            Pair("token", TokenUtils.getToken())
        )
        mPresenter!!.isPasswordNull(map)
    }

    /**
     * Prompts for the current password. Empty input only shows a toast and returns, so no request
     * is sent. Otherwise the entry goes to checkPassword, and success opens PaySlipActivity.
     */
    override fun isPasswordNullSuccess(response: String?) {
        MaterialDialog.Builder(this)
            .title("提示")
            .content("请输入密码")
            .inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
            .input("请输入密码", "", false) { _, input ->
                val conStr = input.toString()
                if (conStr.isEmpty()) {
                    toastShow("密码不能为空")
                    return@input
                }

                // The typed text is sent as oldPassword together with the stored token.
                var map = UserPasswordVM().apply {
                    token = TokenUtils.getToken()
                    oldPassword = conStr
                }
                mPresenter!!.checkPassword(map)
            }.negativeText("取消").positiveText("确定").cancelable(true)
            .show()
    }

    /**
     * The error branch of the password check opens SetPasswordActivity instead of the input
     * dialog.
     */
    override fun isPasswordNullError(response: String?) {
        startActivity(SetPasswordActivity::class.java)
    }

    /**
     * The pay-slip screen opens only after the entered password passes the presenter check.
     */
    override fun checkPasswordSuccess(response: String?) {
        startActivity(PaySlipActivity::class.java)
    }

    /**
     * Every cell gets a left and top margin, plus a right margin only in the last column and a
     * bottom margin only in the last row. Neighbouring cells therefore share one margin-wide gap,
     * and the grid also gets a border of the same width. Every item is treated as taking one span.
     */
    inner class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The dp value is converted to pixels on every call. With space 1, that is 1 dp.
            val margin = DeviceUtil.dp2px(space)
            // The layout position, not the adapter position, drives the column and row arithmetic
            // below.
            val position = parent.getChildLayoutPosition(view)
            outRect.left = margin
            outRect.top = margin

            if (isLastColum(parent, position)) {
                outRect.right = margin
            } else {
                outRect.right = 0
            }

            if (isLastRaw(parent, position)) {
                outRect.bottom = margin
            } else {
                outRect.bottom = 0
            }

        }

        /**
         * 获取所在列
         *
         * @param parent 使用GridLayoutManager的RecyclerView
         * @param position 当前的position
         */
        private fun getColum(parent: RecyclerView, position: Int): Int {
            val layoutManager = parent.layoutManager
            return if (layoutManager is GridLayoutManager) {
                // For span 3, position 7 is in column 7 % 3 = 1. Without a GridLayoutManager the
                // result is -1, which never equals a last column.
                position % layoutManager.spanCount
            } else -1
        }

        /**
         * 获取第几行
         *
         * @param parent 使用GridLayoutManager的RecyclerView
         * @param position 当前的position
         */
        private fun getRaw(parent: RecyclerView, position: Int): Int {
            val layoutManager = parent.layoutManager
            return if (layoutManager is GridLayoutManager) {
                // For span 3, position 7 is in row 7 / 3 = 2. Without a GridLayoutManager the
                // result is -1.
                position / layoutManager.spanCount
            } else {
                -1
            }
        }

        /**
         * 是否是最后一列
         * @param parent 使用GridLayoutManager的RecyclerView
         * @param position 当前的position
         */
        private fun isLastColum(parent: RecyclerView, position: Int): Boolean {
            val layoutManager = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                // With span 3, only column 2 counts as the last column. Any other layout manager
                // gets no right margin.
                return getColum(parent, position) == spanCount - 1
            }
            return false
        }

        /**
         * 是否是最后一行
         *
         * @param parent 使用GridLayoutManager的RecyclerView
         * @param position 当前的position
         */
        private fun isLastRaw(parent: RecyclerView, position: Int): Boolean {
            val layoutManager = parent.layoutManager
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                // The row count is the ceiling of size over span. With 13 items and span 3, 13 / 3
                // = 4 with a remainder of 1, giving 5 rows. Row index 4 (positions 12 to 14) is
                // the last row.
                var result = dataArray.size / spanCount
                if (dataArray.size % spanCount > 0) {
                    result += 1
                }
                // 行号从0开始，最后一行为总行数减一
                return getRaw(parent, position) == result - 1
            }
            return false
        }
    }

    /**
     * 绑定设备信息
     */
    fun bindingDevice() {
        // An empty push registration ID means there is nothing to register yet, so no request is
        // sent.
        if (SettingSPUtils.instance!!.jPushId.isEmpty()) {
            return
        }

        // deviceType is sent as the fixed string "0", along with brand, model, OS release and the
        // stored token.
        var param = HashMap<String, String>()
        param["deviceBrand"] = Build.BRAND
        param["deviceModel"] = Build.MODEL
        param["deviceType"] = "0"
        param["registrationId"] = SettingSPUtils.instance!!.jPushId
        param["osVersion"] = Build.VERSION.RELEASE
        param["token"] = TokenUtils.getToken()
        // Formats the version as, for example, "V1.2.3 (Build 45)" from the version name and
        // version code.
        param["appVersion"] =
            "V${SystemUtil.GetSystemVersionName()} (Build ${SystemUtil.GetSystemVersionCode()})"

        // The presenter reports success through bindingDeviceSuccess.
        mPresenter!!.bindingDevice(param)
    }

    /**
     * Chooses the target screen by tile title, so each title built in getData must match a branch
     * string exactly. Section headers, blank padding tiles and unmatched titles fall through the
     * when with no action.
     */
    private fun itemClick(position: Int) {
        // 按条目标题跳转到对应页面
        with(dataArray[position].title) {
            when(this) {
                "通知公告" -> startActivity(NoticeActivity::class.java)
                "意见建议" -> startActivity(OpinionUserListActivity::class.java)
                "查看建议" -> startActivity(OpinionGmListActivity::class.java)
                "考勤查询" -> startActivity(AttendanceListActivity::class.java)
                "补卡证明" -> startActivity(AttendWitnessListActivity::class.java)
                "考勤补卡" -> startActivity(AttendCheckOrderListUserActivity::class.java)
                "补卡审批" -> startActivity(AttendCheckOrderListGMActivity::class.java)
                "特殊出勤申请" -> startActivity(WorkOverTimeListUserActivity::class.java)
                "特殊出勤审批" -> startActivity(WorkOverTimeListGmActivity::class.java)
                "特殊出勤安排" -> startActivity(WorkOverTimeGmActivity::class.java)
                "月度绩效" -> startActivity(PerformanceActivity::class.java)
                "工资条查询" -> checkPassword()
                "出勤公布表" -> startActivity(AttendanceStatesActivity::class.java)
                "满意度调查" -> startActivity(QuestionnaireListActivity::class.java)
                "休假申请" -> startActivity(VacationListUserActivity::class.java)
                "休假审批" -> startActivity(VacationListGmActivity::class.java)
                "区域储位使用率" -> startActivity(PositionStockRatioActivity::class.java)
                "工作联络单" -> startActivity(WorkContactListActivity::class.java)
                "生产联络单" -> startActivity(ProduceContactListActivity::class.java)
                "车间变化点提交" -> startActivity(ChangePointApplyListActivity::class.java)
                "车间变化点审核" -> startActivity(ChangePointCheckListActivity::class.java)
                "培训学习" -> startActivity(TrainDocListActivity::class.java)
                "请购单审批" -> startActivity(ApplyPurchaseListActivity::class.java)
                "采购订单审批" -> startActivity(ProcurementContractListActivity::class.java)
                "物流部排班查询(部门)" -> startActivity(WorkSetGmUserActivity::class.java)
                "物流部排班查询(员工)" -> startActivity(WorkSetUserActivity::class.java)
                "积分礼品兑换" -> startActivity(PointsRewardExchangeListActivity::class.java)
                "积分奖励申请" -> startActivity(PointsRewardApplicationListActivity::class.java)
                "积分礼品兑换审批" -> startActivity(PointsRewardExchangeListByCheckerActivity::class.java)
                "积分奖励审批" -> startActivity(PointsRewardApplicationListByCheckerActivity::class.java)
                "考勤打卡班次审批" -> startActivity(ScheduleListCheckActivity::class.java)
                "考勤打卡班次修改(员工)" -> startActivity(ScheduleUserSelfActivity::class.java)
                "特采审批" -> startActivity(SpecialPurchaseOrderListActivity::class.java)
                "例外转序审核" -> startActivity(ProductETOrderListActivity::class.java)
                "材料代用" -> startActivity(MaterSubstitutionListActivity::class.java)
                "快件指令单" -> startActivity(InstructionListActivity::class.java)
                "快件单确认" -> startActivity(InstructionFinishListActivity::class.java)
                "超计划审批单" -> startActivity(ExceedPlanListActivity::class.java)
                "车间产量查询" -> startActivity(YieldWorkShopActivity::class.java)
                "成品库存查询" -> startActivity(ProductInventoryActivity::class.java)
                "成品库存(全)" -> startActivity(ProductInventory2Activity::class.java)
                "成品发货计划" -> startActivity(OutTasnActivity::class.java)
                "发货计划扫码对比" -> startActivity(OutTasnScanActivity::class.java)
                "车间数据统计" -> {
                    // The three WebViewActivity branches differ only in the integer type extra: 1
                    // here, and 2 and 3 for the two cold-heading review tiles.
                    val bundle = Bundle()
                    bundle.putInt("type", 1)
                    startActivity(WebViewActivity::class.java, bundle)
                }
                "送检单查询" -> startActivity(InspectionOrderListActivity::class.java)
                "休假安排" -> startActivity(VacationArrangeListUserActivity::class.java)
                "缺料登记表" -> startActivity(MaterLackCheckTabActivity::class.java)
                "球化送检" -> startActivity(BallingInfoActivity::class.java)
                "初物联络单" -> startActivity(InitialObjectListActivity::class.java)
                "在制品查询" -> startActivity(ArticlesProcessingActivity::class.java)
                "冷镦外购审批" -> startActivity(OutsourceListActivity::class.java)
                "线材报工汇总查询" -> startActivity(WireRodQueryListActivity::class.java)
                "线材报工明细查询" -> startActivity(WireRodQuerySubListActivity::class.java)
                "螺纹车间设备调试" -> startActivity(WorkShopDebugActivity::class.java)
                "设备点检" -> startActivity(SpotCheckActivity::class.java)
                "设备点检统计" -> startActivity(SpotCheckStatisticsActivity::class.java)
                "拣货数量查询" -> startActivity(GetSortingDataActivity::class.java)
                "技术商议函" -> startActivity(TechnicalDiscussListActivity::class.java)
                "初物联络单状态修正" -> startActivity(InitialObjectListByApplyActivity::class.java)
                "工程设计变更评审" -> startActivity(EngineeringDesignChangeReviewListActivity::class.java)
                "SQE供应商扣款审核" -> startActivity(SEQKoukuanListActivity::class.java)
                "设备报修" -> startActivity(RepairReportListActivity::class.java)
                "评分表单打分" -> startActivity(EvaluateListActivity::class.java)
                "风险评估" -> startActivity(ProductionChangeListActivity::class.java)
                "热处理安全检查(班组长)" -> startActivity(SafeCheckMonitorListActivity::class.java)
                "热处理安全检查(主任)" -> startActivity(SafeCheckDirectorListActivity::class.java)
                "热处理安全检查(审核)" -> startActivity(SafeCheckDirectorCheckListActivity::class.java)
                "返工风险评估单" -> startActivity(ReworkRiskListActivity::class.java)
                "报告更改审批单" -> startActivity(ReportChangesListActivity::class.java)
                "装卸货预约审核" -> startActivity(ReservationListActivity::class.java)
                "消防器械点检" -> startActivity(FireFightingCheckActivity::class.java)
                "表面处理设备点检" -> startActivity(EquipCheckItemListActivity::class.java)
                "冷镦异常审核(车间主任)" -> {
                    val bundle = Bundle()
                    bundle.putInt("type", 2)
                    startActivity(WebViewActivity::class.java, bundle)
                }
                "冷镦异常审核(检验员)" -> {
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    startActivity(WebViewActivity::class.java, bundle)
                }
                "客户投诉问题" -> startActivity(ComplaintsListActivity::class.java)
                "线别库位使用率" -> startActivity(PositionStockLineActivity::class.java)
                "检具联络单审批" -> startActivity(CubingContactListActivity::class.java)
                "成品丝库存查询" -> startActivity(MatnrStockCPSListActivity::class.java)
                "5S检查查看" -> startActivity(DailyCheckDirectorListActivity::class.java)
                "5S检查登记" -> startActivity(DailyCheckCreatorListActivity::class.java)
                "垫圈配料单" -> startActivity(WasherComponentActivity::class.java)
                "实验室无法检测项目审核" -> startActivity(LabUndetectableCheckListActivity::class.java)
                "委托三方检测审核" -> startActivity(EntrustSampleCheckListActivity::class.java)
            }
        }

    }

    /**
     * The back key goes to ClickUtils with a 2000 ms window. A first press calls onRetry, and a
     * second press inside the window calls onExit. The method returns true for every key code, so
     * no key reaches the default Activity handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            ClickUtils.exitBy2Click(2000, this)
        return true
    }

    override fun onRetry() {
        // The toast text tells the user to press back once more to exit the app.
        toastShow("再按一次退出程序")
    }

    override fun onExit() {
        // Ends the whole process with status 0 rather than finishing only this activity.
        exitProcess(0)
    }
}
