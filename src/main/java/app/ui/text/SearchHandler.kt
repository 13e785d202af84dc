/*
 * Delivers search text on the main thread. A message's obj, which must be a String, goes to the
 * SearchEditText's search listener; the view is held weakly, so a collected view is skipped.
 */
package app.ui.text

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evvomex.base.view.SearchEditText
import java.lang.ref.WeakReference

/**SearchHandler.kt
 * 处理搜索事件
 * */
class SearchHandler(searchEditText: SearchEditText) : Handler(Looper.getMainLooper()) {

    private val mSearchEditRef = WeakReference(searchEditText)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        mSearchEditRef.get()?.onSearchListener?.onSearch(msg.obj as String)
    }
}
