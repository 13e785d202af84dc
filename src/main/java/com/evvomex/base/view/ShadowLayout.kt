package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet

/**
 * A container that paints ShadowLinear's rounded shadow around the content it holds, from the same
 * ShadowLayout attributes.
 */
class ShadowLayout : ShadowLinear {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
