/*
 * Draws a rounded card with a drop shadow as the LinearLayout's background bitmap, and reserves
 * room for that shadow around the children. XML attributes set the corner radius, the spread
 * (shadowLimit), the offsets dx/dy and the colors, and setters change them at run time. Padding is
 * recomputed from the first-captured base padding plus the spread and offsets. Layout margins
 * shrink by the same amounts, so the shadow grows outward instead of squeezing the content.
 */
package com.evvomex.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.common.ScreenUtils as DensityUtils
import com.evvomex.base.R
import kotlin.math.abs

open class ShadowLinear : LinearLayout {

    /**
     * This constructor skips initShadow, so no XML is read and no base padding is captured until a
     * setter calls saveBasePadding.
     */
    constructor(paramContext: Context) : super(paramContext)

    constructor(paramContext: Context, paramAttributeSet: AttributeSet?) : super(
        paramContext,
        paramAttributeSet
    ) {
        initShadow(paramAttributeSet)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        initShadow(attrs)
    }

    /**
     * Holds the params last given to setLayoutParams after its margin adjustment, and is assigned
     * there before any read.
     */
    private lateinit var layoutParamsReact: MarginLayoutParams

    /**
     * Every createShadowBitmap call shares this paint, so a shadow layer set on it stays for later
     * renderings.
     */
    private val paint = Paint()

    //阴影水平方向偏移，单位像素
    private var dx = 0f

    //阴影竖直方向偏移，单位像素
    private var dy = 0f

    //上下左右的距离
    private var shadowPaddingLeft = 0
    private var shadowPaddingTop = 0
    private var shadowPaddingRight = 0
    private var shadowPaddingBottom = 0


    //基本的上下左右padding
    private var basePaddingLeft: Int? = null
    /**
     * Null means the side has not been captured yet; saveBasePadding fills each side once, so
     * later setPadding calls leave the base unchanged.
     */
    private var basePaddingRight: Int? = null
    private var basePaddingTop: Int? = null
    private var basePaddingBottom: Int? = null

    //四个角的弧度半径
    private var cornerRadius: Float = 0f

    //阴影的颜色
    private var shadowColor = 0

    //阴影半角的半径，会影响到整个阴影的面积
    private var shadowLimit = 0f

    fun getmCornerRadius(): Float {
        return cornerRadius
    }

    /**
     * Redraws at the current size; before the first layout the width and height are 0, so the
     * bitmap comes back null.
     */
    fun setmCornerRadius(mCornerRadius: Float) {
        cornerRadius = mCornerRadius
        updateBackground(width, height)
    }

    fun setmShadowColor(mShadowColor: Int) {
        shadowColor = mShadowColor
        updateBackground(width, height)
    }

    fun getmShadowLimit(): Float {
        return shadowLimit
    }

    fun setmShadowLimit(mShadowLimit: Float) {
        // The argument is in dp and is stored in pixels, like the XML value.
        shadowLimit = DensityUtils.dpToPx(mShadowLimit)
        saveBasePadding()
        updateBackground(width, height)
    }

    /**
     * Renders the card and its shadow into a new ARGB bitmap of the full view size; if
     * Bitmap.createBitmap throws, for example on a zero width, the exception is swallowed and null
     * is returned.
     */
    fun createShadowBitmap(
        shadowWidth: Int, shadowHeight: Int, cornerRadius: Float, shadowRadius: Float,
        dx: Float, dy: Float, shadowColor: Int, fillColor: Int
    ): Bitmap? {

        //创建bitmap和canvas
        var output: Bitmap? = null
        try {
            output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            //设置阴影矩形
            val rec = RectF(
                shadowRadius, shadowRadius, shadowWidth - shadowRadius,
                shadowHeight - shadowRadius
            )

            // Either sign insets both edges by |dy|, so the card stays centered while the shadow
            // layer's offset moves only the shadow; for example, dy -4 on height 100 with radius
            // 10 gives top 14 and bottom 86.
            if (dy > 0) {
                rec.top += dy
                rec.bottom -= dy
            } else if (dy < 0) {
                rec.top += Math.abs(dy)
                rec.bottom -= Math.abs(dy)
            }

            if (dx > 0) {
                rec.left += dx
                rec.right -= dx
            } else if (dx < 0) {
                rec.left += Math.abs(dx)
                rec.right -= Math.abs(dx)
            }

            //相关设置 - 背景颜色
            paint.color = shadowBackColor
            //相关设置 - 阴影模糊效果
            if (!isInEditMode) {
                paint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
            }
            canvas.drawRoundRect(rec, cornerRadius, cornerRadius, paint)
            if (isInEditMode) {
                paint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
            }
            canvas.drawRoundRect(rec, cornerRadius, cornerRadius, paint)

        } catch (e: Exception) {
        }
        return output
    }

