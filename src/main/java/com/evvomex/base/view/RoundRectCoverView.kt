/*
 * A view that draws a translucent cover over its whole area with a rounded-rectangle hole inset by
 * roundPadding on every side. Each draw paints the rounded rectangle first. It then paints the
 * cover with SRC_OUT, which keeps the cover only where nothing was drawn, leaving the hole clear.
 * Padding, corner radius and cover colour come from XML.
 */
package com.evvomex.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvomex.base.R

/**
 * @explain 镂空圆角矩形
 */
class RoundRectCoverView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 矩形外框的边距
    private var roundPadding: Float = 40f
    // 矩形圆角
    private var roundCorner: Float = 10f
    // 阴影部分的颜色
    private var roundCoverColor: Int = Color.parseColor("#99000000")
    // 绘制范围
    private val bounds = RectF()
    // 镂空模式
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    // 圆角矩形路径
    private val coverPath = Path()

    init {
        // 使用软件绘制层
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectCoverView)
        // Missing attributes fall back to 40 and 10 raw pixels, unscaled by screen density.
        roundPadding = ta.getDimension(R.styleable.RoundRectCoverView_roundPadding, 40f)
        roundCorner = ta.getDimension(R.styleable.RoundRectCoverView_roundCorner, 10f)
        roundCoverColor = ta.getColor(R.styleable.RoundRectCoverView_roundCoverColor, Color.parseColor("#99000000"))
        ta.recycle()
    }

    private fun drawCover(canvas: Canvas) {
        // 绘制圆角矩形
        paint.color = Color.BLACK
        canvas.drawRoundRect(roundPadding, roundPadding, width - roundPadding, height - roundPadding, roundCorner, roundCorner, paint)
        // 设置遮罩层颜色
        paint.color = roundCoverColor
        // 设置镂空模式
        paint.xfermode = clearMode
        // 绘制遮罩层
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // 解除镂空模式
        paint.xfermode = null
    }

    override fun onDraw(canvas: Canvas) {
        drawCover(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        coverPath.addRoundRect(roundPadding, roundPadding, width - roundPadding, height - roundPadding, roundCorner, roundCorner, Path.Direction.CW)
    }

}
