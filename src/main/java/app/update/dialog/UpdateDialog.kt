/*
 * Shows an update prompt filled from AppConfig.updateInfo and, once the user accepts, downloads
 * the new APK into the app cache through DownloadViewModel, then hands it to the system installer.
 * Observers registered in onCreateView drive the UI from there: progress fills the bar, a finished
 * file starts installation, and an error falls back to opening the download URL in a browser. The
 * update button checks storage permission first and reaches startDownload either directly or
 * through onRequestPermissionsResult. On Android O and later, installation may first detour
 * through the unknown-sources settings screen, whose result returns to onActivityResult to resume
 * it.
 */
package app.update.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.evvomex.base.R

import analytics.tracking.EventTracker
import analytics.tracking.TrackEvent
import analytics.tracking.TrackParam
import analytics.tracking.TrackValue

import app.config2.AppConfig
import app.dialog.ConfirmDialog
import app.dialog.LayoutDialogFragment
import app.download.DownloadViewModel
import app.info.AppInfo
import app.info.ToastUtils

import java.io.File

/**
 * 版本升级的弹窗
 */
class UpdateDialog : LayoutDialogFragment(R.layout.dialog_version_update) {

    /**
     * Request code for requestPermissions; onRequestPermissionsResult never compares it, so any
     * permission result leads to the download or the browser fallback.
     */
    private val permissionRequestCode = 1

    /**
     * Obtained with ViewModelProvider(this), so the download state is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DownloadViewModel::class.java]
    }

    /**
     * Single fixed target: startDownload writes here and installApkFile reads the same path, so
     * both must keep using this value.
     */
    private val apkPath by lazy {
        "${context?.cacheDir?.absolutePath}${File.separator}ycapk/ycyj.apk"
    }

    private var permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Computed once by putting AppConfig.wxAppId2 in place of {cid} in the channel URL, e.g.
     * "x/{cid}.apk" with "7" gives "x/7.apk"; if either value is null this is null, and the
     * download and browser fallback then do nothing.
     */
    private val downloadUrl by lazy {
        AppConfig.wxAppId2?.let { AppConfig.updateInfo?.url_channel?.replace(oldValue = "{cid}", newValue = it) }
    }

    private fun startDownload() {
        // Swap the prompt panel for the progress panel before the download is queued.
        dialog?.findViewById<RelativeLayout>(R.id.tip_version)?.visibility = View.GONE
        dialog?.findViewById<LinearLayout>(R.id.download)?.visibility = View.VISIBLE
        downloadUrl?.let {
            viewModel.enqueueDownload(it, apkPath)
        }
    }

