/*
 * Holds server-provided search keywords, routes matching searches through them, and rotates those
 * with notice text into a LiveData. onCreate fetches the list into keyWordList and starts the
 * rotation; checkKeyWord matches nothing until that fetch returns.
 */
package com.evvomex.common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigator.NavigatorRouter
import app.net.api.SearchApi
import app.net.ApiManager
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.search.SearchKeyWords
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchKeyWordsVm : BaseViewModel() {
    private val searchApi by lazy { ApiManager.createService(SearchApi::class.java) }
    private val keyWordList=ArrayList<SearchKeyWords>()
    /**
     * Never reset, so the modulo keeps the index in range as it grows.
     */
    private var count=0


    val keyWords=MutableLiveData<SearchKeyWords>()

    /**
     * Compares ignoring case; the first match navigates and returns true.
     */
    fun checkKeyWord(content:String):Boolean{
        keyWordList.forEach {
            if (it.searchName.equals(content,true)) {
                NavigatorRouter.navigate(it.action,it.param)
                return true
            }
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        loadKeyWords()
    }

    private fun loadKeyWords() {

        launch(
            {searchApi.getSearchKeyWords() },
            { list->
                keyWordList.addAll(list)
                startLooping()
            })
    }

    /** Cycles through the keywords, publishing those with a notice every 3 seconds. */
    private fun startLooping(){
        if (keyWordList.isEmpty()) return
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled.
            while (true) {
                val currentWord = keyWordList[count % keyWordList.size]

                // Keywords without notice text are skipped but still take a 3-second slot.
                if ((currentWord.noticeInfo?.length ?: 0) > 0) {

                    keyWords.setValue(currentWord)
                }
                count++


                delay(3000)
            }
        }
    }
}
