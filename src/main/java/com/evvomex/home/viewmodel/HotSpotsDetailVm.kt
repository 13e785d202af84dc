/*
 * Loads one hot topic named by the inherited tagName, then its related topics and vote details,
 * and exposes them to the UI through observable fields and LiveData. onCreate starts loadHotSpot.
 * Its success callback stores the first returned topic, starts the first blog page and tracks a
 * show event. Its complete callback then either sets loadFailed or chains loadRelatedTopics and
 * loadVoteDetail. addVote posts a vote and refreshes the vote detail with a flag, so the new vote
 * is also tracked.
 */
package com.evvomex.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.config2.UserManager
import app.track.event.EventTracker
import app.net.ApiManager
import app.net.api.HotTopicApi
import app.net.api.VoteApi
import com.evvomex.common.vm.BaseBlogVm
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.hot.RelatioinTopic
import com.evvomex.net.bean.vote.AddVoteReq
import com.evvomex.net.bean.vote.VoteDetailReq
import com.evvomex.net.bean.vote.VoteResult

class HotSpotsDetailVm : BaseBlogVm() {

    private val hotSpotRepo = ApiManager.createService(HotTopicApi::class.java)
    private val voteRepo = ApiManager.createService(VoteApi::class.java)

    /**
     * hotSpot and spot both return this same field, so setting it updates all three names.
     */
    val spotHolder = ObservableField<HotSpot?>()
    val hotSpot get() = spotHolder
    val spot get() = spotHolder

    val currentSpot = MutableLiveData<HotSpot?>()

    val relatedTopics = ObservableArrayList<RelatioinTopic>()

    val hasRelatedTopics = MutableLiveData<Boolean>()

    var voteResult: MutableLiveData<VoteResult?> = MutableLiveData()

    var shareVoteResult = MutableLiveData<VoteResult?>()
    /**
     * Stays null until share results arrive; it is true when the three share counts sum above
     * zero, with a missing count read as 0. For example, 0 + 0 + 2 gives true.
     */
    var hasVotes: Boolean? = null

    // 投票状态
    val voteStatus: MutableLiveData<Int?> = MutableLiveData(0)

    val loadFailed: MutableLiveData<Boolean?> = MutableLiveData()

    init {
        listType = 16
    }

    fun addVote(voteStatus: Int) {
        // Logged-out users get no request and no feedback.
        if (!UserManager.instance.isLoggedIn()) return

        // On success, passing true makes the refreshed vote detail also report the vote to the
        // tracker.
        launch(request = {
            voteRepo.addVote(AddVoteReq(topicId = tagName, voteStatus = voteStatus))
        }, success = {
            loadVoteDetail(true)
        })
    }

    fun loadHotSpot() {
        tagName?.let {
            launch(request = {
                hotSpotRepo.topicById(it)
            }, success = { list ->
                if (list.isNotEmpty()) {
                    // Only the first element is used, and an empty list leaves the holder
                    // unchanged.
                    spotHolder.set(list[0])
                    currentSpot.value = list[0]
                    loadFirstBlogPage()
                    spotHolder.get()?.let {
                        EventTracker.instance.trackHotDetailShow(hotSpot = it)
                    }
                }
            }, complete = {
                if (spotHolder.get() == null) {
                    // Decided in complete, so loadFailed depends only on whether a spot is held,
                    // not on why the request ended.
                    loadFailed.value = true
                } else {
                    loadFailed.value = false
                    // Related topics and votes are requested only once a spot is held.
                    loadRelatedTopics()
                    loadVoteDetail()
                }
            })
        }
    }

    fun loadFirstBlogPage() {
        refreshBlogList(100)
    }

    private fun loadRelatedTopics() {
        tagName?.let {
            // hasRelatedTopics is set in complete from the list contents, so it reflects whatever
            // the list holds at that point.
            launch(request = {
                hotSpotRepo.topicRelationList(it)
            }, success = {
                relatedTopics.addAll(it)
            }, complete = {
                hasRelatedTopics.value = relatedTopics.isNotEmpty()
            })
        }
    }

    fun loadVoteDetail(isVoteSuccess: Boolean? = null) {
        launch(request = {
            voteRepo.getVoteDetail(
                VoteDetailReq(
                    topicId = tagName
                )
            )
        }, success = {
            voteStatus.value = it.voteStatus
            voteResult.value = it.voteResult
            shareVoteResult.value = it.shareVoteResult
            shareVoteResult.value?.let {
                hasVotes = ((it.supportnum ?: 0) +
                        (it.middlenum ?: 0) +
                        (it.againstnum ?: 0)) > 0
            }
            if (isVoteSuccess == true) {
                // Total of the user's result counts, for example 3 + 1 + 2 = 6; when voteResult is
                // null, 0 is tracked.
                val voteNum = (voteResult.value?.let {
                    (it.middlenum ?: 0) + (it.supportnum ?: 0) + (it.againstnum ?: 0)
                })
                EventTracker.instance
                    .trackHotDetailVote(
                        spotHolder.get(),
                        it.voteStatus, voteNum ?: 0
                    )
            }
        })
    }

    override fun onCreate() {
        super.onCreate()

        loadHotSpot()
    }
}
