package app.config2

import com.evvomex.net.bean.config.UpdateInfo

/**
 * The app's settings and the config the server sends at start (StartActivityVm.handleConfigs
 * fills the vars). Keys of outside services are placeholders.
 */
object AppConfig {

    val wxAppId = "YOUR_WX_APP_ID"

    val umengAppKey = "YOUR_UMENG_APP_KEY"

    val appSecret = "YOUR_SOBOT_APP_KEY"

    /**
     * The channel id, from the YC_CHANNEL meta-data.
     */
    var wxAppId2 = "0"

    val blogPicBucket = "blog-pic"

    val smallAvatarDir = "small-avatar"

    val shareImgDir = "share-img"

    /**
     * Relative to UrlConfig.cdnBaseUrl.
     */
    val defaultAvatarPath = "avatar/default.png"

    var userAgreementPath = UrlConfig.h5BaseUrl + "agreement"

    var privacyPolicyPath = UrlConfig.h5BaseUrl + "privacy"

    var contactInfo: String? = null

    var pageSize = 3

    var updateInfo: UpdateInfo? = null

    var channelId: String? = null

    var debug = false

    var buildNumber: String? = null

    var versionName: String? = null

    var aboutUrl: String? = null

    var homePath: String? = null

    var vipPromoteText: String? = null

    var token: String? = null

    var h5Version: String? = null

    /**
     * The invite landing page: the link the server sends, else the H5 home.
     */
    val homeUrl: String
        get() = homePath ?: UrlConfig.h5BaseUrl

    val pointDetailUrl: String
        get() = UrlConfig.h5BaseUrl + "pointDetail"

    val pointsUrl: String
        get() = UrlConfig.h5BaseUrl + "points"

    val coursePackageUrl: String
        get() = UrlConfig.h5BaseUrl + "coursePackage"

    /**
     * The invoice page, which the invoice screen shows; invoiceHistoryAltUrl is its history.
     */
    val invoiceHistoryUrl: String
        get() = UrlConfig.h5BaseUrl + "invoice"

    val invoiceHistoryAltUrl: String
        get() = UrlConfig.h5BaseUrl + "invoiceHistory"

    fun getRedeemUrl(): String = UrlConfig.h5BaseUrl + "redeem"

    fun getVipIntroUrl(): String = UrlConfig.h5BaseUrl + "vipIntro"

    /**
     * The wait between two polls of the unread notice count.
     */
    fun getTimeoutMs(): Long = 60_000L
}
