/*
 * Shows a document inside a TbsReaderView. openFile stops and discards any previous reader, builds
 * a new one, and opens the file only when preOpen accepts its extension; otherwise it reports
 * onError. downloadAndOpen fetches a URL with TbsDownloader and posts start, progress, error and
 * complete messages to a ReaderHandler built with this view, whose public getters expose the
 * message codes, the listener and loadFile. filePath keeps the last path so reload can rebuild the
 * reader.
 */
package com.evvomex.reader

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.reader.ReaderHandler
import app.reader.download.DownloadListener2
import app.reader.download.TbsDownloader
import com.tencent.smtt.sdk.TbsReaderView

class ReaderView : FrameLayout, TbsReaderView.ReaderCallback {

	private val logTag = "WordReadView"

	private var tbsReader: TbsReaderView? = null

	/**
	 * Every callback has an empty default, so listeners override only what they need.
	 */
	interface ReaderStateListener {
		fun start() {}

		fun onProgress(current: Long, total: Long) {}

		fun onError() {}

		fun complete() {}
	}

	private var showListener: ReaderStateListener? = null

	fun setOnShowListener(l: ReaderStateListener) {
		showListener = l
	}

	var filePath: String? = null

	fun stopReader() {
		tbsReader?.onStop()
	}

	fun openFile(filePath: String?) {
		// A null path leaves the current reader untouched.
		if (filePath == null) return
		this.filePath = filePath
		if (tbsReader != null) {
			tbsReader?.onStop()
		}
		// Old reader views go before the new one is added, so the view holds one reader at a time.
		removeAllViews()
		tbsReader = TbsReaderView(context, this)
		// One-shot watcher: on the reader's first FrameLayout child it tints the content view and
		// hands watching to that child with MenuHideListener.
		tbsReader?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
			override fun onChildViewAdded(parent: View, childView: View) {
				if (childView is FrameLayout) {
					childView.apply {
						(0 until childCount)
							.map { getChildAt(it) }
							.find { it.javaClass.simpleName.contains("FileReaderContentView") }
							?.setBackgroundColor(Color.parseColor("#F5F6FA"))
					}
					tbsReader?.setOnHierarchyChangeListener(null)
					(childView as ViewGroup).setOnHierarchyChangeListener(MenuHideListener(childView))
				}
			}

			override fun onChildViewRemoved(parent: View, child: View) {}
		})
		addView(tbsReader)
		val args = Bundle()
		args.putString("filePath", filePath)
		// Scratch files go under the app's private files directory.
		args.putString("tempPath", "${context.filesDir.path}/TbsTemp")
		// preOpen is given the extension; a false result reports an error instead of opening.
		if (tbsReader?.preOpen(getFileExtension(filePath), false) == true) {
			tbsReader?.openFile(args)
		} else {
			Log.e(logTag, "Type is not support")
			showListener?.onError()
		}
	}

	fun openUrl(url: String) {
		downloadAndOpen(url)
	}

	private val MSG_START = 1
	private val MSG_PROGRESS = 2
	private val MSG_COMPLETE = 3
	private val MSG_ERROR = 4
	fun getStartMsg() = MSG_START
	fun getProgressMsg() = MSG_PROGRESS
	fun getCompleteMsg() = MSG_COMPLETE
	fun getErrorMsg() = MSG_ERROR
	fun getShowListener() = showListener
	fun loadFile(path: String) = openFile(path)

	private val handler = ReaderHandler(this)

	fun downloadAndOpen(url: String) {
		TbsDownloader.download(context, url, object : DownloadListener2 {
			override fun start() {
				super.start()
				handler.sendEmptyMessage(MSG_START)
			}

			override fun onProgress(current: Long, total: Long) {
				super.onProgress(current, total)
				val message = Message()
				message.what = MSG_PROGRESS
				// Message args are Int, so the Long counts are narrowed with toInt.
				message.arg1 = current.toInt()
				message.arg2 = total.toInt()
				handler.sendMessage(message)
			}

			override fun onError(err: Exception) {
				super.onError(err)
				handler.sendEmptyMessage(MSG_ERROR)
			}

			override fun onSuccess(file: String) {
				super.onSuccess(file)
				val bundle = Bundle()
				bundle.putString("filePath", file)
				val message = Message()
				message.what = MSG_COMPLETE
				message.data = bundle
				handler.sendMessage(message)
			}
		})
	}

	/**
	 * Returns the text after the last dot, e.g. "/a/b.docx" gives "docx"; with no dot, lastIndexOf
	 * is -1 and the whole path is returned.
	 */
	private fun getFileExtension(path: String): String {
		return if (TextUtils.isEmpty(path)) {
			""
		} else {
			path.substring(path.lastIndexOf(".") + 1)
		}
	}

	fun reload() {
		// No-op until a path has been opened.
		filePath?.also { openFile(it) }
	}

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun onCallBackAction(actionType: Int?, arg1: Any?, arg2: Any?) {}
}
