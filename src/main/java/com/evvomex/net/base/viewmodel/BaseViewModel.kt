/*
 * Gives view models one way to run suspend API calls and a set of LiveData events for the UI layer
 * to observe. Every request helper goes through netRequest, which turns HTTP failures, other
 * thrown exceptions and unsuccessful server replies into a BaseResponse whose err holds an
 * ApiException. The launch and request helpers then route that result to callbacks, to a
 * StateData, or to a Deferred. Lifecycle callbacks record the current owner and status. The
 * UI-facing methods post values or key/value maps to the MutableLiveData fields.
 */
package com.evvomex.net.base.viewmodel

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.log.Logger.logDebug
import net.renvotor.LoginExpiredEvent
import com.evvomex.net.base.BaseModel
import com.evvomex.net.base.BaseResponse
import com.evvomex.net.base.livedata.StateData
import com.evvomex.net.base.livedata.Status
import com.evvomex.net.exception.ApiException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

abstract class BaseViewModel : BaseModel(), ViewModelLifecycle, ViewBehavior {
    private lateinit var application: Application
    fun getApplication() = application
    /**
     * setApplication must be called before getApplication, which otherwise throws because the
     * field is lateinit; toast(Int) checks for this instead and does nothing.
     */
    fun setApplication(application: Application) { this.application = application }

    /**
     * 生命周期与状态相关信息
     */
    var lifeCycleStatus: LifeCycleStatus? = null

    /**
     * Set only in onAny, so reading it before the first lifecycle event throws.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    private fun apiException(exception: ApiException) {
        // 904 is the only code handled here; it posts a LoginExpiredEvent on the default EventBus.
        if (exception.code == 904) {
            EventBus.getDefault().post(LoginExpiredEvent())
        }
    }

    /**
     * 封装无参请求
     */
    fun <B : Any> launch(
        request: suspend () -> BaseResponse<B>,
        success: (B) -> Unit = {},
        successCanNull: (B?) -> Unit = {},
        error: (ApiException) -> Unit = {
            if (it.errType == ApiException.ErrType.ApiException) {
                toast(it.displayMessage)
            }
        },
        complete: () -> Unit = {}
    ) {
        // viewModelScope is cancelled when the ViewModel is cleared, so callbacks for requests
        // still pending at that point are not run.
        viewModelScope.launch {
            val baseResponse = netRequest(request)
            if (baseResponse.isSuccess) {
                // successCanNull runs on every success, even when data is null; success runs only
                // when data is non-null.
                successCanNull(baseResponse.data)
                baseResponse.data?.also { success(it) }
            } else {
                // When isSuccess is false, netRequest has already filled err, so error normally
                // runs here; complete runs after either branch.
                baseResponse.err?.also { error(it) }
            }
            complete()
        }
    }

    /**
     * 接口请求
     */
    suspend fun <T : Any> netRequest(
        request: suspend () -> BaseResponse<T>,
    ): BaseResponse<T> {
        // There are three outcomes. An HttpException becomes errType HttpException with the status
        // code and error body; any other exception becomes NetException; a normal reply goes on to
        // the isSuccess check below.
        val data = try {
            request()
        } catch (e: HttpException) {
            logDebug(e.message())
            val apiException = ApiException(e.message())
            apiException.errType = ApiException.ErrType.HttpException
            apiException.httpExceptionCode = e.code()
            apiException.date = e.response()?.errorBody()?.string()
            apiException.displayMessage = "网络异常，请稍后再试"
            return BaseResponse<T>().apply { err = apiException }
        } catch (e: Exception) {
            logDebug(e.message.toString())
            logDebug(e.cause.toString())
            val apiException = ApiException("网络异常，请稍后再试")
            apiException.errType = ApiException.ErrType.NetException
            apiException.displayMessage = "网络异常，请稍后再试"
            return BaseResponse<T>().apply { err = apiException }
        }
        return if (data.isSuccess) {
            data
        } else {
            val apiException = ApiException()
            apiException.code = data.code
            apiException.message = data.msg
            apiException.displayMessage = data.msg!!
            apiException.errType = ApiException.ErrType.ApiException
            data.err = apiException
            // For code 904, displayMessage is blanked. The default error callbacks then call
            // toast(""), which returns at once, so an expired login shows no toast and only the
            // EventBus event is posted.
            if (data.code == 904) {
                apiException.displayMessage = ""
            }
            apiException(apiException)
            data
        }
    }

    /**
     * result first gets a StateData with SUCCESS or ERROR, and on failure error runs afterwards.
     */
    fun <B : Any> request(
        request: suspend () -> BaseResponse<B>,
        result: (StateData<B>) -> Unit = {},
        error: (ApiException) -> Unit = {
            if (it.errType == ApiException.ErrType.ApiException) {
                toast(it.displayMessage)
            }
        }
    ) {
        viewModelScope.launch {
            val baseResponse = netRequest(request)
            if (baseResponse.isSuccess) {
                result(StateData<B>(Status.SUCCESS).success(baseResponse.data))
            } else {
                baseResponse.err?.also { result(StateData<B>(Status.ERROR).error(it)) }
                baseResponse.err?.also { error(it) }
            }
        }
    }

