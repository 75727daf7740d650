/*
 * Gates third-party SDK startup behind a persisted privacy consent flag and opens the agreement
 * web pages. requestPrivacyAgreement either starts the SDKs at once when consent is already
 * stored, or shows a popup that cannot be dismissed and that receives the onAgree callback;
 * setPrivacyAgreed persists the answer. initSdks first works out whether it runs in the app's main
 * process, and nothing is started outside it. In the main process it sets up AppLog when an
 * activity is given, then runs a one-time batch of other SDK calls guarded by sdkInitialized. The
 * page openers read policyLinks, so it must be filled beforehand or an empty URL is passed on.
 */
package com.dream.common.privacy

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.attribution.AttributionHelper
import com.bytedance.bdtracker.r
import com.dream.baselib.utils.AppCoroutines
import com.dream.baselib.utils.InitGuard
import com.dream.common.adn.AdManager
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.broadcast.RiskReceiver
import com.dream.common.manager.AdSparkALinkListener
import com.dream.common.manager.AdSparkDataObserver
import com.dream.common.ui.activity.WebActivity
import com.lxj.xpopup.core.BasePopupView
import com.umeng.commonsdk.UMConfigure
import com.lxj.xpopup.XPopup
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.DateFormatHelper
import app.common.util.CommonUtils
import navigation.config.NavigationConfig
import ads.AdUtils
import com.bytedance.applog.UriConfig

object PrivacyManager {

    /**
     * Key of the consent flag in AdUtils storage; it is read with default false, so a value that
     * was never written counts as not agreed.
     */
    private const val PRIVACY_AGREED_KEY = "privacy_agreed"

    /**
     * Guards the second block of initSdks so its broadcast, UMConfigure call and coroutine run at
     * most once per process; it lives only in memory and starts false again in a new process.
     */
    var sdkInitialized = false

    /**
     * 保存用户对隐私协议的同意状态
     */
    fun setPrivacyAgreed(agreed: Boolean) {
        // requestPrivacyAgreement checks this value on later calls to decide whether to skip the
        // popup.
        AdUtils.putValue(PRIVACY_AGREED_KEY, agreed)
        CommonUtils.logDebug("隐私协议同意状态: $agreed")
    }

    /**
     * 请求用户对隐私协议的同意；已同意时直接初始化SDK并回调
     * @param activity 当前活动上下文，用于显示协议对话框
     * @param onAgree 用户同意隐私协议后的回调
     */
    fun requestPrivacyAgreement(activity: Activity?, onAgree: () -> Unit) {
        // With stored consent the SDKs are started before onAgree runs, so the callback can rely
        // on them; a null activity here only skips the AppLog part of initSdks.
        if (AdUtils.getBool(PRIVACY_AGREED_KEY, false)) {
            initSdks(activity)
            onAgree.invoke()
            return
        }
        // Without stored consent and with a null activity, nothing is shown and onAgree is never
        // called.
        activity?.let {
            val builder = XPopup.Builder(it)
            // Outside taps and the back key cannot close the popup, so the user has to answer
            // inside PrivacyXPopup.
            builder.dismissOnTouchOutside(false)
            builder.dismissOnBackPressed(false)
            builder.popupInfo.hasShadowBg = false
            val xPopup: BasePopupView = PrivacyXPopup(it, onAgree)
            // The view is built directly rather than by the builder, so the options above reach it
            // only through this assignment.
            xPopup.popupInfo = builder.popupInfo
            xPopup.show()

        }
    }

