/*
 * Holds a lazily created SectionApi client and a wareMaps table from String keys to SectionWare
 * entries.
 */
package com.evvomex.college.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.SectionWare
import app.net.ApiManager
import app.net.api.SectionApi

class PPTWareVm: BaseViewModel() {

    private val wareApi by lazy {
         ApiManager.create(SectionApi::class.java)
    }

    val wareMaps = HashMap<String, SectionWare>()

}
