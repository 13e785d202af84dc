/*
 * Sets up the X5 web core through QbSdk and retries on failure. init applies the settings,
 * registers a download and install listener, then starts initX5Environment. A failed download or
 * view init calls retry, which calls init again. Retries are limited by a try counter shared
 * across the process and by a saved date in shared preferences. After the counter runs out,
 * today's date is stored, and the callbacks stop retrying for the rest of that day.
 */
package app.reader

import android.content.Context
import android.util.Log
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener
import java.text.SimpleDateFormat
import java.util.Date

class ReaderHelper private constructor(var context: Context) {
    private val TAG = "ReaderHelper"
    private val KEY_LAST_TRY = "lastTimeTry"
    private var loaded = false
    private val PREFS_NAME = "readershare"
    /**
     * Returns "" if no date was ever saved. The default is non-null, so the !! cannot fail.
     */
    private val lastTryTime: String
        get() {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return prefs.getString(KEY_LAST_TRY, "")!!
        }

    fun init() {
        // tryCount starts at 0 and is never reset. Calls one to four go ahead (0→1 through 3→4).
        // The fifth call finds 4 > 3, saves today's date and returns.
        if (tryCount > MAX_TRY_COUNT) {
            saveTryDate()
            return
        } else {
            tryCount++
        }
        //X5环境不可用时，先主动重置，再进入加载流程
        if (!TbsPrefs.isTbsInstalled(context)) {
            QbSdk.reset(context)
        }
        configureTbs(context)
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {
                // Any code other than 100 counts as a failed download. It retries unless today's
                // date is already saved.
                if (i != 100) {
                    if (!isTriedToday()) {
                        retry()
                    }
                }
                Log.d(TAG, "load$i")
            }

            override fun onInstallFinish(i: Int) {
                // Marks the core as loaded for any install result code.
                loaded = true
                Log.d(TAG, "finish$i")
            }

            override fun onDownloadProgress(i: Int) {
                Log.d(TAG, "progress$i")
            }

        })
        preInitX5()
    }

    fun retry() {
        init()
    }

    private fun preInitX5() {
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                Log.e(TAG, "加载内核完成")
            }

            override fun onViewInitFinished(success: Boolean) {
                if (success) {
                    // The installed flag is only ever set to true here, never cleared.
                    TbsPrefs.setTbsInstalled(context, true)
                }
                loaded = success
                Log.e(TAG, "加载内核是否成功:$success")
                // Retries only on failure, and only while no date for today is saved.
                if (!loaded && !isTriedToday()) {
                    retry()
                }
            }
        }
        QbSdk.initX5Environment(context, cb)
    }


    private fun isTriedToday(): Boolean {
        val last: String = lastTryTime
        // True when the saved string contains today's yyyy-MM-dd text. An empty saved value never
        // matches.
        return last.contains(getTodayDate())
    }

    private fun configureTbs(context: Context) {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // These settings are applied before initX5Environment, because init calls this before
        // preInitX5.
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.disableAutoCreateX5Webview()
    }

    private fun saveTryDate(): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(KEY_LAST_TRY, getTodayDate())
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit()
    }

    private fun getTodayDate(): String {
        val now = Date()
        // Formats with the device's default time zone, so "today" follows local time.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(now)
    }

    companion object {
        private var instance: ReaderHelper? = null
        /**
         * The first context passed in is kept for the singleton's lifetime. Later calls ignore
         * their context argument.
         */
        fun getInstance(context: Context): ReaderHelper? {
            if (instance == null) {
                synchronized(ReaderHelper::class) {
                    if (instance == null) {
                        instance = ReaderHelper(context)
                    }
                }
            }
            return instance
        }
        fun instance(context: Context) = getInstance(context)

        /**
         * Held in the companion object, so the count spans all init and retry calls.
         */
        private var tryCount = 0
        private const val MAX_TRY_COUNT = 3
    }

}
