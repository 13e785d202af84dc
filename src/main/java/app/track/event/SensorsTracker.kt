package app.track.event

import app.config2.AppConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evvomex.net.bean.SaDto
import net.valnelor.JsonParser
import org.json.JSONObject

/**
 * 神策事件上报
 */
object SensorsTracker {

    /**
     * 获取匿名id
     */
    fun getAnonymousId(): String {
        val mSensorsAPI = SensorsDataAPI.sharedInstance()
        return mSensorsAPI.anonymousId
    }

    /**
     * 设置登录id
     */
    fun login2(userId: String) {
        // Events after this call are attributed to userId rather than the anonymous id.
        SensorsDataAPI.sharedInstance().login(userId)
    }

    /**
     * 创建通用属性对象
     * @param key           属性key
     * @param value         属性的值
     */
    fun createProperty(key: String, value: Any?) = JSONObject().putOpt(key, value)

    /**
     * 获取事件属性（json）
     *
     * @return      event properties
     */
    fun getPropertiesJson() = getMergedProperties().toString()

    /**
     * Starts from the preset properties and copies every super property over them. On a shared
     * key, the super property wins.
     */
    fun getMergedProperties(): JSONObject {
        // get preset properties
        val properties = SensorsDataAPI.sharedInstance().presetProperties

        // get super properties then add to preset properties
        val superProperties = SensorsDataAPI.sharedInstance().superProperties
        // Keys are iterated from the super property object and written into the preset object.
        val keys = superProperties.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            properties.putOpt(key, superProperties.opt(key))
        }
        return properties
    }

    /**
     * 获取事件属性（dto）
     *
     * @return      event properties dto
     */
    fun getSaDto() = JsonParser.instance.fromJson2(getPropertiesJson(), SaDto::class.java)

    /**
     * 设置用户属性
     *
     * @param key   用户属性名
     * @param value 用户属性
     */
    fun profileSet2(key: String?, value: Any?) = SensorsDataAPI.sharedInstance().profileSet(key, value)

    /**
     * 设置用户属性（仅首次生效）
     *
     * @param key   用户属性名
     * @param value 用户属性
     */
    fun profileSetOnce2(key: String?, value: Any?) = SensorsDataAPI.sharedInstance().profileSetOnce(key, value)

    // 注册通用属性
    fun registerSuperProperty(key: String, value: Any?) {
        // Any exception is swallowed, so the caller gets no signal when registration does not
        // happen.
        try {
            val events = JSONObject()
            // A null value adds nothing, and an empty object is registered.
            events.putOpt(key, value)
            SensorsDataAPI.sharedInstance().registerSuperProperties(events)
        } catch (e: Exception) {
        }
    }

    /**
     * 上报基础事件（无属性的事件）
     *
     * @param eventName     事件名称
     */
    fun track2(eventName: String) = SensorsDataAPI.sharedInstance().track(eventName)

    /**
     * 上报事件
     *
     * @param eventName     事件名称
     * @param params        事件属性
     */
    fun trackWithProperties(eventName: String, params: JSONObject?) =
        SensorsDataAPI.sharedInstance().track(eventName, params)

    fun trackAppInstall2() {
        // The install event carries one extra property, DownloadChannel, taken from
        // AppConfig.wxAppId2.
        SensorsDataAPI.sharedInstance().trackAppInstall(
            JSONObject().putOpt("DownloadChannel", AppConfig.wxAppId2)
        )
    }
}
