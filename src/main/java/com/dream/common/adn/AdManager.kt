/*
 * Gates every ad display behind one decision and passes allowed requests to the vendor
 * implementation stored in AdLoader.instance.advertising. createAdvertiser installs that
 * implementation, so it must run before preInit, init or any show call; until then those calls
 * reach nothing through the safe calls. Each show method asks queryKeyState, which needs the key's
 * opStatus to be "1" in adConfig, riskFlag to be false and the gloableAd switch to be on. riskFlag
 * is persisted with the time it was set in AdUtils storage. init restores it and subscribes to
 * "risk_event" so that later events can raise it.
 */
package com.dream.common.adn

import ad.loader.AdLoader
import adloader.AdVendor
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.Keep
import app.common.util.CommonUtils
import app.cycle.DialogRewardCallback
import ads.AdUtils
import com.dream.baselib.utils.DateUtils
import com.dream.baselib.utils.FileLogger
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.manager.AppManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

@Keep
object AdManager : IAdvertising {
    /**
     * Set from outside. While it is null, queryKeyState returns false for every key, queryExtInfo
     * returns an empty value and isReviewMode returns true.
     */
    var adConfig: AdConfigResponse? = null
    private const val SP_KEY_RISK_FLAG_TIMESTAMP = "risk_flag_timestamp"
    private const val SP_KEY_RISK_FLAG_VALUE = "risk_flag_value"
    /**
     * Only restoreRiskFlagState and updateRiskFlag write this, and updateRiskFlag can only raise
     * it; while true, queryKeyState refuses every key.
     */
    var riskFlag = false
        private set
    var temp = 0
    // 添加日志标签
    val TAG = "AdManager"
    /**
     * Decides whether a risk event may store a new time. It returns true when nothing was stored
     * (0), when the stored time falls on a different day than now, or when
     * DateUtils.isBeforeEndOfToday says the stored time is not before today's end. Otherwise it
     * returns false, so the first time stored that day stands.
     */
    private fun canSetNewTimestamp(): Boolean = run {
        val lastTimestamp =
            AdUtils.getLong(SP_KEY_RISK_FLAG_TIMESTAMP, 0)

        when {
            lastTimestamp == 0L -> {
                CommonUtils.logDebugWithTag(TAG, "从未设置过时间戳，允许设置新时间戳")
                true
            }

            !DateUtils.isSameDay(lastTimestamp, System.currentTimeMillis()) -> {
                CommonUtils.logDebugWithTag(TAG, "不在同一天，允许设置新时间戳")
                true
            }

            !DateUtils.isBeforeEndOfToday(lastTimestamp) -> {
                CommonUtils.logDebugWithTag(TAG, "同一天23时59分59秒之后，允许设置新时间戳")
                true
            }

            else -> {
                CommonUtils.logDebugWithTag(TAG, "同一天23时59分59秒之前，不允许设置新时间戳")

                false
            }
        }
    }
    private var gloableAd = true
    var count=3

    /**
     * Rebuilds riskFlag from storage during init. A true flag stored on an earlier day has both
     * keys removed and becomes false. A true flag from today stays true in both same-day branches,
     * since savedRiskFlag is true there. Any other case copies the stored value, which defaults to
     * false when absent.
     */
    private fun restoreRiskFlagState() {
        // 从KV存储中获取保存的riskFlag和时间戳
        val savedTimestamp =
            AdUtils.getLong(SP_KEY_RISK_FLAG_TIMESTAMP, 0)
        val savedRiskFlag = AdUtils.getBool(
            SP_KEY_RISK_FLAG_VALUE, false
        )
        // 如果有保存的时间戳且riskFlag为true，需要检查是否在有效时间内
        if (savedTimestamp > 0 && savedRiskFlag) {
            // 检查保存的时间戳是否在同一天内
            val isSameDay =
                DateUtils.isSameDay(savedTimestamp, System.currentTimeMillis())
            if (!isSameDay) {
                // 不在同一天，重置riskFlag状态
                CommonUtils.logDebugWithTag(TAG, "不在同一天，重置riskFlag状态")
                AdUtils.removeValueForKey(
                    SP_KEY_RISK_FLAG_TIMESTAMP
                )
                AdUtils.removeValueForKey(
                    SP_KEY_RISK_FLAG_VALUE
                )
                riskFlag = false
                return
            }

            // 检查是否在同一天23时59分59秒之前
            val isWithinValidTime =
                DateUtils.isBeforeEndOfToday(savedTimestamp)
            if (isWithinValidTime) {
                // 在有效时间内，强制设为true
                riskFlag = true
                CommonUtils.logDebugWithTag(TAG, "同一天23时59分59秒之前，riskFlag强制设置为true")
            } else {
                // 在有效时间之后，使用保存的riskFlag值
                riskFlag = savedRiskFlag
                CommonUtils.logDebugWithTag(TAG, "同一天23时59分59秒之后，riskFlag使用存储值: $savedRiskFlag")
            }
        } else {
            // 没有保存的时间戳或riskFlag为false，使用保存的riskFlag值
            riskFlag = savedRiskFlag
            CommonUtils.logDebugWithTag(TAG, "使用存储的riskFlag值: $savedRiskFlag")
        }
    }

