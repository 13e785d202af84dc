package com.evvomex.ninegrid

import android.content.Context

/**
 * One cell of a [NineGridView]: a picture with rounded corners.
 */
class NineGridViewWrapper(context: Context) : ImageViewRound(context)
