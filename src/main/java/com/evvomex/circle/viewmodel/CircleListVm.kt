/*
 * Pages through the circle list into an observable list; refresh sets page to 1 and loadNextPage
 * increments it, both loading through loadCircles. Page 1 replaces the list contents, later pages
 * append, and onCreate starts the first refresh.
 */
package com.evvomex.circle.viewmodel

import androidx.databinding.ObservableArrayList
import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.circle.Circle

class CircleListVm : BaseViewModel() {

    /**
     * Created eagerly when the view model is constructed.
     */
    private val circleService = ApiManager.create(CircleApi::class.java)

    val circles = ObservableArrayList<Circle>()

    private var page = 1

    fun loadCircles() {
        launch({
            circleService.circleList(
                page = page
            )
        },
            {
                if (page == 1) {
                    circles.clear()
                }
                circles.addAll(it)
            },
            error = {
                // A failed later page is requested again on the next load.
                if (page > 1) {
                    page--
                }
                refreshFinish(0)
            })
    }

    fun loadNextPage() {
        // The page is advanced before the request. If loading page 3 fails, the error handler
        // moves it back to 2, so the next call asks for 3 again.
        page++
        loadCircles()
    }

    fun refresh() {
        page = 1
        loadCircles()
    }

    override fun onCreate() {
        super.onCreate()
        refresh()
    }
}
