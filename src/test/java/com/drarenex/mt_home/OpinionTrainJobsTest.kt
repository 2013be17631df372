/*
 * Drives the opinion, survey and training screens under Robolectric against a local BackendServer,
 * checking the saved results through records(), which always adds token=token-admin to the path.
 * Photos takes the place of MediaStore for the album screen, so it sees two images. returnResult
 * hands a finished screen's result back by hand, because the activities are built separately.
 * clickStarting finds a view by the start of its text. failedSaveLetsBackTryAgain uses
 * Backend.offline so that saving the study time fails once before the real save.
 */
package com.drarenex.mt_home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.drarenex.mt_home.databinding.ActivityOpinionAddBinding
import com.drarenex.mt_home.databinding.ActivityOpinionReplyBinding
import com.drarenex.mt_home.mvp.view.*
import com.drarenex.mt_home.utils.MTHomeApplication
import com.github.barteksc.pdfviewer.PDFView
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration

/** Tiles 意见建议, 查看建议, 满意度调查 (and the survey prompt), 培训学习. */
@RunWith(RobolectricTestRunner::class)
class OpinionTrainJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() { server = Backend.start() }

    @After
    fun stop() = server.stop()

    @Test
    fun opinionAddedWithALeaderShowsInTheList() {
        val list = Jobs.tile(Jobs.home(), "意见建议")
        assertTrue(Screens.texts(list).contains("食堂午餐菜品建议"))
        assertFalse(Screens.texts(list).contains("冷镦车间通风改善")) // 李员工's
        Jobs.click(list, "增加")
        val add = Jobs.next(list)
        // The cast reaches the binding's fields, which are set directly in place of typing.
        val b = (add as OpinionAddActivity).mBinding as ActivityOpinionAddBinding
        Jobs.click(add, "提交")
        // Submit checks the fields in order: leader, then title, then content.
        assertEquals("请选择查看领导", ShadowToast.getTextOfLatestToast())
        Jobs.click(add, "查看领导")
        val gm = Jobs.next(add)
        Jobs.click(gm, "提交")
        assertEquals("请选择提交领导", ShadowToast.getTextOfLatestToast())
        Jobs.click(gm, "王副总")
        Jobs.click(gm, "提交")
        // returnResult asserts that the picker finished, then gives its result to the add screen.
        returnResult(gm, add)
        assertEquals("王副总", b.lblLeader.text.toString())
        Jobs.click(add, "提交")
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        b.txtTitle.setText("更衣室增加储物柜")
        Jobs.click(add, "提交")
        assertEquals("请输入意见建议内容", ShadowToast.getTextOfLatestToast())
        b.txtInfo.setText("夜班员工较多，储物柜不够用。")
        // a photo from the album: "+" -> 从相册里选择 -> ChoicePhotoActivity over the device's MediaStore
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        // With READ_EXTERNAL_STORAGE already granted, the album screen opens without asking for
        // it.
        shadowOf(add.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val pics = add.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 0 of the photo list is the "+" tile, and tapping it opens the source dialog.
        pics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        clickDialog("从相册里选择")
        val album = Jobs.next(add)
        assertTrue(Screens.texts(album).contains("注：还可以选择5张照片"))
        // Moves the main looper clock 600 ms on, so that tasks the album screen posted with a
        // delay run before its grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)
        // Two grid items, one for each row of the Photos cursor.
        Backend.waitUntil { grid.adapter!!.itemCount == 2 }
        Jobs.click(album, "确定")
        // Confirming with nothing selected is refused with a toast, and the album stays open.
        assertEquals("没有选择照片", ShadowToast.getTextOfLatestToast())
        Jobs.settle()
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Selecting one photo lowers the count of photos that may still be chosen from 5 to 4.
        assertTrue(Screens.texts(album).contains("注：还可以选择4张照片"))
        Jobs.click(album, "确定")
        returnResult(album, add)
        assertEquals(2, pics.adapter!!.itemCount)
        Jobs.click(add, "提交")
        clickDialog("确定")
        Backend.waitUntil { add.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The upload record's fileType "1" is checked as stored.
        assertTrue(records("/home/file/getUploads").contains("\"fileType\":\"1\""))
        // the photo is stored under the id of the new opinion, which the create call answered
        val added = com.google.gson.JsonParser.parseString(records("/home/opinion/getOpinionListByUserId")).asJsonObject["body"].asJsonArray
            .map { it.asJsonObject }.single { it["title"].asString == "更衣室增加储物柜" }
        // The upload's mainId must equal that opinion's id.
        assertTrue(records("/home/file/getUploads").contains("\"mainId\":\"" + added["id"].asString + "\""))
        returnResult(add, list)
        Backend.waitUntil { Screens.texts(list).contains("更衣室增加储物柜") }
        val today = Jobs.today()
        val row = Jobs.row(list, "更衣室增加储物柜")
        // The new row names the submitting user and starts with today's date.
        assertTrue(row.toString(), row.contains("张管理") && row.any { it.startsWith(today) })
        Jobs.click(list, "更衣室增加储物柜") // the opinion lists its photo
        val opened = Jobs.next(list)
        Backend.waitUntil { Screens.texts(opened).containsAll(listOf("更衣室增加储物柜", "张管理", "附件")) }
    }

    @Test
    fun leaderOpensAnOpinionAndReplies() {
        val list = Jobs.tile(Jobs.home(), "查看建议")
        // the opinions whose chosen leaders hold him: not his own 食堂午餐菜品建议, sent to 王副总
        assertTrue(Screens.texts(list).contains("冷镦车间通风改善"))
        assertFalse(Screens.texts(list).contains("食堂午餐菜品建议"))
        Jobs.click(list, "冷镦车间通风改善")
        val reply = Jobs.next(list)
        val texts = Screens.texts(reply)
        assertTrue(texts.containsAll(listOf("冷镦车间通风改善", "夏季车间温度高，建议加装排风扇。", "已安排设备科下周加装排风扇。", "谢谢领导！")))
        val b = (reply as OpinionReplyActivity).mBinding as ActivityOpinionReplyBinding
        Jobs.click(reply, "提交")
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast())
        b.txtReply.setText("排风扇已于本周安装完毕。")
        Jobs.click(reply, "提交")
        // The field is cleared and the reply listed only after the server answers, so both are
        // polled together.
        Backend.waitUntil { b.txtReply.text.isEmpty() && Screens.texts(reply).contains("排风扇已于本周安装完毕。") }
        // Jobs.row gives the texts of the reply's row, and the replier's name must be among them.
        assertTrue(Jobs.row(reply, "排风扇已于本周安装完毕。").contains("张管理")) // the leader's own reply, under his name
    }

    @Test
    fun surveyOfAYearIsScoredAndSaved() {
        val list = Jobs.tile(Jobs.home(), "满意度调查")
        assertTrue(Screens.texts(list).containsAll(listOf("2024年", "2023年")) && !Screens.texts(list).contains("2022年")) // 李员工's
        Jobs.click(list, "参与调查")
        // Choosing a year in the dialog opens that year's questionnaire.
        clickDialog("2025年")
        val form = Jobs.next(list)
        assertTrue(Screens.texts(form).containsAll(listOf("1、工作环境", "2、食堂伙食")))
        Jobs.click(form, "提交")
        clickDialog("确定")
        // Submitting with an item left unrated names the first such item in the toast.
        assertEquals("请对 1、工作环境 选择评分", ShadowToast.getTextOfLatestToast())
        Jobs.click(form, "1、工作环境"); Jobs.settle(); clickDialog("满意")
        Jobs.click(form, "2、食堂伙食"); Jobs.settle(); clickDialog("不满意")
        // a score of 1 or 2 asks for the reason at once
        typeInDialog("菜品种类少"); clickDialog("确定")
        // The form now shows the scores 4 and 2 for the two items, and the typed reason.
        assertTrue(Screens.texts(form).containsAll(listOf("4", "2", "菜品种类少")))
        Jobs.click(form, "提交")
        clickDialog("确定")
        Backend.waitUntil { form.isFinishing }
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        returnResult(form, list)
        Backend.waitUntil { Screens.texts(list).contains("2025年") }
        assertTrue(Jobs.row(list, "2025年").any { it.startsWith(Jobs.today()) })
        // an answered survey opens read-only
        Jobs.click(list, "2024年")
        val old = Jobs.next(list)
        assertTrue(Screens.texts(old).containsAll(listOf("1、工作环境", "2、食堂伙食", "菜品单一")))
        Jobs.click(old, "1、工作环境")
        // Read-only: tapping an item opens no showing dialog that offers "满意".
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && Jobs.find(it.window!!.decorView, "满意") != null })
    }

    @Test
    fun surveyPromptOnTheHomeGridOpensTheSurveys() {
        // token-survey logs in a user for whom the home grid shows the survey prompt.
        val main = Jobs.home("token-survey")
        Backend.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && Screens.texts(it.window!!.decorView).containsAll(listOf("年度员工满意度调查", "年度员工满意度调查已开始，欢迎参与。")) } }
        clickDialog("马上参与")
        // "马上参与" starts QuestionnaireListActivity; the started Intent's component is checked, not
        // a live activity.
        assertEquals(QuestionnaireListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun trainingPdfIsReadAndTheStudyTimeIsSaved() {
        val list = trainDocs()
        clickStarting(list, "安全生产培训手册")
        // The document's option dialog is the latest dialog, and its "阅读学习" entry opens the
        // viewer.
        clickStarting(ShadowDialog.getLatestDialog()!!.window!!.decorView, "阅读学习")
        val pdf = Jobs.next(list)
        assertEquals(PdfViewActivity::class.java, pdf.javaClass)
        Backend.waitUntil { Screens.texts(pdf).contains("安全生产培训手册") }
        // not cached yet: asked first, then downloaded from the stand-in (data/files/train/safety.pdf)
        clickDialog("将从服务器下载文件到本地，请确保已经连接Wifi或流量充足，是否继续？")
        // Confirming starts the download; the viewer opens the file only after it has arrived.
        clickDialog("确定")
        // the file opens in the viewer; loaded, the code reports state "0" and shows the timer's rules
        Backend.waitUntil { ShadowDialog.getShownDialogs().any { d -> d.isShowing && Screens.texts(d.window!!.decorView).any { it.contains("学习时长至少1分钟") } } }
        // The downloaded file has 2 pages.
        assertEquals(2, pdf.findViewById<PDFView>(R.id.pdfView).pageCount)
        clickDialog("确定")
        // The "finish":"0" state is reported over the network, so the server's records are polled
        // for it.
        Backend.waitUntil { records("/home/train/getStates").contains("\"finish\":\"0\"") }
        // under a minute, leaving is only offered without saving
        pdf.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        // "取消" dismisses the prompt, and the screen stays open without saving.
        clickDialog("取消")
        assertFalse(pdf.isFinishing)
        // Moving the clock 61 seconds on makes the timer read 00:01:01, past the one-minute
        // minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(Screens.texts(pdf).contains("学习计时：00:01:01"))
        failedSaveLetsBackTryAgain(pdf)
        pdf.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        // With the server reachable again, back saves the time and then finishes.
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" && pdf.isFinishing }
        // checkSeconds "61" matches the 61 seconds the clock was moved on.
        assertTrue(records("/home/train/getStates").contains("\"checkSeconds\":\"61\""))
    }

    @Test
    fun trainingVideoPlaysAndReportsTheStudyState() {
        val list = trainDocs()
        clickStarting(list, "冷镦机操作视频")
        clickStarting(ShadowDialog.getLatestDialog()!!.window!!.decorView, "阅读学习")
        // Writes a file under MTHomeApplication.getLocalPath(), and its absolute path is the data
        // source registered for the player next.
        val file = cache("heading.mp4", "video")
        // ShadowMediaPlayer plays only data sources with registered MediaInfo; this gives the file
        // a 60000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(60000, 0))
        val media = Jobs.next(list)
        assertEquals(MediaPlayActivity::class.java, media.javaClass)
        // The button reads "暂停" only once playback has started.
        Backend.waitUntil { Screens.texts(media).contains("暂停") }
        assertTrue(Screens.texts(media).contains("冷镦机操作视频"))
        clickDialog("确定") // the timer's rules
        Jobs.click(media, "暂停")
        assertTrue(Screens.texts(media).contains("播放"))
        Jobs.click(media, "播放")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(Screens.texts(media).contains("学习计时：00:01:01"))
        failedSaveLetsBackTryAgain(media)
        Jobs.click(media, "<") // the top bar's back
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" && media.isFinishing }
        // The saved state pairs this document's docId "2" with 61 seconds.
        assertTrue(records("/home/train/getStates").contains("\"docId\":\"2\",\"checkSeconds\":\"61\""))
    }

    /** Leaving saves the study time; when that fails the screen stays, and going back again tries once more. */
    private fun failedSaveLetsBackTryAgain(screen: Activity) = Backend.offline(server) {
        // Inside Backend.offline, the app points at a closed port, so saving on back fails with
        // "连接错误" and the screen does not finish.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "连接错误" }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun trainingTestIsAnsweredAndTheRecordsShow() {
        val list = trainDocs()
        clickStarting(list, "安全生产培训手册")
        clickDialog("开始考试")
        // The paper screen starts only after the test is loaded, so the test waits for a started
        // activity.
        Backend.waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        val paper = Jobs.next(list)
        val texts = Screens.texts(paper)
        assertTrue(texts.containsAll(listOf("判断题", "1、进入车间必须佩戴安全帽 (50.0分)", "单选题", "A  绿色区域")))
        assertTrue(texts.any { it.startsWith("限时30分钟完成") })
        Jobs.click(paper, "提交"); clickDialog("确定")
        // Submitting with a question unanswered names that question in the toast.
        assertEquals("请完成作答：1、进入车间必须佩戴安全帽", ShadowToast.getTextOfLatestToast())
        Jobs.click(paper, "1、进入车间必须佩戴安全帽 (50.0分)"); clickDialog("错误")
        Jobs.click(paper, "A  绿色区域")
        Jobs.click(paper, "提交"); clickDialog("确定")
        // graded: one wrong (with the right answer), one right, 50 of 100 is under the pass mark 60
        Backend.waitUntil { Screens.texts(paper).contains("得分：50.0,考核未通过") }
        assertTrue(Screens.texts(paper).containsAll(listOf("回答错误，答案：正确", "回答正确")))
        assertFalse(Screens.texts(paper).contains("提交"))
        // The stored answers hold this test's "aanswer" value.
        assertTrue(records("/home/train/getUserTestPaperList").contains("\"aanswer\":\"0\""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30)) // the time limit ends after it was handed in: nothing is sent again
        // the records of the test
        clickStarting(list, "安全生产培训手册")
        clickDialog("考试记录")
        val records = Jobs.next(list)
        val rows = Screens.texts(records)
        // Two rows read 50.0分: one earlier record, and the test just handed in.
        assertTrue(rows.toString(), rows.containsAll(listOf("100.0分", "考核通过", "考核未通过")) && rows.count { it == "50.0分" } == 2)
        assertFalse(rows.contains("0.0分")) // 李员工's
        Jobs.click(records, "50.0分")
        val detail = Jobs.next(records)
        // In the record's detail, the wrong answer is scored 0.0 of its 50.
        assertTrue(Screens.texts(detail).contains("1、进入车间必须佩戴安全帽 (0.0分)"))
    }

    /** 培训学习 -> the filter sheet it opens -> 部门分类 生产部: the documents of that department. */
    private fun trainDocs(): Activity {
        val list = Jobs.tile(Jobs.home(), "培训学习")
        clickDialog("部门分类")
        Jobs.settle()
        clickDialog("生产部")
        // The list is filtered only after the department is chosen, so the test waits for its
        // first document to show.
        Backend.waitUntil { Screens.texts(list).contains("安全生产培训手册") }
        val texts = Screens.texts(list)
        assertTrue(texts.containsAll(listOf("生产部；", "冷镦机操作视频")))
        // A document that belongs to another department must be filtered out.
        assertFalse(texts.contains("来料检验规范"))
        return list
    }

    /** The device's photo library as MediaStore serves it: two small images. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Any query, whatever its arguments, gets the same two rows with ids 2 and 1, in that
         * order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(2L)); addRow(arrayOf(1L)) }
        /**
         * Every image opens as a new temporary file that holds the same PNG bytes.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(EquipmentJobsTest.pngFile(), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not stored: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * The token is added as the first query parameter, so the path must not carry a query of its
     * own.
     */
    private fun records(path: String) = URL("http://127.0.0.1:${server.port()}$path?token=token-admin").readText()

    private fun cache(name: String, content: String): File {
        // The file goes under the app's local path; parent folders are created and an existing
        // file is overwritten.
        val f = File(MTHomeApplication.getLocalPath(), name)
        f.parentFile!!.mkdirs()
        f.writeText(content)
        return f
    }

    private fun returnResult(from: Activity, to: Activity) {
        // Fails at once if the screen did not finish, so an unfinished screen never passes a
        // result.
        assertTrue(from.isFinishing)
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        // Settles after the result is delivered, so the reload it starts has run before the next
        // check.
        Jobs.settle()
    }

    private fun typeInDialog(text: String) {
        // Returns the first EditText in depth-first order; the !! fails if the dialog has none.
        // Unlike input, it does not confirm.
        fun edit(v: View): EditText? = if (v is EditText) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { edit(v.getChildAt(it)) } else null
        edit(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.setText(text)
    }

    /**
     * Calls Screens.texts before searching the window's views, as the other helpers do.
     */
    private fun clickStarting(activity: Activity, prefix: String) { Screens.texts(activity); clickStarting(activity.window.decorView, prefix) }

    private fun clickStarting(root: View, prefix: String) {
        // An invisible view is skipped with its subtree; the first TextView whose text starts with
        // prefix wins.
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
            else if (v is TextView && v.text.startsWith(prefix)) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        var v = find(root) ?: error("no \"$prefix…\"")
        // The click goes to the nearest ancestor with a listener, or to the root if there is none,
        // and the looper is then idled.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        ShadowLooper.idleMainLooper()
    }
}
