/*
 * Loads a course's wares on creation. The raw list goes into sectionWares, and a flattened copy
 * goes into pptItems.
 */
package com.evvomex.college.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.Chapter
import com.evvomex.net.bean.college.SectionWare
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.SectionApi

class PPTVm(var courseId: String) : BaseViewModel() {

    private val pptApi = ApiManager.create(SectionApi::class.java)

    val sectionWares = ObservableArrayList<SectionWare>()
    /**
     * Holds mixed types: Chapter headers, SectionWare rows and String ids, in server order.
     */
    val pptItems = ObservableArrayList<Any>()

    val fetchDataAnim = MutableLiveData<Int>()

    fun loadPpt() {
        launch(request = {
            pptApi.getCourseWares(courseId)
        }, success = {
            sectionWares.addAll(it)

            //分割id
            for (sectionWare in it) {
                if (sectionWare.isTitle == 1) {
                    // A title entry becomes a Chapter built from its name alone, and its wares are
                    // not expanded.
                    pptItems.add(Chapter("", sectionWare.name, null))
                    continue
                }

                pptItems.add(sectionWare)

                for (ware in sectionWare.wares) {
                    // paper holds comma-separated ids, so "a,b" adds two String items after its
                    // SectionWare; an empty paper still adds one empty String.
                    val idArray = ware.paper.split(",")
                    for (s in idArray) {
                        pptItems.add(s)
                    }
                }
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        loadPpt()
    }
}
