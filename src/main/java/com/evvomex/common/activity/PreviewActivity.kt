package com.evvomex.common.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.reader.ReaderView
import com.evvomex.res.R
import app.common.FileOpener
import app.common.FilePopup
import app.common.FileType
import app.common.NumberFormatter
import app.dialog.MiddleDialog
import app.download.DownloadViewModel
import app.file.util.IconResolver
import app.info.FileSaver
import app.info.UrlUtils
import java.io.File

/**
 * 文件预览页。
 */
@Route(path = "/file/preview")
class PreviewActivity : BaseActivity() {

    private val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * DocumentsDirProvider is itself a () -> String?, so it serves as the lazy initializer. The
     * directory is resolved on first use of cacheDir.
     */
    private val documentsDir: String? by lazy(DocumentsDirProvider)
    /**
     * documentsDir has no trailing slash, so this value ends in '/' and is joined directly with
     * localFileName, e.g. /sdcard/Documents plus report.pdf gives
     * /sdcard/Documents/yctbsfiles/report.pdf.
     */
    private val cacheDir by lazy { "$documentsDir/yctbsfiles/" }

    private val operateDialog: MiddleDialog by lazy {
        MiddleDialog(this, R.layout.dialog_file_operate_chose)
    }

    private val popup by lazy { FilePopup(this) }
    private val downloadViewModel: DownloadViewModel by lazy {
        ViewModelProvider(this).get(DownloadViewModel::class.java)
    }
    /**
     * -1 until the user acts. 1 means open with another app after download, and 2 means download
     * only.
     */
    private var openMode = -1

    @JvmField
    @Autowired(name = "url")
    var url: String? = ""

    @JvmField
    @Autowired(name = "fileName")
    var fileName: String? = ""

    private val readerView: ReaderView by lazy {
        findViewById<ReaderView>(com.evvomex.reader.R.id.reader_view)
    }

    override fun getLayoutId() = R.layout.activity_show_document

    override fun onRightClick() {
        super.onRightClick()
        operateDialog.show()
    }

    /**
     * 将阅读器中已有的本地文件保存到 [cacheDir] 并提示结果。
     *
     * ### 触发时机
     * 1. 存储权限授权成功且阅读器已有本地文件时调用。
     *
     * ### 核心流程
     * 1. 调用 [FileSaver.saveToDirectory]，以 [fileName] 保存到 [cacheDir]；
     * 2. 保存成功时提示「文件下载完成，请到文件管理中查看」；
     * 3. 保存失败时提示「文件下载失败，请检查相关存储权限是否开启」。
     */
    private fun showDownloadResult() {
        val success =
            FileSaver.saveToDirectory(this, readerView.filePath, cacheDir, localFileName())
        if (success) {
            showToast("文件下载完成，请到文件管理中查看")
        } else {
            showToast("文件下载失败，请检查相关存储权限是否开启")
        }
    }

    /**
     * 发起外部存储写入权限申请。
     *
     * ### 触发时机
     * 1. 用户在操作弹窗点击「下载」；
     * 2. 用户在文件信息视图点击「下载」；
     * 3. WebView 触发下载时。
     *
     * ### 核心流程
     * 1. 以 [storagePermissions]（WRITE_EXTERNAL_STORAGE）为申请目标调用 [checkPermissions]，
     *    requestCode 固定为 1；
     * 2. 授权成功后由 [onPermissionsGranted] 执行下载。
     */
    private fun requestStoragePermission() {
        // Request code 1 is fixed. The download itself starts from onPermissionsGranted.
        checkPermissions(storagePermissions, 1)
    }

    /**
     * 注册 [downloadViewModel] 的三路 LiveData 监听，驱动页面状态转换。
     *
     * | LiveData       | 行为                                                         |
     * |----------------|--------------------------------------------------------------|
     * | contentLength  | `showLoading()`                                              |
     * | downloadedFile | `hideLoading()`，再根据 openMode 决定后续操作                 |
     * | error          | Toast「文件打开失败，请检查你的网络环境」并 `hideLoading()`     |
     *
     * ### downloadedFile 内部分支
     *
     * ```
     * downloadedFile 信号到达
     *     ├─ hideLoading()
     *     ├─ openMode == 1 → 调用 FileOpener.openFile 调起第三方 App
     *     └─ openMode == 2 → Toast「文件下载完成，请到文件管理中查看」
     * ```
     */
    private fun observeViewModel() {
        // The emitted length is unused. Any emission only shows the loading indicator, which
        // downloadedFile or error later hides.
        downloadViewModel.contentLength.observe(this, Observer { onProgress ->
            showLoading()
        })
        downloadViewModel.downloadedFile.observe(this, Observer { file ->
            hideLoading()
            // openMode is the only record of which action started this download: 1 opens the file
            // with another app, 2 only announces it, and -1 (no action yet) does neither.
            if (openMode == 1) {
                // Rebuilds the same path that was passed to enqueueDownload rather than using the
                // emitted value, so fileName must not change between enqueue and completion.
                FileOpener.openFile(this, File("$cacheDir${localFileName()}"))
            }
            if (openMode == 2) {
                showToast("文件下载完成，请到文件管理中查看")
            }
        })
        downloadViewModel.error.observe(this, Observer { error ->
            showToast("文件打开失败，请检查你的网络环境")
            hideLoading()
        })
    }

