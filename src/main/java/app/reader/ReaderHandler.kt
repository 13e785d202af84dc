/*
 * Sends ReaderView messages to the main looper and turns them into calls on the view's show
 * listener. Message ids are not fixed here: each one is compared with the id the view reports, so
 * the view decides the numbering.
 */
package app.reader

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evvomex.reader.ReaderView
import java.lang.ref.WeakReference

class ReaderHandler(readerView: ReaderView) : Handler(Looper.getMainLooper()) {
    /**
     * A weak reference, so queued messages do not keep the view alive. Once the view is collected,
     * every message is ignored.
     */
    private val readerRef: WeakReference<ReaderView?>
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val reader = readerRef.get()
        val msgId = msg.what
        if (reader != null && msgId == reader.getStartMsg()) {
            reader.getShowListener()?.start()
        } else if (reader != null && msgId == reader.getProgressMsg()) {
            // arg1 carries the progress and arg2 the total, both Ints widened to Long.
            reader.getShowListener()?.onProgress(msg.arg1.toLong(), msg.arg2.toLong())
        } else if (reader != null && msgId == reader.getCompleteMsg()) {
            val bundle = msg.data
            val path = bundle.getString("filePath")
            // The file is loaded only when the bundle holds "filePath". complete() is called
            // either way.
            if (path != null) reader.loadFile(path)
            reader.getShowListener()?.complete()
        } else if (reader != null && msgId == reader.getErrorMsg()) {
            reader.getShowListener()?.onError()
        }
    }

    init {
        readerRef = WeakReference<ReaderView?>(readerView)
    }
}