    suspend fun <T : Any> request(
        request: suspend () -> BaseResponse<T>,
    ): Deferred<BaseResponse<T>> = coroutineScope {
        async {
            val baseResponse = netRequest(request)
            // Only server-reported errors (errType ApiException) are toasted here; HTTP and
            // network failures are returned silently for the caller to inspect.
            if (!baseResponse.isSuccess && baseResponse.err is ApiException) {
                if (baseResponse.err?.errType == ApiException.ErrType.ApiException) {
                    baseResponse.err?.displayMessage?.also { toast(it) }

                }
            }
            baseResponse
        }
    }

    /**
     * Called for every lifecycle event, so lifecycleOwner always holds the most recent owner.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event, ) {
        // 记录当前的生命周期持有者
        lifecycleOwner = owner
    }

    override fun onCreate() {
        // lifeCycleStatus stays null until the first of these callbacks runs.
        lifeCycleStatus = LifeCycleStatus.ONCREATER
    }

    override fun onDestroy() {
        lifeCycleStatus = LifeCycleStatus.ONDESTROY
    }

    override fun onPause() {
        lifeCycleStatus = LifeCycleStatus.ONPAUSE
    }

    override fun onResume() {
        lifeCycleStatus = LifeCycleStatus.ONRESUME
    }

    override fun onStart() {
        lifeCycleStatus = LifeCycleStatus.ONSTART
    }

    override fun onStop() {
        lifeCycleStatus = LifeCycleStatus.ONSTOP
    }

    /**
     * 页面事件，由UI层观察
     */
    val _loadingEvent = MutableLiveData<Boolean>()
    /**
     * Every event is set with postValue, so any thread may call these methods. If several values
     * are posted before the main thread runs, observers see only the last one.
     */
    val _emptyPageEvent = MutableLiveData<Boolean>()
    val _toastEvent = MutableLiveData<Map<String, Any>>()
    val _pageNavigationEvent = MutableLiveData<Any>()
    val _backPressEvent = MutableLiveData<Any>()
    val _finishPageEvent = MutableLiveData<Any>()
    val _refreshEvent = MutableLiveData<Int>()
    /**
     * Carries both dialog kinds. dialog_type 0 comes from dialogTip with an optional right button;
     * 1 comes from dialogSure with a required right button and an optional left one.
     */
    var _dialogSureEvent = MutableLiveData<Map<String, Any>>()

    override fun showLoadingUI(isShow: Boolean) {
        _loadingEvent.postValue(isShow)
    }

    /**
     * dialog显示提示文案
     *
     * @param content 提示内容
     */
    override fun dialogTip(content: String, rightBtn: (() -> Unit)?) {
        val messageMap = HashMap<String, Any>()
        messageMap["dialog_content"] = content
        rightBtn?.also { messageMap["dialog_right_btn"] = it }
        messageMap["dialog_type"] = 0
        _dialogSureEvent.postValue(messageMap)
    }

    /**
     *  dialog显示提示文案,提供onClick回调
     */
    override fun dialogSure(
        content: String,
        rightBtn: () -> Unit,
        leftBtn: (() -> Unit)?,
    ) {
        val messageMap = HashMap<String, Any>()
        messageMap["dialog_content"] = content
        // An absent leftBtn leaves the key out of the map rather than storing null, because the
        // map's values are non-null Any.
        leftBtn?.also { messageMap["dialog_left_btn"] = it }
        messageMap["dialog_right_btn"] = rightBtn
        messageMap["dialog_type"] = 1
        _dialogSureEvent.postValue(messageMap)
    }

    override fun showEmptyUI(isShow: Boolean) {
        _emptyPageEvent.postValue(isShow)
    }

    override fun showToast(map: Map<String, Any>) {
        _toastEvent.postValue(map)
    }

    override fun navigateTo(page: Any?) {
        _pageNavigationEvent.postValue(page)
    }

    fun backPress() {
        // Posts null, so observers of _backPressEvent must accept a null argument.
        backPress(null)
    }

    override fun backPress(arg: Any?) {
        _backPressEvent.postValue(arg)
    }

    fun finish() {
        finish(null)
    }

    override fun finish(arg: Any?) {
        _finishPageEvent.postValue(arg)
    }

    override fun refreshFinish(refreshOrLoad: Int) {
        _refreshEvent.postValue(refreshOrLoad)
    }

    fun toast(str: String?, duration: Int? = null) {
        // Null or empty text is dropped here, which is what silences the blanked 904 message.
        if (str.isNullOrEmpty()) return
        val messageMap = HashMap<String, Any>()
        messageMap["toast_content"] = str
        // A null duration leaves out toast_duration, so the observer chooses its own default.
        duration?.also { messageMap["toast_duration"] = it }
        showToast(messageMap)
    }

    fun toast(strRes: Int, duration: Int? = null) {
        if (this::application.isInitialized) {
            toast(application.resources.getString(strRes), duration)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as BaseViewModel.createViewModelFactory(vm) without
         * the Companion reference.
         */
        @JvmStatic
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory =
            ViewModelFactory(viewModel)
    }
}