    private fun getFileType(): FileType? {
        return fileName?.let { FileOpener.getFileType(it) }
    }

    private fun localFileName(): String? {
        // Strips any directory part so the download lands directly in cacheDir, e.g.
        // a/b/report.pdf gives report.pdf. Null when fileName is null.
        return fileName?.let { File(it).name }
    }


    /**
     * 绑定操作弹窗内按钮的点击事件。
     *
     * ### 绑定清单
     *
     * | 按钮 ID            | 点击行为                                        |
     * |--------------------|-------------------------------------------------|
     * | btn_other_app_open | dismiss 弹窗 → 调用 [openOrDownload]             |
     * | btn_down           | dismiss 弹窗 → 调用 [requestStoragePermission]   |
     */
    private fun bindDialogButtons() {
        operateDialog.findViewById<TextView>(R.id.btn_other_app_open)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    operateDialog.dismiss()
                    openOrDownload()
                }
            })
        operateDialog.findViewById<TextView>(R.id.btn_down)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    operateDialog.dismiss()
                    requestStoragePermission()
                }
            })
    }

    /**
     * 初始化文件信息视图。
     *
     * ### 绑定内容
     *
     * | 控件 ID        | 绑定内容                                                       |
     * |----------------|----------------------------------------------------------------|
     * | iv_file_icon   | 根据 [getFileType] 经 [IconResolver] 取得的图标资源，未知类型按 DEFAULT |
     * | tv_file_name   | 直接显示 [fileName]                                             |
     * | btn_other_open | 点击触发 [openOrDownload]                                       |
     * | button_down    | 点击触发 [requestStoragePermission]                             |
     */
    private fun bindFileViews() {
        // A null type falls back to the DEFAULT icon.
        val fileType = IconResolver.getFileIcon(
            getFileType() ?: FileType.DEFAULT
        )
        findViewById<ImageView>(R.id.iv_file_icon).setImageResource(fileType)
        findViewById<TextView>(R.id.tv_file_name).text = fileName
        findViewById<TextView>(R.id.btn_other_open).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openOrDownload()
            }
        })
        findViewById<TextView>(R.id.button_down)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requestStoragePermission()
                }
            })
    }

    /**
     * 配置 [readerView] 的加载状态监听。
     *
     * ### 回调行为
     *
     * | 回调       | 行为                                                        |
     * |------------|-------------------------------------------------------------|
     * | start      | 调用 `showLoading()` 展示加载指示器                          |
     * | onProgress | 仅调用接口默认实现                                           |
     * | complete   | 调用 `hideLoading()` 关闭加载指示器，并显示 [popup]           |
     * | onError    | 显示 app_fail 占位视图、填充文件大小、调用 `hideLoading()`     |
     *
     * ### onError 的逻辑
     * 1. 将 `app_fail` 布局设为 VISIBLE；
     * 2. 从 [readerView] 获取当前文件路径，转换为 [File]；
     * 3. 将文件大小格式化为可读串填入 tv_file_size；
     * 4. 出现异常时忽略，最终均调用 `hideLoading()`。
     */
    private fun setupReader() {
        readerView.setOnShowListener(object : ReaderView.ReaderStateListener {
            override fun start() {
                super.start()
                showLoading()
            }

            override fun onProgress(loaded: Long, total: Long) {
                super.onProgress(loaded, total)
            }

            override fun complete() {
                super.complete()
                hideLoading()
                // popup is shown only after a successful reader load, never for WebView content or
                // after an error.
                popup.show()
            }

            override fun onError() {
                super.onError()
                // Any failure while showing the size, such as a missing file path, is ignored so
                // hideLoading below still runs.
                try {
                    val appFail = findViewById<LinearLayout>(R.id.app_fail)
                    appFail?.visibility = View.VISIBLE
                    val file = File(readerView.filePath)
                    findViewById<TextView>(R.id.tv_file_size)?.text =
                        NumberFormatter.formatFileSize(file.length().toDouble())
                } catch (e: Exception) {

                }
                hideLoading()
            }
        })
    }

    /**
     * 注册 WebView 的下载监听。
     *
     * ### 行为
     *
     * | 回调            | 行为                                        |
     * |-----------------|---------------------------------------------|
     * | onDownloadStart | 调用 [requestStoragePermission] 申请存储权限 |
     */
    private fun setupWebDownload() {
        val webView = findViewById<WebViewYc>(R.id.web_view)
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimetype: String?,
                contentLength: Long
            ) {
                // The WebView's own url and metadata are ignored. After permission is granted, the
                // download uses this activity's url.
                requestStoragePermission()
            }
        })
    }

    /**
     * 判断当前 url 文件是否使用 WebView 直接预览。
     *
     * @return 文件类型为 [FileType.DEFAULT]、[FileType.IMAGE] 或
     *         [FileType.AUDIO] 时返回 true，否则返回 false。
     *
     * ### 说明
     * - 返回 true 时对应视图交由 WebView 渲染，不走 readerView 路径。
     */
    private fun isWebViewType(): Boolean {
        // Decided from url, not fileName. A null url yields null and so takes the reader path.
        val fileType = url?.let { FileOpener.getFileType(it) }
        return fileType == FileType.DEFAULT ||
                fileType == FileType.IMAGE ||
                fileType == FileType.AUDIO
    }

    /**
     * 用其他应用打开文件，本地没有文件时先下载。
     *
     * ### 核心流程
     * 1. 将 [openMode] 置为 1；
     * 2. 调用 [isWebViewType] 判断文件类型：
     *    - 若为 WebView 类型（DEFAULT / IMAGE / AUDIO）：通过
     *      [DownloadViewModel.enqueueDownload] 将文件下载至 [cacheDir]/$fileName；
     *    - 否则判断阅读器是否已有本地文件：
     *        - `filePath` 非空：调用 [FileOpener.openFile] 直接调起第三方 App 打开；
     *        - `filePath` 为空：调用 [DownloadViewModel.enqueueDownload] 将文件下载至
     *          [cacheDir]/$fileName。
     *
     * 下载完成后由 [observeViewModel] 按 openMode == 1 打开文件。
     */
    private fun openOrDownload() {
        // Set before enqueueing because the downloadedFile observer reads it on completion. A
        // later download action overwrites it.
        openMode = 1
        if (isWebViewType()) {
            url?.let { downloadViewModel.enqueueDownload(it, "$cacheDir${localFileName()}") }
        } else {
            val filePath = readerView.filePath
            if (!filePath.isNullOrEmpty()) {
                // A local reader file already exists, so it is opened directly and no download or
                // observer callback is involved.
                FileOpener.openFile(this, File(readerView.filePath))
            } else {
                openMode = 1
                url?.let { downloadViewModel.enqueueDownload(it, "$cacheDir${localFileName()}") }
            }
        }
    }

    private fun initContent() {
        // url must be non-null here, or !! throws. isWebViewType and every later download use this
        // converted value.
        url = UrlUtils.toAbsoluteUrl(url!!)
        if (isWebViewType()) {
            val webView = findViewById<WebViewYc>(R.id.web_view)
            webView.visibility = View.VISIBLE
            readerView.visibility = View.GONE
            url?.let {
                webView.loadUrl(it)
            }
        } else {
            val webView = findViewById<WebViewYc>(R.id.web_view)
            webView.visibility = View.GONE
            readerView.visibility = View.VISIBLE
            readerView.openUrl(url!!)
        }
    }

    /**
     * 当前为阅读器模式（非 WebView）时，重新加载阅读器。
     *
     * ### 触发时机
     * 1. 回调 [DialogActionListener.onActionA]；
     * 2. 回调 [DialogActionListener.onActionB]；
     * 3. 回调 [DialogActionListener.onActionC]。
     *
     * ### 行为
     * 1. 调用 [isWebViewType] 判断当前文件类型；
     * 2. 若走 readerView 路径，调用 [ReaderView.reload] 重新加载文档；
     * 3. 若为 WebView 类型，不执行任何操作。
     */
    private fun pauseReaderIfVisible() {
        if (!isWebViewType()) {
            readerView.reload()
        }
    }

    /**
     * 初始化界面与业务数据。
     *
     * ### 核心流程
     * 1. 隐藏 `app_fail` 占位视图；
     * 2. 为 [popup] 注册 [DialogActionListener] 回调；
     * 3. 配置 WebView 下载监听（[setupWebDownload]）；
     * 4. 确定标题文本：优先取 intent 传入的 [fileName]，为空时从 url 路径取最后一段；
     * 5. 绑定操作弹窗按钮（[bindDialogButtons]）；
     * 6. 配置阅读器状态监听（[setupReader]）；
     * 7. 调用 [initContent] 根据文件类型选择 WebView / ReaderView 进行实际加载；
     * 8. 调用 [observeViewModel] 绑定下载状态观察者；
     * 9. 绑定文件信息视图（[bindFileViews]）。
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Starts hidden. Only the reader's onError makes it visible.
        findViewById<LinearLayout>(R.id.app_fail).visibility = View.GONE
        popup.setListener(DialogActionListener())
        setupWebDownload()
        // Runs before initContent rewrites url. A blank or null fileName therefore takes the last
        // path segment of the url as passed in, for example .../docs/report.pdf gives report.pdf.
        fileName = fileName?.takeIf { it.isNotBlank() } ?: url?.split("/")?.last()
        fileName?.let { setTitleText(it) }
        bindDialogButtons()
        // Registered before initContent starts the reader load, so start, complete and onError
        // from that load reach the listener.
        setupReader()
        initContent()
        observeViewModel()
        bindFileViews()
    }

    /**
     * 存储权限授权成功回调，执行实际下载逻辑。
     *
     * ### 核心分支
     *
     * ```
     * openMode = 2（手动下载模式）
     *     ├─ WebView 类型 → enqueueDownload 下载到 cacheDir/$fileName
     *     ├─ readerView 类型
     *     │     ├─ filePath 非空 → showDownloadResult 保存并提示结果
     *     │     └─ filePath 为空 → enqueueDownload 下载到 cacheDir/$fileName
     * ```
     *
     * ### 与 observeViewModel 的联动
     * - 下载完成信号到达时，[observeViewModel] 检测到 openMode == 2，弹出「文件下载完成」提示。
     */
    override fun onPermissionsGranted() {
        super.onPermissionsGranted()
        // Marks the download as manual so completion only shows a toast. This overrides any
        // pending open request set by openOrDownload.
        openMode = 2
        // This branch ignores the reader's file and always fetches again from url.
        if (isWebViewType()) {
            url?.let { downloadViewModel.enqueueDownload(it, "$cacheDir${localFileName()}") }
        } else {
            val filePath = readerView.filePath
            if (filePath.isNullOrEmpty()) {
                url?.let { downloadViewModel.enqueueDownload(it, "$cacheDir${localFileName()}") }
                return
            }
            // The reader already has a local file, so it is saved into cacheDir through FileSaver
            // instead of being downloaded again.
            showDownloadResult()
        }
    }

    /**
     * 页面销毁时清理 WebView 与阅读器资源。
     *
     * ### 执行顺序
     *
     * 1. 调用 [WebViewYc.clearFocus]；
     * 2. 将 [WebViewYc] 设为 GONE；
     * 3. 调用 [WebViewYc.destroy]；
     * 4. 调用 [FrameLayout.removeAllViews] 清空根布局下所有子视图；
     * 5. 调用 [ReaderView.stopReader]；
     * 6. 调用 `super.onDestroy()`；
     * 7. 调用 [FilePopup.release]。
     */
    override fun onDestroy() {
        findViewById<WebViewYc>(R.id.web_view).clearFocus()
        findViewById<WebViewYc>(R.id.web_view).visibility = View.GONE
        findViewById<WebViewYc>(R.id.web_view).destroy()
        findViewById<FrameLayout>(R.id.fl_root).removeAllViews()
        readerView.stopReader()
        super.onDestroy()
        popup.release()
    }

    override fun provideToken() = "filePreView"

    /**
     * [FilePopup] 操作弹窗事件监听器。
     *
     * ### 事件映射
     * 实现 [FilePopup.Listener] 接口，三个回调在 isOpen == true 时统一调用
     * [pauseReaderIfVisible]，否则不做处理。
     */
    inner class DialogActionListener : FilePopup.Listener {
        override fun onActionA(isOpen: Boolean) {
            if (!isOpen) {
                return
            }
            pauseReaderIfVisible()
        }

        override fun onActionB(isOpen: Boolean) {
            if (!isOpen) {
                return
            }
            pauseReaderIfVisible()
        }

        override fun onActionC(isOpen: Boolean) {
            if (!isOpen) {
                return
            }
            pauseReaderIfVisible()
        }
    }
}