    fun initShadow(attributeSet: AttributeSet?) {

        //shadowLimit 默认值
        shadowLimit = resources.getDimension(R.dimen.dp_5)

        //初始化画笔
        initPaint(context, attributeSet!!)
    }

    private fun readAttributes(attributeSet: AttributeSet) {

        val array = context
            .obtainStyledAttributes(
                attributeSet,
                R.styleable.ShadowLayout
            )
            ?: return

        // Dimensions come back in pixels, and the array is recycled in finally even if a read
        // throws.
        try {

            //leftShow
            array.getBoolean(R.styleable.ShadowLayout_hl_leftShow, true)

            //rightShow
            array.getBoolean(R.styleable.ShadowLayout_hl_rightShow, true)

            //bottomShow
            array.getBoolean(R.styleable.ShadowLayout_hl_bottomShow, true)

            //topShow
            array.getBoolean(R.styleable.ShadowLayout_hl_topShow, true)

            //cornerRadius
            cornerRadius = array.getDimension(
                R.styleable.ShadowLayout_hl_cornerRadius,
                resources.getDimension(R.dimen.dp_0)
            )

            //shadowLimit
            shadowLimit = array.getDimension(
                R.styleable.ShadowLayout_hl_shadowLimit,
                shadowLimit
            )

            //dx
            dx = array.getDimension(R.styleable.ShadowLayout_hl_dx, 0f)

            //dy
            dy = array.getDimension(R.styleable.ShadowLayout_hl_dy, 0f)


            //shadowColor
            shadowColor = array.getColor(
                R.styleable.ShadowLayout_hl_shadowColor,
                resources.getColor(R.color.default_shadow_color)
            )

            //shadowBackColor
            shadowBackColor = array.getColor(
                R.styleable.ShadowLayout_hl_shadowBackColor,
                resources.getColor(R.color.default_shadowback_color)
            )

        } finally {
            array.recycle()
        }
    }

    private fun initPaint(context: Context, attributeSet: AttributeSet) {

        //读xml配置
        readAttributes(attributeSet)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        saveBasePadding()
    }

    /**
     * Fill color of the card drawn under the shadow; it is set only from XML.
     */
    private var shadowBackColor: Int = 0

    private fun updateBackground(tempWidth: Int, tempHeight: Int) {
        val bitmap = createShadowBitmap(
            tempWidth,
            tempHeight,
            cornerRadius,
            shadowLimit,
            dx,
            dy,
            shadowColor,
            Color.TRANSPARENT
        )
        val drawable = BitmapDrawable(bitmap)
        if (Build.VERSION.SDK_INT <= 16) {
            setBackgroundDrawable(drawable)
        } else {
            background = drawable
        }
    }

