/*
 * Holds one shared Circle LiveData. The constructor is private, and instance builds the single
 * object on first read under synchronization.
 */
package app.circle.util

import com.evvomex.net.bean.circle.Circle
import androidx.lifecycle.MutableLiveData

/**
 * 圈子单例
 */
class CircleLiveData private constructor() : MutableLiveData<Circle>() {
    companion object {
        val instance: CircleLiveData get() = lazyInstance.value
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CircleLiveData() }
    }
}
