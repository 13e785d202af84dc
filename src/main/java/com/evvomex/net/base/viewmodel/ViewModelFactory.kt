/*
 * Factory that hands back the single ViewModel it holds for every requested class, cast to T, and
 * creates no new instance.
 */
package com.evvomex.net.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(val viewModel: BaseViewModel): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel as T
    }
}
