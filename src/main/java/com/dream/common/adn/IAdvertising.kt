package com.dream.common.adn

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Implemented by AdManager, which checks each show call with queryKeyState before delegating. The
 * Boolean return means the request was allowed to start, not that an ad appeared. Overrides
 * inherit the default null container and callback declared here, so callers may omit them on
 * AdManager as well.
 */
interface IAdvertising {


    /**
     * 预初始化
     * @param context 应用上下文
     */
     fun preInit(context: Context)
    /**
     * 初始化
     * @param context 应用上下文
     * @param isDebug 是否开启调试模式
     */
    fun init(context: Context, isDebug: Boolean)

    /**
     * 显示横幅广告/插屏广告
     * @param key 广告位key，用于获取广告位配置
     * @param act 上下文
     * @param container 广告容器，可空
     * @param callback 广告显示回调，可空
     * @return 是否成功开始加载广告
     */
    fun showBannerAd(
        key: String,
        act: Activity,
        container: ViewGroup? = null,
        callback: ((Boolean) -> Unit)? = null
    ):Boolean

    /**
     * 显示开屏/互动超时关闭广告
     * @param key 广告位key，用于获取广告位配置
     * @param act 上下文
     * @param callback 开屏广告回调
     * @return 是否成功开始加载广告
     */
    fun showFullScreenAd(
        key: String,
        act: Activity,
        callback: SplashCallback?
    ):Boolean

    /**
     * 显示激励视频广告
     * @param key 广告位key，用于获取广告位配置
     * @param act 上下文
     * @param callback 回调接口
     * @return 是否成功开始加载广告
     */
    fun showMotivationalVideoAd(
        key: String,
        act: Activity,
        callback: RewardVideoCallback?
    ):Boolean

    /**
     * 显示半屏广告
     * @param key 广告位key，用于获取广告位配置
     * @param act 上下文
     * @param callback 半屏广告回调
     * @return 是否成功开始加载广告
     */
    fun showHalfScreenAd(
        key: String,
        act: Activity,
        callback: HalfScreenCallback? = null
    ):Boolean
    /**
     * 显示信息流广告
     * @param key 广告位key，用于获取广告位配置
     * @param act 上下文
     * @param container 广告容器
     * @param callback 广告加载回调
     * @return 是否成功开始加载广告
     */
    fun showInforStreamAd(
        key: String,
        act: Activity,
        container: ViewGroup? = null,
        callback: ((Boolean) -> Unit)? = null
    ):Boolean

}
