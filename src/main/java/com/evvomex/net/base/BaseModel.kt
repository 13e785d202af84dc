/*
 * Open base ViewModel for the network layer's view models to extend.
 */
package com.evvomex.net.base

import androidx.lifecycle.ViewModel

open class BaseModel: ViewModel()