    /**
     * Only raises the flag; a false event changes nothing. When canSetNewTimestamp allows it, the
     * time and true are written to storage before the field is set, so a restart on the same day
     * restores the flag. When it does not, the earlier stored time and the current state are left
     * as they are.
     */
    private fun updateRiskFlag(newValue: Boolean) {
        if (newValue) {
            // 设置为true时，检查是否可以设置新的时间戳
            if (canSetNewTimestamp()) {
                val currentTimestamp = System.currentTimeMillis()
                AdUtils.putValue(
                    SP_KEY_RISK_FLAG_TIMESTAMP,
                    currentTimestamp
                )
                AdUtils.putValue(
                    SP_KEY_RISK_FLAG_VALUE,
                    true
                )
                riskFlag = true
                CommonUtils.logDebugWithTag(TAG, "riskFlag设置为true，记录新时间: ${DateUtils.formatTimestamp(currentTimestamp)}")
            } else {
                CommonUtils.logDebugWithTag(TAG, "当前时间不允许设置新的时间戳，保持原有状态")
            }
        }
    }


    /**
     * With no config loaded yet, this reports review mode (true) by default.
     */
    fun isReviewMode(): Boolean {
        return adConfig?.status ?: true
    }

    fun toggleAds(globalAd: Boolean) {
        gloableAd = globalAd
    }

    /**
     * 获取广告加载器中的实际实现，调用预初始化方法
     * @param context 上下文
     */
    override fun preInit(context: Context) {
        AdLoader.instance.advertising?.preInit(context)
    }

    /**
     * Picks the implementation by class name through AdLoader.loadAdvertising and stores it on
     * AdLoader.instance. The closing !! throws only after the result has been stored, and only
     * when loading returned null.
     */
    fun createAdvertiser(type: AdVendor = AdVendor.VENDOR_GRO) {
        val advertising = when (type) {
            AdVendor.VENDOR_GRO -> {
                AdLoader.loadAdvertising("com.dream.common.adn.gromore.GromoreAdnManager")
            }
            AdVendor.VENDOR_GOOGLE -> {
                AdLoader.loadAdvertising("")
            }
        }
        AdLoader.instance.advertising = advertising
        advertising!!
    }
    /**
     * 获取广告加载器中的实际实现，调用初始化方法
     * @param context 上下文
     * @param isDebug 是否开启调试模式
     */
    override fun init(context: Context, isDebug: Boolean) {
        // 恢复riskFlag状态
        restoreRiskFlagState()
        // 注册订阅
        LiveEventBus.get<Boolean>("risk_event").observeForever { riskEvent ->
            CommonUtils.logDebugWithTag(TAG, "LiveEventBus收到riskFlag更新: $riskEvent")
            // Every posted value goes to updateRiskFlag; a posted null makes !! throw. Each call
            // to init adds another observer.
            updateRiskFlag(riskEvent!!)
        }
        // riskFlag is restored and the subscription made before vendor init, so the flag is
        // already in place for show calls made right after init.
        AdLoader.instance.advertising?.init(context,isDebug)
    }

    /**
     * 查询扩展信息
     * @param key 扩展信息的键
     * @return 扩展信息值
     */
    fun queryExtInfo(key: String): String {
        var value = ""
        val config = adConfig
        if (config != null) {
            if(config.adInfoVos.isEmpty()){
                CommonUtils.logErrorWithTag(TAG, "queryExtInfo: $key 额外信息列表无数据,请检查配置 ")
            } else {
                // Takes the opValue of the first adInfoVos entry whose opKey matches. A null
                // config, an empty list or a missing key all leave the empty default.
                value = config.adInfoVos.find { it.opKey == key }?.opValue ?: ""
            }
        }
        CommonUtils.logDebugWithTag(TAG, "queryExtInfo: key=$key value=$value ")
        return value
    }

    /**
     * 查询广告操作状态
     * @param key 操作键
     * @return 广告操作状态
     */

