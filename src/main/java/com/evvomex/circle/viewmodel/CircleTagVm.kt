/*
 * Loads circle tags matching keyword into an observable list, reloading on every onStart.
 */
package com.evvomex.circle.viewmodel

import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.TagOut
import androidx.databinding.ObservableArrayList

class CircleTagVm : BaseViewModel() {

    private val circleService = ApiManager.create(CircleApi::class.java)

    private val tags = ObservableArrayList<TagOut>()

    val tagsLiveData: ObservableArrayList<TagOut>
        get() = tags

    /**
     * Read when loadTags runs, so it must be set before the call to filter that load.
     */
    var keyword = ""
    fun loadTags() {
        launch(
            { circleService.tagList(keyword) },
            {
                // Clearing happens inside the callback that receives the list, so old tags stay
                // until new ones arrive.
                tags.clear()
                tags.addAll(it)
            },
            {}
        )
    }

    /**
     * This runs on every start. Results replace the current contents of tags.
     */
    override fun onStart() {
        super.onStart()
        loadTags()
    }

}
