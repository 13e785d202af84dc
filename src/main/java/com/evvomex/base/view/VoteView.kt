/*
 * Draws a three-part horizontal vote bar. The left bar is a gradient bar with a rounded left end
 * and a slanted right edge, the middle is a grey parallelogram, and the right bar is a gradient
 * bar with a rounded right end. Each bar's width follows its displayed share of the votes, with
 * labels inside the bars and rate texts along the bottom. setVoteData rounds the target shares to
 * two decimals, works out per-step increments and sends message 1 to a VoteAnimationHandler, which
 * can reach the view's animation state through internal delegate properties. onDraw rebuilds the
 * geometry from the displayed rates and then draws the segments from left to right, because each
 * segment starts at the edge the previous one computed. A tap reports 1, 2 or 3 depending on where
 * it falls relative to the edges from the last draw.
 */
package com.evvomex.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.ui.text.VoteAnimationHandler
import com.evvomex.base.R
import java.math.BigDecimal
import java.math.RoundingMode

class VoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var slantOffset: Float = 0f //斜边偏移
    private var leftBarWidth: Float = 0f //左侧横条宽度
    private var middleBarWidth: Float = 0f //中间横条宽度
    private var rightBarWidth: Float = 0f //右侧横条宽度
    private var leftVoteCount: Int = 0 //左侧选项票数
    private var middleVoteCount: Int = 0 //中间选项票数
    private var rightVoteCount: Int = 0 //右侧选项票数
    private var totalVoteCount: Int = 0 //总票数
    private var animProgress: Int = 0//动画执行进度
    var onVoteClickListener: OnVoteClickListener? = null//点击投票监听
    var onVoteAnimationEndListener: OnVoteAnimationEndListener? = null//投票动画结束监听
    /**
     * setVoteData divides each rate change by this value. For example, moving from 0.33 to 0.67
     * gives a step of 0.0034.
     */
    private val percentScale = 100//动画每步进度 = 进度差值 / percentScale
    private val defaultSpacing = 10
    private val dividerModel by lazy { dpToPx(7f) }//条形图之间的间距
    private var shadowOffsetX: Float = 0f //阴影x偏移
    private var shadowRadius: Float = dpToPx(3f) //阴影半径
    private var shadowOffsetY: Float = dpToPx(2f) //阴影y偏移
    private var iconWidth: Float = dpToPx(13f) //已选图标宽度
    private var iconHeight: Float = dpToPx(11f) //已选图标高度
    private var textIconSpacing: Float = dpToPx(3f) //已选icon和text间距
    private var slantRatio: Float = 0.6363636f//斜边比值
    private var leftBarEndOffset: Float = dpToPx(26f) //左侧条形图结束位置偏移
    private var barHeight: Float = dpToPx(22f) //条形图高度
    private var middleBarGap: Float = dpToPx(7f) //中间条形图额外增加的宽度
    private var halfBarHeight: Float = dpToPx(11f) //条形图高度的一半
    private var labelEdgePadding: Float = dpToPx(5f) //文字左右间距
    private var leftGradientStartColor: Int = Color.parseColor("#FF8222") //左侧渐变开始色值
    private var leftGradientEndColor: Int = Color.parseColor("#FFB994") //左侧渐变结束色值
    private var rightGradientStartColor: Int = Color.parseColor("#8AB6FF") //右侧渐变开始色值
    private var rightGradientEndColor: Int = Color.parseColor("#337FFF") //右侧渐变结束色值
    private var showRate: Boolean = true //是否显示投票百分比
    private var showVoteNum: Boolean = true //是否显示投票数
    private var leftLabel: String = "看好" //左侧选项文字
    private var middleLabel: String = "不好说" //中间选项文字
    private var rightLabel: String = "不看好" //右侧选项文字
    /**
     * updateGeometry recomputes both values on every draw, so these starting values are replaced
     * before any bar is drawn.
     */
    private var barTop: Float = dpToPx(shadowRadius)  //条形图最上方的位置
    private var barBottom: Float = dpToPx(shadowRadius) //条形图最下方的位置
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    private val barPath = Path()
    private val whiteTextPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = dpToPx(14f)
        isAntiAlias = true
    }
    private val rateTextPaint = TextPaint().apply {
        color = Color.parseColor("#333333")
        textSize = dpToPx(13f)
        isAntiAlias = true
    }
    private var leftRate = 0.33f
    private var middleRate = 0.33f
    private var rightRate = 0.33f
    /**
     * These displayed rates are what onDraw actually scales the bars by. The targets live in
     * leftRate, middleRate and rightRate. Steps are measured from the displayed values, so a new
     * setVoteData during an animation carries on from whatever is currently on screen.
     */
    private var displayedLeftRate = 0.33f//动画开始的左侧进度
    private var displayedRightRate = 0.33f//动画开始的右侧进度
    private var displayedMiddleRate = 0.33f//动画开始的中间进度
    private var leftEdgeX = 0f
    private var middleEdgeX = 0f
    private var rightEdgeX = 0f

    //投票选项选中图片
    private var checkedIcon: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.ic_vote_checked)

    //数值控制高度
    private var rateTextBottom = rateTextPaint.fontMetrics.bottom
    /**
     * drawLeftSegment and drawRightSegment write these rate-text edges, and drawMiddleRateText
     * reads them later in the same frame so the middle rate stays between them.
     */
    var leftTextRateWidth = 0f
    var leftTextRateRightEdge = 0f
    var rightTextRateLeftEdge = 0f
    private var leftRateStep = 0f
    private var rightRateStep = 0f
    private var middleRateStep = 0f

    //已投票的选项
    private var voteType: VoteType? = null

    //文字条处的投票选项图片Top，底部
    private var iconTop = 0f
    private var iconBottom = 0f

    /**
     * The handler is created on the first setVoteData call and receives this view.
     */
    private val voteAnimationHandler by lazy { VoteAnimationHandler(this) }

    // The names VoteAnimationHandler steps the animation with
    internal var displayedLeftRateField by ::displayedLeftRate
    internal var displayedMiddleRateField by ::displayedMiddleRate
    internal var displayedRightRateField by ::displayedRightRate
    internal val leftRateStepField by ::leftRateStep
    internal val middleRateStepField by ::middleRateStep
    internal val rightRateStepField by ::rightRateStep
    internal val leftRateField by ::leftRate
    internal val middleRateField by ::middleRate
    internal val rightRateField by ::rightRate
    internal var animProgressField by ::animProgress
    internal val percentScaleField get() = percentScale
    internal val defaultSpacingField get() = defaultSpacing.toLong()

    interface OnVoteClickListener {
        fun onVoteClick(tag: Int)
    }

    interface OnVoteAnimationEndListener {
        fun onVoteAnimationEnd()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 更新条形图位置信息
        updateGeometry()

        // 绘制各个部分
        drawLeftSegment(canvas)
        drawMiddleSegment(canvas)
        drawRightSegment(canvas)
        drawMiddleRateText(canvas)

        // drawLeftSegment adds to barPath without resetting it first, so clearing it here keeps
        // the next frame's left shape from containing this frame's right segment.
        barPath.reset()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 点击事件监听
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every event returns true so the view keeps receiving the gesture up to ACTION_UP. The
        // tags 1, 2 and 3 match the type numbers of LEFT, MIDDLE and RIGHT. A tap exactly on an
        // edge matches no branch but is still consumed.
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.x
                when {
                    x < middleEdgeX -> {
                        onVoteClickListener?.onVoteClick(1)
                        return true
                    }

                    x > middleEdgeX && x < rightEdgeX -> {
                        onVoteClickListener?.onVoteClick(2)
                        return true

                    }

                    x > rightEdgeX -> {
                        onVoteClickListener?.onVoteClick(3)
                    }
                }
            }
        }
        return true
    }

    /**
     * 更新整个条形图的位置
     */
    private fun updateGeometry() {
        // 计算公共部分
        slantOffset = barHeight * slantRatio
        // These values are rebuilt from barHeight on each draw, which replaces their dp defaults.
        // For example, with barHeight 22 px, slantOffset is about 14 px and leftBarEndOffset is 11
        // + 14 = 25 px.
        leftBarEndOffset = (barHeight / 2f) + slantOffset
        halfBarHeight = barHeight / 2f

        // This is the width left for the three rate-proportional parts after both shadow margins,
        // two dividers, the left cap, the middle's extra gap and the right half-circle are taken
        // out. Example at density 1 with width 1000: 1000 - 6 - 14 - 25 - 7 - 11 = 937, so a left
        // rate of 0.5 gives a left bar width of 468.5.
        val middleAvailableWidth =
            width - shadowRadius * 2 - dividerModel * 2 - leftBarEndOffset - middleBarGap - halfBarHeight

        leftBarWidth = middleAvailableWidth * displayedLeftRate
        rightBarWidth = middleAvailableWidth * displayedRightRate
        middleBarWidth = middleBarGap + middleAvailableWidth * displayedMiddleRate

        // The bar is lifted by the shadow's y offset so the shadow below it stays inside the view.
        // At density 1 this gives barTop = 3 - 2 = 1.
        barTop = shadowRadius - shadowOffsetY
        barBottom = barTop + barHeight

        // The icon is centred vertically in the bar. With a 22 px bar and an 11 px icon there is a
        // 5.5 px margin above and below.
        iconTop = barTop + (barHeight - iconHeight) / 2
        iconBottom = barBottom - (barHeight - iconHeight) / 2

    }

    /**
     * 将dp转换为像素
     */
    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    /**
     * 绘制左侧有阴影的条形图
     */
    private fun drawLeftSegment(canvas: Canvas?) {
        // The path's straight part starts half a bar height in, because the half-circle added
        // below fills the space to leftEdgeX. The bottom edge ends slantOffset short of the top
        // edge, which makes the slanted right side.
        leftEdgeX = shadowRadius + shadowOffsetX
        // 绘制左侧条形图path
        barPath.moveTo(leftEdgeX + barHeight / 2, barTop)
        barPath.lineTo(leftEdgeX + leftBarEndOffset + leftBarWidth, barTop)
        barPath.lineTo(leftEdgeX + leftBarEndOffset + leftBarWidth - slantOffset, barBottom)
        barPath.lineTo(leftEdgeX + (barHeight) / 2, barBottom)

        // 左半圆
        val leftRect =
            RectF(leftEdgeX, barTop, leftEdgeX + barHeight, barTop + barHeight)
        // This arc runs from 90 to 270 degrees and draws the left half of a circle as wide as the
        // bar, which closes the rounded left end.
        barPath.addArc(leftRect, 90f, 180f)


        //准备画笔
        applyShadowPaint()
        // The same path is drawn twice: first with the shadow paint, then with the gradient fill
        // on top, so only the shadow shows outside the bar.
        canvas?.drawPath(barPath, paint)

        //画出实际横向进度条
        paint.reset()
        paint.isAntiAlias = true
        paint.clearShadowLayer()

        val shader = LinearGradient(
            shadowRadius - shadowOffsetX,
            0f,
            leftEdgeX + leftBarEndOffset + leftBarWidth,
            height.toFloat(),
            leftGradientStartColor,
            leftGradientEndColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        canvas?.drawPath(barPath, paint)

        val textHeight = whiteTextPaint.textSize
        val middleLabelTextWidth = whiteTextPaint.measureText(leftLabel)
        // The label is drawn only when the bar is wider than the text. textY is a baseline placed
        // roughly in the vertical middle of the bar, moved up by half the shadow radius.
        if (leftBarWidth > middleLabelTextWidth) {
            val textY = barBottom - (barBottom - barTop - textHeight) / 2 - shadowRadius / 2
            canvas?.drawText(
                leftLabel,
                leftEdgeX + (barHeight) / 2,
                textY,
                whiteTextPaint
            )
        }
        if (voteType == VoteType.LEFT) {
            val iconLeftEdge = leftEdgeX + (barHeight) / 2 + middleLabelTextWidth + textIconSpacing
            val iconRightEdge = iconLeftEdge + iconWidth
            // The check icon goes right after the label and is drawn only if its right edge stays
            // inside the bar's straight part.
            if (iconRightEdge < leftEdgeX + (barHeight) / 2 + leftBarWidth) {
                checkedIcon?.let {
                    canvas?.drawBitmap(
                        it, null, Rect(
                            iconLeftEdge.toInt(), iconTop.toInt(), iconRightEdge.toInt(), iconBottom.toInt()
                        ), null
                    )
                }
            }
        }

        if (showRate) {
            val rateLabel = formatRateLabel(displayedLeftRate, leftVoteCount)
            val rateLabelWidth = rateTextPaint.measureText(rateLabel)
            leftTextRateWidth = rateLabelWidth
            // This right edge is stored so drawMiddleRateText can keep the middle rate text to the
            // right of it.
            leftTextRateRightEdge = (barHeight / 2) + leftEdgeX + rateLabelWidth
            val rateX = leftEdgeX + (barHeight) / 2
            canvas?.drawText(rateLabel, rateX, height - rateTextBottom, rateTextPaint)
        }
    }

    /**
     * 绘制中间的条形图
     */
    private fun drawMiddleSegment(canvas: Canvas?) {
        // The middle bar starts one divider past the end of the left bar's top edge. Its bottom
        // edge is shifted left by the same slantOffset, so the gap between the slanted sides stays
        // even.
        middleEdgeX =
            (shadowRadius + shadowOffsetX) + leftBarEndOffset + leftBarWidth + shadowOffsetX + dividerModel
        // The reset is needed because barPath still holds the left shape, which would otherwise be
        // filled again in grey.
        barPath.reset()

        // 绘制条形图path
        barPath.moveTo(middleEdgeX, barTop)
        barPath.lineTo(middleEdgeX + middleBarWidth, barTop)
        barPath.lineTo(middleEdgeX + middleBarWidth - slantOffset, barBottom)
        barPath.lineTo(middleEdgeX - slantOffset, barBottom)

        //准备画笔
        applyShadowPaint()
        canvas?.drawPath(barPath, paint)

        //画出实际横向进度条
        paint.reset()
        paint.isAntiAlias = true
        paint.clearShadowLayer()

        // 创建壳体
        paint.color = Color.parseColor("#C4C4C4")
        canvas?.drawPath(barPath, paint)
        val middleLabelTextWidth = whiteTextPaint.measureText(middleLabel)
        val textHeight = whiteTextPaint.textSize

        // The label and icon are drawn together only when MIDDLE is the chosen vote and both fit
        // with spacing on either side. textX moves the centred label left by half the icon and its
        // spacing so the pair is centred as a whole.
        if (middleLabelTextWidth + iconWidth + textIconSpacing * 2 < middleBarWidth && voteType == VoteType.MIDDLE) {
            val textX =
                middleEdgeX + (middleBarWidth - slantOffset - middleLabelTextWidth) / 2 - iconWidth / 2 - (textIconSpacing) / 2
            val textY = barBottom - (barBottom - barTop - textHeight) /2 - shadowRadius / 2
            canvas?.drawText(
                middleLabel, textX, textY, whiteTextPaint
            )
            val iconLeftEdge = textX + middleLabelTextWidth + textIconSpacing
            checkedIcon?.let {
                canvas?.drawBitmap(
                    it,
                    null,
                    Rect(
                        iconLeftEdge.toInt(),
                        iconTop.toInt(),
                        (iconLeftEdge + iconWidth).toInt(),
                        iconBottom.toInt()
                    ),
                    null
                )
            }

        } else {
            // The centre of the parallelogram is at middleEdgeX + (middleBarWidth - slantOffset) /
            // 2, and the label is centred on that point.
            if (middleBarWidth > middleLabelTextWidth) {
                val textY = barBottom - (barBottom - barTop - textHeight) /2 - shadowRadius / 2
                canvas?.drawText(
                    middleLabel,
                    middleEdgeX + (middleBarWidth - slantOffset - middleLabelTextWidth) / 2,
                    textY,
                    whiteTextPaint
                )
            }
        }
    }

    private fun drawMiddleRateText(canvas: Canvas?) {
        if (!showRate) return

        val text = formatRateLabel(displayedMiddleRate, middleVoteCount)
        val textWidth = rateTextPaint.measureText(text)

        // The text starts centred under the middle bar. It is pushed right if it would touch the
        // left rate text, then pulled left if it would touch the right one. When both apply, the
        // right limit wins because it is checked last.
        var textX = middleEdgeX - slantOffset + (middleBarWidth / 2) - (textWidth / 2)
        val textRight = textX + textWidth

        // 与左侧 rate 不重叠：至少比左 rate 右边缘晚一些
        val minX = leftTextRateRightEdge + labelEdgePadding
        if (textX < minX) {
            textX = minX
        }

        // 不与右侧 rate 文本重叠
        val maxX = rightTextRateLeftEdge - labelEdgePadding
        if (textRight > maxX) {
            textX = maxX - textWidth
        }

        val textY = height - rateTextBottom
        canvas?.drawText(text, textX, textY, rateTextPaint)
    }

    /**
     * 绘制右侧有阴影的条形图
     */
    private fun drawRightSegment(canvas: Canvas?) {
        // The right bar starts one divider after the middle bar's top edge. Its bottom-left corner
        // is shifted by slantOffset to match the middle bar's slant.
        rightEdgeX = middleEdgeX + middleBarWidth + dividerModel

        barPath.reset()

        // 绘制条形图path
        barPath.moveTo(rightEdgeX, barTop)
        barPath.lineTo(rightEdgeX + rightBarWidth, barTop)
        barPath.lineTo(rightEdgeX + rightBarWidth, barBottom)
        barPath.lineTo(rightEdgeX - slantOffset, barBottom)

        // 右半圆
        val rightRect =
            RectF(
                rightEdgeX + rightBarWidth - barHeight / 2,
                barTop,
                rightEdgeX + rightBarWidth + barHeight / 2,
                barTop + barHeight
            )
        // This arc sweeps 180 degrees from 270 and is centred on the bar's right end, adding a
        // rounded cap half a bar height beyond rightBarWidth.
        barPath.addArc(rightRect, 270f, 180f)

        //准备画笔
        applyShadowPaint()
        canvas?.drawPath(barPath, paint)

        //画出实际横向进度条
        paint.reset()
        paint.isAntiAlias = true
        paint.clearShadowLayer()
        // 渐变的起始点和结束点
        val startX = rightEdgeX - leftBarWidth
        val startY = 0f
        val endX = rightEdgeX + rightBarWidth + barHeight / 2
        val endY = height.toFloat()

        // 创建线性渐变的 Shader
        val shader = LinearGradient(
            startX,
            startY,
            endX,
            endY,
            rightGradientStartColor,
            rightGradientEndColor,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader

        // 绘制路径，填充渐变
        canvas?.drawPath(barPath, paint)
        val middleLabelTextWidth = whiteTextPaint.measureText(rightLabel)
        val textHeight = whiteTextPaint.textSize
        // When RIGHT is the chosen vote and the label plus icon fit, both are right-aligned with
        // the icon last. Otherwise the label alone is right-aligned if the bar is wider than it.
        if (rightBarWidth > middleLabelTextWidth + iconWidth && voteType == VoteType.RIGHT) {
            val textX =
                rightEdgeX + rightBarWidth - middleLabelTextWidth - textIconSpacing - iconWidth
            val textY = barBottom - (barBottom - barTop - textHeight) /2 - shadowRadius / 2
            canvas?.drawText(
                rightLabel, textX, textY, whiteTextPaint
            )
            val iconLeftEdge = (textX + middleLabelTextWidth + textIconSpacing)
            checkedIcon?.let {
                canvas?.drawBitmap(
                    it,
                    null,
                    Rect(
                        iconLeftEdge.toInt(),
                        iconTop.toInt(),
                        (iconLeftEdge + iconWidth).toInt(),
                        iconBottom.toInt()
                    ),
                    null
                )
            }
        } else {
            if (rightBarWidth > middleLabelTextWidth) {
                val textY = barBottom - (barBottom - barTop - textHeight) /2 - shadowRadius / 2
                canvas?.drawText(
                    rightLabel,
                    rightEdgeX + rightBarWidth - middleLabelTextWidth,
                    textY,
                    whiteTextPaint
                )
            }
        }

        // 绘制rightRate
        if (showRate) {
            val rateLabel = formatRateLabel(displayedRightRate, rightVoteCount)
            val rateWidth = rateTextPaint.measureText(rateLabel)
            // The rate text is right-aligned to the bar's straight end. Its left edge is stored so
            // drawMiddleRateText can stay clear of it, which is why the middle rate is drawn after
            // this segment.
            val rateX = rightEdgeX + rightBarWidth - rateWidth
            rightTextRateLeftEdge = rateX
            val rateY = height - rateTextBottom
            canvas?.drawText(rateLabel, rateX, rateY, rateTextPaint)
        }
    }

    /**
     * 为画笔准备阴影效果
     */
    private fun applyShadowPaint() {
        // The reset clears the shader or colour left from the previous fill, so the shadow pass
        // draws with default paint settings before the fill is painted over it.
        paint.reset()
        paint.isAntiAlias = true
        paint.setShadowLayer(
            shadowRadius, shadowOffsetX, shadowOffsetY, Color.parseColor("#504C4C4C")
        )
    }

    /**
     * 设置投票数据
     *
     *@param voteNumLeft 左侧选项票数
     *@param voteNumMiddle 中间选项票数
     *@param voteNumRight 右侧选项票数
     *@param voteType 选的是谁
     */
    fun setVoteData(
        voteNumLeft: Int,
        voteNumMiddle: Int,
        voteNumRight: Int,
        voteType: VoteType,
        showRate: Boolean,
        showTotalVoteNum: Boolean
    ) {
        // This restarts the animation progress counter on every new data set.
        animProgress = 0
        this.showRate = showRate
        this.showVoteNum = showTotalVoteNum

        this.voteType = voteType
        leftVoteCount = voteNumLeft
        middleVoteCount = voteNumMiddle
        rightVoteCount = voteNumRight
        totalVoteCount = voteNumLeft + voteNumMiddle + voteNumRight
        var leftBigDecimal = BigDecimal(0)
        var middleBigDecimal = BigDecimal(0)
        var rightBigDecimal = BigDecimal(0)
        // With no votes, left and right each get 0.33 and the middle gets the remainder.
        // BigDecimal(0.33) is built from a double, so the middle is close to 0.34 but not exactly
        // 0.34.
        if (totalVoteCount <= 0) {
            leftBigDecimal = BigDecimal(0.33)
            rightBigDecimal = BigDecimal(0.33)
            middleBigDecimal = BigDecimal(1).subtract(leftBigDecimal.add(rightBigDecimal))
        } else {
            val totalVoteNum = BigDecimal(totalVoteCount) // 总票数
            // 计算左边项的百分比
            leftBigDecimal = BigDecimal(voteNumLeft).divide(
                totalVoteNum, 2, RoundingMode.HALF_UP
            ) // 保留两位小数，舍入模式为四舍五入
            // 计算右边项的百分比
            rightBigDecimal = BigDecimal(voteNumRight).divide(
                totalVoteNum, 2, RoundingMode.HALF_UP
            ) // 保留两位小数，舍入模式为四舍五入
            // 计算中间项的百分比（1 - 左边和右边的百分比之和）
            middleBigDecimal = BigDecimal(1).subtract(leftBigDecimal.add(rightBigDecimal)).max(BigDecimal.ZERO)
            // Left and right are each rounded half-up to two decimals, and the middle takes what
            // remains, never going below zero. Right is then recomputed so the three shares add to
            // exactly 1. Example with votes 1, 0, 7: left 0.13 and right 0.88 sum to 1.01, so the
            // middle becomes 0 and the right becomes 0.87.
            rightBigDecimal = BigDecimal(1).subtract(leftBigDecimal.add(middleBigDecimal))
        }

        leftRate = leftBigDecimal.toFloat()
        middleRate = middleBigDecimal.toFloat()
        rightRate = rightBigDecimal.toFloat()
        var leftChanged = leftBigDecimal.subtract(BigDecimal(displayedLeftRate.toDouble()))
        // Each step is an exact hundredth of the gap between the target and the currently
        // displayed rate. For example, going from 0.33 to 0.50 gives a step of 0.0017.
        leftRateStep = leftChanged.divide(BigDecimal(percentScale)).toFloat()
        //设置动画
        var middleChanged = middleBigDecimal.subtract(BigDecimal(displayedMiddleRate.toDouble()))
        middleRateStep = middleChanged.divide(BigDecimal(percentScale)).toFloat()
        var rightChanged = rightBigDecimal.subtract(BigDecimal(displayedRightRate.toDouble()))
        rightRateStep = rightChanged.divide(BigDecimal(percentScale)).toFloat()

        // Message 1 goes to the handler once the targets and steps are set, because those are the
        // values the animation reads.
        voteAnimationHandler.sendEmptyMessage(1)
    }

    private fun formatRateLabel(percent: Float, voteNum: Int?): String {
        // The share is truncated to a whole percent, and the vote count is added in brackets when
        // showVoteNum is set. For example, 0.5 with 12 votes gives "50%(12)".
        val base = "${(percent * 100).toInt()}%"
        return if (showVoteNum && voteNum != null) {
            "$base($voteNum)"
        } else {
            base
        }
    }

    /**
     * The type numbers 1 to 3 are the same values onTouchEvent reports for taps on the left,
     * middle and right areas.
     */
    enum class VoteType(private val type: Int, private val tip: String) {
        DEFAULT(0, ""),
        LEFT(1, "看好"),
        MIDDLE(2, "不好说"),
        RIGHT(3, "不看好")
    }

}