    /**
     * The overridden setPadding ignores these arguments, so this call only triggers a
     * recomputation.
     */
    private fun applyPadding() {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Captures each side's padding only on the first call, then reapplies the padding after any
     * change to dx, dy or the spread.
     */
    private fun saveBasePadding() {
        if (basePaddingLeft == null) {
            basePaddingLeft = paddingLeft
        }
        if (basePaddingRight == null) {
            basePaddingRight = paddingRight
        }
        if (basePaddingTop == null) {
            basePaddingTop = paddingTop
        }
        if (basePaddingBottom == null) {
            basePaddingBottom = paddingBottom
        }
        applyPadding()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(tempWidthMeasureSpec: Int, tempHeightMeasureSpec: Int) {
        super.onMeasure(tempWidthMeasureSpec, tempHeightMeasureSpec)
    }

    override fun onSizeChanged(tempWidth: Int, tempHeight: Int, tempOldWidth: Int, tempOldHeight: Int) {
        super.onSizeChanged(tempWidth, tempHeight, tempOldWidth, tempOldHeight)
        // Skips a zero-sized pass, because no bitmap can be created for it.
        if (tempWidth > 0 && tempHeight > 0) {
            updateBackground(tempWidth, tempHeight)
        }
    }

    fun setBottomShow(bottomShow: Boolean) {
        saveBasePadding()
    }

    override fun setLayoutParams(param: ViewGroup.LayoutParams?) {

        // An existing MarginLayoutParams is edited in place, so passing the same object again
        // shifts its margins again.
        if (param is MarginLayoutParams) {
            layoutParamsReact = param
        } else {
            layoutParamsReact = MarginLayoutParams(param)
        }
        // Margins shrink by the spread and shift against the offset to match the extra padding;
        // for example, limit 10 and dx 4 turn leftMargin 0 into -14 and rightMargin 0 into -6.
        layoutParamsReact.leftMargin = (layoutParamsReact.leftMargin - shadowLimit - dx).toInt()
        layoutParamsReact.rightMargin = (layoutParamsReact.rightMargin - shadowLimit + dx).toInt()
        layoutParamsReact.topMargin = (layoutParamsReact.topMargin - shadowLimit + dy).toInt()
        layoutParamsReact.bottomMargin = (layoutParamsReact.bottomMargin - shadowLimit - dy).toInt()
        // Only a fixed pixel height grows by the spread; MATCH_PARENT and WRAP_CONTENT are
        // negative and stay as they are.
        if (layoutParamsReact.height > 0) {
            layoutParamsReact.height = (layoutParamsReact.height + shadowLimit).toInt()
        }
        super.setLayoutParams(layoutParamsReact)
    }

    fun setLeftShow(leftShow: Boolean) {
        saveBasePadding()
    }


    fun setMDx(mDx: Float) {
        // Clamps the offset to ±shadowLimit, so limit 10 and -15 give -10; only the padding is
        // refreshed here, and the bitmap is redrawn on the next size change.
        if (abs(mDx) > shadowLimit) {
            if (mDx > 0) {
                this@ShadowLinear.dx = shadowLimit
            } else {
                this@ShadowLinear.dx = -shadowLimit
            }
        } else {
            this@ShadowLinear.dx = mDx
        }
        saveBasePadding()
    }

    fun setMDy(mDy: Float) {

        if (abs(mDy) > shadowLimit) {
            if (mDy > 0) {
                this@ShadowLinear.dy = shadowLimit
            } else {
                this@ShadowLinear.dy = -shadowLimit
            }
        } else {
            this@ShadowLinear.dy = mDy
        }
        saveBasePadding()
    }

    // 忽略传入的值，按基本padding加上阴影范围和偏移计算
    override fun setPadding(p0: Int, p1: Int, p2: Int, p3: Int) {
        // For example, base 0, limit 10, dx 4 and dy 2 give left 14, right 6, top 8 and bottom 12.
        shadowPaddingLeft = ((basePaddingLeft ?: 0) + shadowLimit + dx).toInt()
        shadowPaddingRight = ((basePaddingRight ?: 0) + shadowLimit - dx).toInt()
        shadowPaddingTop = ((basePaddingTop ?: 0) + shadowLimit - dy).toInt()
        shadowPaddingBottom = ((basePaddingBottom ?: 0) + shadowLimit + dy).toInt()
        super.setPadding(shadowPaddingLeft, shadowPaddingTop, shadowPaddingRight, shadowPaddingBottom)
    }

    fun setRightShow(rightShow: Boolean) {
        saveBasePadding()
    }

    fun setTopShow(topShow: Boolean) {
        saveBasePadding()
    }


}