    private fun observeDownloadState(){
        // Any contentLength emission also shows the progress panel, the same layout startDownload
        // sets.
        viewModel.contentLength.observe(this) {
            dialog?.findViewById<RelativeLayout>(R.id.tip_version)?.visibility = View.GONE
            dialog?.findViewById<LinearLayout>(R.id.download)?.visibility = View.VISIBLE
        }
        viewModel.progress.observe(this) {
            // Progress arrives as a fraction; 0.456 becomes 45 because toInt truncates, and is
            // shown as "45%".
            val progress = (it * 100).toInt()
            dialog?.findViewById<ProgressBar>(R.id.progress_down)?.progress = progress
            dialog?.findViewById<TextView>(R.id.tv_progress_down)?.text = "$progress%"
        }
        viewModel.downloadedFile.observe(this) {
            // The emitted value is not used; installation always reads apkPath.
            installApk()
        }
        viewModel.error.observe(this) {
            // On failure the dialog closes and the download URL is opened externally so the user
            // can still get the update.
            ToastUtils.showToast(activity, "下载失败请尝试浏览器下载安装")
            dismissAllowingStateLoss()
            downloadUrl?.let { openBrowser(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10001 is the unknown-sources settings request, and installation resumes only when it
        // returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            context?.let {
                installApkFile(apkPath, it)
            }
            dismissAllowingStateLoss()
        }
        // 10002 is the installer launch; the dialog closes whatever the result.
        if (requestCode == 10002) {
            dismissAllowingStateLoss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the view is returned so the callbacks are live before a download can
        // be started.
        observeDownloadState()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was interrupted, so nothing is done.
        if (grantResults.isEmpty()) return
        // Only the first entry is checked because permissions holds a single permission.
        val granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (granted) {
            startDownload()
        } else {
            // On denial the dialog stays open while the browser fallback and a toast are shown.
            downloadUrl?.let { openBrowser(it) }
            Toast.makeText(
                context,
                "相关权限缺失，请到应用商店下载新版APP或从浏览器下载",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume resets the panels to the prompt state and reattaches the
        // listeners.
        bindDialogViews()
    }

    private fun bindDialogViews(){
        dialog?.findViewById<RelativeLayout>(R.id.tip_version)?.visibility = View.VISIBLE
        dialog?.findViewById<LinearLayout>(R.id.download)?.visibility = View.GONE
        dialog?.findViewById<TextView>(R.id.tv_version)?.text = "v${AppConfig.updateInfo?.version}"
        dialog?.findViewById<EditText>(R.id.et_message)?.setText(AppConfig.updateInfo?.info ?: "")
        // A forced update hides both dismiss buttons and the divider, leaving the update button as
        // the only way forward.
        if ( AppConfig.updateInfo?.isForce() == true) {
            dialog?.findViewById<Button>(R.id.btn_next_time)?.visibility = View.GONE
            dialog?.findViewById<View>(R.id.divider)?.visibility = View.GONE
            dialog?.findViewById<Button>(R.id.btn_down_cancle)?.visibility = View.GONE
        }else {
            dialog?.findViewById<Button>(R.id.btn_next_time)?.setOnClickListener {
                // Tracker codes used here: 0 for later, 1 for an optional update, 2 for a forced
                // update.
                EventTracker.clickUpgrade(0)
                dismissAllowingStateLoss()
            }
            dialog?.findViewById<Button>(R.id.btn_down_cancle)?.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        dialog?.findViewById<Button>(R.id.btn_update_rightnow)?.setOnClickListener {
            if ( AppConfig.updateInfo?.isForce() == true) {
                EventTracker.clickUpgrade(2)
            }else{
                EventTracker.clickUpgrade(1)
            }

            val ctx = context
            // A null context takes the permission-request branch.
            if (ctx != null && ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                startDownload()
            } else {
                requestPermissions(permissions, permissionRequestCode)
            }
        }
        // Back presses and outside touches never close the dialog; only the buttons or the
        // download flow dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    private fun installApk() {
        // 兼容8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without install permission a confirm dialog offers the settings screen, and the
            // return stops here; installation continues from onActivityResult.
            if (context?.packageManager?.canRequestPackageInstalls() != true) {
                context?.let {
                    ConfirmDialog(it).showWithActions(
                        content = "安装应用需要打开未知来源权限，请去设置中开启权限",
                        rightlistener = {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                activity?.let {
                                    openUnknownSourcesSettings(activity = it)
                                }
                            }
                        }
                    )
                }
                return
            }
        }
        context?.let { installApkFile(apkPath, it) }
    }

    private fun installApkFile(filePath: String, context: Context) {
        //关闭弹窗
        dismissAllowingStateLoss()
        val file = File(filePath)
        val uri = Uri.fromFile(file)
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the installer read the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val apkUri =
                FileProvider.getUriForFile(
                    context,
                    context.packageName.toString() + ".provider",
                    file
                )
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The installer's result comes back under 10002.
        startActivityForResult(intent, 10002)
    }

    private fun openBrowser(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        context?.let { ctx ->
            if (intent.resolveActivity(ctx.packageManager) != null) {
                ctx.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                ToastUtils.showToast(ctx, "请到应用市场下载更新本应用")
            }
        }

    }

    /**
     * 显示更新弹窗
     */
    fun showUpdateDialog(manager: FragmentManager, from: Int) {
        // Shows the dialog, then records a show event; from == 1 maps to the home tab position and
        // any other value to the settings page.
        super.show(manager)
        val map = HashMap<String, Any>()
        map[TrackParam.position.key] = (if (from == 1) TrackValue.home_tab else TrackValue.settings_page).value
        map[TrackParam.current_version.key] = AppInfo.instance.versionName
        EventTracker.sendEvent(TrackEvent.upgrade_show.eventId, map)
    }

    /**
     * 打开允许安装未知来源应用的设置界面
     */
    private fun openUnknownSourcesSettings(activity: Activity) {
        // The package: URI limits the settings screen to this app, and its result returns under
        // 10001.
        val data = Uri.parse("package:" + activity.packageName)
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, data)
        startActivityForResult(intent, 10001)
    }

}
