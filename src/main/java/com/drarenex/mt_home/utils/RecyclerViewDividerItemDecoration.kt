/*
 * Reads the theme's list divider once at construction. getItemOffsets reserves that many pixels
 * below every item, and onDraw paints the divider into that gap under each attached child, across
 * the list's width inside its horizontal padding.
 */
package com.drarenex.mt_home.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a thin horizontal line below each row of a vertical list (the theme's listDivider, else a
 * light gray 1px line).
 */
class RecyclerViewDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = a.getDrawable(0) ?: ColorDrawable(0xFFE0E0E0.toInt())
        a.recycle()
    }

    /**
     * A ColorDrawable reports an intrinsic height of -1, so the fallback line, or any divider
     * without a height, is 1 px tall, both in the reserved gap and when drawn.
     */
    private fun height() = if (divider.intrinsicHeight > 0) divider.intrinsicHeight else 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, height())
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The divider starts below the child's bottom margin, which is where getItemOffsets
            // left the gap.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + height())
            divider.draw(c)
        }
    }
}