    /**
     * 打开用户协议页面
     * @param context 启动活动的上下文
     */
    fun openUserAgreement(context: Activity) {
        try {
            // A null policyLinks or a missing field gives an empty url, which WebActivity still
            // receives.
            val url = policyLinks?.userAgreement ?: ""
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "用户协议")
            context.startActivity(intent)
        } catch (e: Exception) {
            // Start failures are logged and swallowed, so the caller gets no signal.
            CommonUtils.logErrorWithThrowable("打开用户协议失败", e)
        }
    }

    /**
     * 打开隐私政策页面
     * @param context 启动活动的上下文
     */
    fun openPrivacyPolicy(context: Activity) {
        try {
            // Same fallback as the user agreement: no cached link means an empty url.
            val url = policyLinks?.privacyPolicy ?: ""
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "隐私政策")
            context.startActivity(intent)
        } catch (e: Exception) {
            CommonUtils.logErrorWithThrowable("打开隐私政策失败", e)
        }
    }

    /**
     * 初始化导航管理器
     *
     * 从广告扩展信息中获取高德地图API密钥，并初始化导航管理器
     * 支持高德地图和华为地图两种导航服务提供商
     */
    fun initNavigation() {
        val amapKey = AdManager.queryExtInfo("amap_key")
        // An empty value skips all navigation setup without any log.
        if (amapKey.isNotEmpty()) {
            try {
                val config = NavigationConfig(amapKey)

                // Presence is checked by class name, so only the first available provider is
                // detected; if neither class exists, a warning is logged instead.
                if (CommonUtils.isClassAvailable("com.dream.navigation.amap.AmapNavigationManager")) {
                    CommonUtils.detectAmapNavigation()
                } else if (CommonUtils.isClassAvailable("com.dream.navigation.huawei.HuaweiNavigationManager")) {
                    CommonUtils.detectHuaweiNavigation()
                } else {
                    CommonUtils.logWarnWithTag("MyApplication", "导航管理器初始化失败")
                }
            } catch (e: Exception) {
                CommonUtils.logWarnWithTag("MyApplication", "初始化导航管理器时发生异常: ${e.message}")
            }

        }
    }

    /*
   * 在主进程中初始化第三方SDK
   */
    fun initSdks(activity: Activity?) {
        val context = AppCoroutines.globalContext
        val isMainProcessLow: Boolean = try {
            val pid = android.os.Process.myPid()
            val am =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val processes = am?.runningAppProcesses
            if (processes != null) {
                val packageName = context.packageName
                // applicationInfo.processName is the app's default process name, so a secondary
                // process such as one with a ":" suffix will not match it.
                val applicationInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val curProcName = applicationInfo.processName
                val names = processes.map { it.processName }
                val pids = processes.map { it.pid }
                CommonUtils.logDebugWithTag(
                    "AppUtils",
                    "isMainProcess:  $names  $pids   $curProcName $pid"
                )

                // Main only when an entry has this pid and the default name; an absent or empty
                // process list gives false.
                val isMainProcess =
                    processes.any { it.pid == pid && curProcName == it.processName }
                CommonUtils.logDebugWithTag("AppUtils", "isMainProcess: $isMainProcess ")
                isMainProcess
            } else {
                // 系统服务或进程列表为空时视为非主进程
                false
            }
        } catch (e: Exception) {
            // Fallback when the lookup above throws: the name is read from /proc/<pid>/cmdline and
            // compared with the package name.
            e.printStackTrace()
            var processName: String? =
                null

            try {
                val reader = FileReader("/proc/${android.os.Process.myPid()}/cmdline")
                reader.buffered()
                    .use {
                        val line = it.readLine()

                        line?.let {

                            // Trims characters up to ' ' at both ends, which also strips the NUL
                            // separators of cmdline; for example "com.app" followed by a NUL,
                            // length 8, ends with end=6 and gives "com.app". An all-blank line
                            // leaves start=length and end=length-1, giving an empty string.
                            var start = 0
                            var end = it.length - 1
                            var foundChar = false

                            // 去除首尾空白字符
                            while (start <= end) {
                                val isSpace = it[if (foundChar) end else start] <= ' '
                                if (!foundChar) {
                                    if (!isSpace) {
                                        foundChar = true
                                    } else {
                                        start++
                                    }
                                } else {
                                    if (!isSpace) break
                                    end--
                                }
                            }
                            processName = it.subSequence(start, end + 1).toString()

                        }
                    }

            } catch (e: IOException) {
                e.printStackTrace()
                // A read failure leaves the name null, so the comparison below yields false.
                processName = null
            }

            val packageName =
                context.packageName
            CommonUtils.logDebugWithTag("AppUtils", "isMainProcessLow: $processName ")
            packageName == processName
        }
        CommonUtils.logDebugWithTag(
            "PrivacyManager",
            "agreePrivacyInit: $isMainProcessLow "
        )
        // AppLog setup needs both an activity and the main process;
        // DateFormatHelper.adSparkInitialized keeps it to one run.
        if (activity != null && isMainProcessLow) {
            // The same aesReady value drives encryption and compression on both the instance and
            // the config.
            val needAes = AdUtils.aesReady
            // 预初始化广告SDK
            val globalContext = AppCoroutines.globalContext
            val adSparkId = DateFormatHelper.getMetaString(globalContext, "AD_SPARK")
            // An empty AD_SPARK meta value skips AppLog entirely.
            if (!DateFormatHelper.adSparkInitialized && adSparkId.isNotEmpty()) {
                CommonUtils.logDebugWithTag("AdSparkManager", "init:  adSparkId:$adSparkId")
                val channel = DateFormatHelper.getChannel(AppCoroutines.globalContext)
                val config = InitConfig(adSparkId, channel)
                config.uriConfig = UriConfig.DEFAULT
                val appLog = AppLog.instance
                appLog.setEncryptAndCompress(needAes)
                config.encryptAndCompress = needAes
                appLog.setALinkListener(AdSparkALinkListener())
                appLog.addDataObserver(AdSparkDataObserver())
                config.autoTrackEnabled = true
                config.logEnable = false
                config.autoStart = true
                AttributionHelper.init()
                val initContext = AppCoroutines.globalContext
                // The lock on AppLog's class serialises the check and the flag update; the body
                // runs only when that call returns false, and AppLog.initialized is set before
                // init so a later pass sees it.
                synchronized(AppLog::class.java) {
                    if (!r.a(
                            AppLog.initialized,
                            "Default AppLog is initialized, please create another instance by `new AppLogInstance()`"
                        )
                    ) {
                        AppLog.initialized = true
                        // spName falls back to "applog_stats" when the config has none.
                        if (TextUtils.isEmpty(config.spName) && !TextUtils.isEmpty("applog_stats")) {
                            config.spName = "applog_stats"
                        }
                        appLog.init(initContext, config, activity)
                    }
                }
                appLog.setHeaderInfo("csj_attribution", 1)
                config.deferredALinkEnabled = false
                // Set even when the locked branch skipped init, so later calls never retry.
                DateFormatHelper.adSparkInitialized = true
            }
        }
        // This block does not depend on activity, so it also runs when called with null in the
        // main process.
        if (!sdkInitialized && isMainProcessLow) {
            val receiverContext = AppCoroutines.globalContext
            // Explicit intent, so only RiskReceiver receives this broadcast.
            val intent = Intent(receiverContext, RiskReceiver::class.java)
            AppCoroutines.globalContext.sendBroadcast(intent)
            // UMConfigure.init runs only while InitGuard reports not initialized.
            if (!InitGuard.isInitialized()) {
                UMConfigure.init(
                    AppCoroutines.globalContext,
                    DateFormatHelper.getMetaString(AppCoroutines.globalContext, "UMENG_KEY"),
                    DateFormatHelper.getChannel(AppCoroutines.globalContext),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    ""
                )
            }
            AppCoroutines.launch(action = RemovePredictionFilter(null))
            // Set last, so if any call above throws the flag stays false and a later call runs the
            // whole block again.
            sdkInitialized = true
        }
    }

    /**
     * 用户协议和隐私政策链接缓存
     */
    var policyLinks: PolicyLinksResponse? = null

}