    fun queryKeyState(key: String): Boolean {
        // This only counts and logs; it neither waits for nor loads a config. With count 3, temp
        // goes from 0 to 4 over four config-less calls, because 3 <= 3 still passes, and then
        // stays at 4.
        if (adConfig == null && temp <= count) {
            Log.d(TAG, "queryKeyState:Config==null ")
            runBlocking(EmptyCoroutineContext) {
                temp++
            }
        }
       FileLogger.instance.write(TAG,"queryKeyState ${key}")
        var result = false
        val config = adConfig
        if (config != null) {
            // The first adOpVos entry whose op equals key decides the result: it is on only when
            // opStatus is exactly the string "1", and a missing entry gives false.
            result = config.adOpVos.find { it.op == key }?.let { it.opStatus == "1" } == true
        } else {
            // 没有获取到列表（通常是未正常获取到配置信息）
            Log.e(
                TAG,
                "queryKeyState: 未获取到列表,请检查配置 "
            )
        }
        Log.e(TAG, "queryKeyState: $key : $result " +
                " 如果riskFlag为true则不显示riskFlag:${riskFlag} " +
                " 开发控制开关gloableAd为false不显示gloableAd:${gloableAd}")
        // Example: opStatus "1" with riskFlag false and gloableAd true gives true. Setting
        // riskFlag to true or gloableAd to false gives false whatever the config says.
        return result  && !riskFlag && gloableAd
    }

    /**
     * 显示横幅广告
     * @param key 广告键
     * @param act 上下文
     * @param callback 回调
     * @return 是否成功显示
     */
    override fun showBannerAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ):Boolean {
        // The returned value is the gate decision, not whether the vendor showed anything. On
        // refusal the callback is never called.
        val boolean = queryKeyState(key)
        if(boolean)
        AdLoader.instance.advertising?.showBannerAd(
            key,
            act,
            container,
            callback
        )
        return boolean
    }

    /**
     * 显示开屏广告
     * @param key 广告键
     * @param act 上下文
     * @param callback 回调
     * @return 是否成功显示
     */
   override fun showFullScreenAd(
        key: String,
        act: Activity,
        callback: SplashCallback?
    ):Boolean {
        var key1 = key

        var boolean = queryKeyState(key1)
        // After the uninstall flow, the result for the "show_splash_ad_from_uninstall" key
        // replaces the result for key, but the vendor call below still receives the original key.
        if (AppManager.showSplashAdFromUninstall) {
            key1 = "show_splash_ad_from_uninstall"
            boolean= queryKeyState(key1)

        }
        if(boolean)
        // 调用实际广告加载器的方法
        AdLoader.instance.advertising?.showFullScreenAd(
            key,
            act,
            callback
        )
        return boolean

    }

    /**
     * 显示半屏广告
     * @param key 广告键
     * @param act 上下文
     * @param callback 回调
     * @return 是否成功显示
     */
   override fun showHalfScreenAd(
        key: String,
        act: Activity,
        callback: HalfScreenCallback?
    ):Boolean {
        val boolean = queryKeyState(key)
        if(boolean)
        AdLoader.instance.advertising?.showHalfScreenAd(
            key,
            act,
            callback
        )
        else {
            // Unlike the banner and stream methods, refusal here is reported through onFailed so
            // that the caller can continue.
            callback?.onFailed()
        }
        return boolean
    }

    /**
     * Half-screen ad at the end of a countdown: onDone runs when no ad shows (refused or failed).
     */
    fun showHalfScreenAdCountdown(key: String, act: Activity, onDone: () -> Unit): Boolean {
        return showHalfScreenAd(key, act) { onDone() }
    }

    /**
     * 显示信息流广告
     * @param key 广告键
     * @param act 上下文
     * @param container 容器
     * @param callback 回调
     * @return 是否成功显示
     */
    override  fun showInforStreamAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((Boolean) -> Unit)?
    ):Boolean {
      // Same gate as showBannerAd: on refusal nothing is forwarded and the callback is not called.
      val boolean = queryKeyState(key)
        if(boolean)
        AdLoader.instance.advertising?.showInforStreamAd(
            key,
            act,
            container,
            callback
        )
        return boolean
    }

    /**
     * 显示激励视频广告
     * @param key 广告键
     * @param act 上下文
     * @param callback 回调
     * @return 是否成功显示
     */
    override fun showMotivationalVideoAd(
        key: String,
        act: Activity,
        callback: RewardVideoCallback?
    ):Boolean {
        // For the refusal path, a non-null callback must be a DialogRewardCallback; any other
        // RewardVideoCallback makes the cast below throw ClassCastException.
        val boolean = queryKeyState(key)
        if(boolean)
        AdLoader.instance.advertising?.showMotivationalVideoAd(
            key,
            act,
            callback
        )
        else {
            // On refusal, the callback (a DialogRewardCallback) has its dialog dismissed and its
            // callback invoked.
            callback?.let {
                (it as DialogRewardCallback).let {
                    it.dialog.dismiss()
                    it.callback.invoke()
                }}
        }
        return boolean
    }


}
