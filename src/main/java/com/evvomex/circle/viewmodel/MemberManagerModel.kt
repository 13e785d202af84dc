/*
 * Keeps a circle's guests, paged members and member search results in observable lists filled from
 * circleUserList with different type arguments. onCreate and refresh load guests plus page 1, and
 * any member operation ends in refresh.
 */
package com.evvomex.circle.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import app.navigator.CircleNavigator
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser

class MemberManagerModel(circle: Circle?) : BaseMemberManagerVm(circle) {
  val guests = MutableLiveData<ObservableList<CircleUser>>(ObservableArrayList())
  val members = MutableLiveData<ObservableList<CircleUser>>(ObservableArrayList())
  val searchResults = MutableLiveData<ObservableArrayList<CircleUser>>(ObservableArrayList())
  val loading = MutableLiveData<Boolean>()
  /**
   * Last page that loaded successfully, so a failed loadNextPage retries the same page.
   */
  private var page = 1

  // Any member operation reloads the lists; the given callback is not used
  override fun manageMember(operateType: Int, circleUser: CircleUser, position: Int, success: () -> Unit) {
    super.manageMember(operateType, circleUser, position) { refresh() }
  }

  fun loadGuests() {
    // Both requests run independently; inserting type 2 results at index 0 keeps them before type
    // 1 results whichever returns first.
    launch({
      service.circleUserList(2, circle?.id)
    }, {
      guests.value?.addAll(0, it)
    })

    launch({
      service.circleUserList(1, circle?.id)
    }, {
      guests.value?.addAll(it)
    })
  }

  fun loadNextPage() {
    loadPage(page + 1)
  }

  fun loadPage(page: Int) {
    // Page 1 replaces the member list and later pages append, e.g. after page 3 loadNextPage
    // appends page 4.
    launch(
        request = {
          service.circleUserList(0, circle?.id, page = page)
        },
        success = {
          if (page == 1) members.value?.clear()
          members.value?.addAll(it)
          this@MemberManagerModel.page = page
        },
        complete = { loading.postValue(true) }
    )
  }

  fun refresh() {
    // Cleared here because loadGuests only adds; members are cleared when page 1 arrives.
    guests.value?.clear()
    loadGuests()
    page = 1
    loadPage(1)
  }

  fun searchMember(searchName: String) {
    if (searchName.isBlank()) {
      searchResults.value?.clear()
      // Reassigning the same list notifies LiveData observers, which in-place edits do not.
      searchResults.value = searchResults.value
    } else {
      launch({
        service.circleUserList(circleId = circle?.id, memberName = searchName)
      }, {
        searchResults.value?.clear()
        searchResults.value?.addAll(it)
        searchResults.value = searchResults.value
      })
    }
  }

  fun invite() {
    val circle = circle ?: return
    CircleNavigator.toCircleMemberBlack(circle)
  }

  override fun onCreate() {
    super.onCreate()
    loadGuests()
    loadPage(1)
  }
}
