/*
 * Lets the user draw strokes by touch and exports them as a bitmap or image file. onTouchEvent
 * builds the stroke in progress as a Path with its own Paint copy. On finger-up it appends the
 * pair to paths, which onDraw replays before the stroke in progress. undo and redo move strokes
 * between paths and undoStack, a new stroke empties undoStack, and clear resets every list.
 * getSignatureBitmap renders the view only after a touch-down since the last clear, and
 * saveSignature writes that bitmap on a new thread.
 */
package com.drarenex.mt_home.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs

/**
 * 手写签名View
 */
class SignatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var currentPaint: Paint? = null // 当前笔画的 Paint
    private var currentPath: Path? = null // 当前笔画的路径
    private val paths = ArrayList<PathWithPaint>() // 所有笔画的路径及 Paint
    private val undoStack = ArrayList<PathWithPaint>() // 撤销操作栈
    private val redoStack = ArrayList<PathWithPaint>() // 恢复操作栈
    private var paintColor = Color.BLACK // 画笔颜色
    private var strokeWidth = 8f // 笔画宽度
    private val touchTolerance = 4f // 触摸容忍度，用于平滑绘制
    private var lastX = 0f // 上一个触摸点的 x 坐标
    private var lastY = 0f // 上一个触摸点的 y 坐标

    /**
     * Set on every touch-down and reset only by clear; getSignatureBitmap returns null while it is
     * false.
     */
    private var haveDraw = false // 是否有绘制内容

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        initPaint()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        // Assigns a new Paint instead of mutating the existing one, so the Paint held by a saved
        // stroke is never changed.
        currentPaint = Paint().apply {
            color = paintColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@SignatureView.strokeWidth
        }
    }

    /**
     * 绘制所有笔画
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制所有已保存的笔画
        for (pathWithPaint in paths) {
            canvas.drawPath(pathWithPaint.path, pathWithPaint.paint)
        }
        // 绘制当前笔画
        currentPath?.let {
            currentPaint?.let { currentPaint ->
                canvas.drawPath(it, currentPaint)
            }
        }
    }

    /**
     * 处理触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        // Returning true for ACTION_DOWN lets the view receive the following MOVE and UP events;
        // other actions, such as ACTION_CANCEL, return false without redrawing.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 标记已经绘制
                haveDraw = true

                // 开始新的笔画
                currentPath = Path()
                currentPath?.moveTo(x, y)
                // Each stroke copies the current settings, so a later setPaintColor or
                // setStrokeWidth affects only strokes started afterwards.
                currentPaint = Paint(currentPaint)
                undoStack.clear() // 清空恢复栈
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves under touchTolerance on both axes are dropped without updating
                // lastX/lastY, so slow movement builds up until it passes 4 px. Example: last
                // (10,10) and event (20,10) give dx=10, so a curve with control point (10,10) ends
                // at the midpoint (15,10).
                val dx = abs(x - lastX)
                val dy = abs(y - lastY)
                if (dx >= touchTolerance || dy >= touchTolerance) {
                    // 平滑绘制
                    currentPath?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                }
            }
            MotionEvent.ACTION_UP -> {
                // Ends the path at the last accepted point, not at the coordinate of the up event.
                currentPath?.lineTo(lastX, lastY)
                paths.add(PathWithPaint(currentPath!!, currentPaint!!)) // 保存当前笔画
                currentPath = null
            }
            else -> return false
        }
        invalidate()
        return true
    }

    /**
     * 清空画布
     */
    fun clear() {
        paths.clear()
        undoStack.clear()
        redoStack.clear()
        haveDraw = false
        invalidate()
    }

    /**
     * 撤销操作
     */
    fun undo() {
        // Undo pops the newest stroke into undoStack, and redo pushes it back onto paths in
        // reverse order of undoing.
        if (paths.isNotEmpty()) {
            val lastPath = paths.removeAt(paths.size - 1)
            undoStack.add(lastPath)
            invalidate()
        }
    }

    /**
     * 恢复操作
     */
    fun redo() {
        if (undoStack.isNotEmpty()) {
            val lastUndoPath = undoStack.removeAt(undoStack.size - 1)
            paths.add(lastUndoPath)
            invalidate()
        }
    }

    /**
     * 设置画笔颜色
     */
    fun setPaintColor(color: Int) {
        paintColor = color
        initPaint()
    }

    /**
     * 设置画笔宽度
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        initPaint()
    }

    /**
     * 获取签名的 Bitmap
     */
    fun getSignatureBitmap(): Bitmap? {
        if (haveDraw) {
            // Sized to the view, so the view must be laid out with non-zero width and height; draw
            // also renders the view's background.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)
            return bitmap
        }
        return null
    }

    /**
     * 保存签名为图片文件
     *
     * @param file 保存的文件
     * @param format 图片格式
     */
    fun saveSignature(file: File, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) {
        // The bitmap is built on the calling thread and written on a background thread; nothing
        // tells the caller when the write is finished.
        val signatureBitmap = getSignatureBitmap()
        val bitmapThread = Thread {
            // If nothing has been drawn, the bitmap is null and no file is opened.
            signatureBitmap?.let { bitmap ->
                try {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(format, 100, out)
                    }
                } catch (e: IOException) {
                    // The file could not be written; the signature is not saved.
                }
            }
        }
        bitmapThread.start()
    }

    /**
     * 用于保存笔画路径及其对应的画笔
     */
    private data class PathWithPaint(val path: Path, val paint: Paint)
}
