/*
 * Fetches a circle's tag list from CircleApi on creation into an observable list; loadTags appends
 * without clearing, so each further call adds the whole list again.
 */
package com.evvomex.circle.viewmodel

import androidx.databinding.ObservableArrayList
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.TagOut

class SearchModel(circleId: String) : BaseViewModel() {
  var circleId: String = circleId

  private val api = ApiManager.create(CircleApi::class.java)

  val tags = ObservableArrayList<TagOut>()

  fun loadTags() {
    launch({
      api.tagList(circleId)
    }, {
      tags.addAll(it)
    })
  }

  override fun onCreate() {
    super.onCreate()
    loadTags()
  }
}
