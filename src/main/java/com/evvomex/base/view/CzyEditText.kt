/*
 * An AppCompat edit text that passes all three view constructors through, so it can be built in
 * code, inflated from layouts and styled like its base class.
 */
package com.evvomex.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's edit text, open for the inputs that build on it (SearchEditText).
 */
open class CzyEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
}
