/*
 * Builds a full-size placeholder view by inflating the empty layout into itself, then filling its
 * image and tip text from the constructor arguments.
 */
package com.evvomex.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evvomex.res.R

class EmptyView(
    context: Context,
    var drawable: Int? = R.mipmap.empty_content,
    emptyTip: String = "内容不存在"
) : FrameLayout(context) {

    /**
     * Inflating with attachToRoot true returns this FrameLayout, so lookups search its inflated
     * children.
     */
    private val emptyRoot: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_empty, this, true)
    }

    init {
        // A null drawable leaves the layout's own image as it is.
        drawable?.let { emptyRoot.findViewById<ImageView>(R.id.iv_empty).setImageResource(it) }
        emptyRoot.findViewById<TextView>(R.id.tv_empty_tip).text = emptyTip
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

}
