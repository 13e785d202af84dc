/*
 * Turns request state updates into chainable callbacks, as in success(...).complete(...); each
 * call registers an ordinary lifecycle-bound observer and returns this.
 */
package com.evvomex.net.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Holds the state of a request. Observers added with success() get the data of each SUCCESS
 * state; those added with complete() run after each SUCCESS, ERROR or COMPLETE state, after the
 * success observers added before them.
 */
class CzyLiveData<T> : MutableLiveData<StateData<T>>() {

    fun success(owner: LifecycleOwner, observer: ObserverSuccess<T>): CzyLiveData<T> {
        // A SUCCESS whose data is null is skipped, so success() never receives null.
        observe(owner) { state -> if (state.status == Status.SUCCESS) state.data?.let { observer.success(it) } }
        return this
    }

    fun complete(owner: LifecycleOwner, observer: ObserverComplete): CzyLiveData<T> {
        observe(owner) { state ->
            if (state.status == Status.SUCCESS || state.status == Status.ERROR || state.status == Status.COMPLETE) {
                observer.complete()
            }
        }
        return this
    }
}
