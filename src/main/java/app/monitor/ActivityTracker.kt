/*
 * Follows whether the app is in the foreground or background using Activity lifecycle callbacks
 * and the shared state in ObserverRegistry: weak references to created activities, the started
 * count and the active flag. The stop that brings the count to zero or below switches the app to
 * background. The next start switches it back. Each switch calls every pending item and posts a
 * LiveEventBus event. The other callbacks only log.
 */
package app.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.util.CommonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

/**
 * listenerCount counts activities that are started but not yet stopped. ObserverRegistry.active is set
 * true on entering background and false on returning to foreground.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        CommonUtils.logDebugWithTag("AppManager", "Activity创建: ${activity.javaClass.simpleName}")
        // The activity is held weakly so the list does not keep finished activities alive.
        // onActivityStarted reads the newest entry that is still reachable.
        ObserverRegistry.observers.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        CommonUtils.logDebugWithTag("AppManager", "Activity销毁: ${activity.javaClass.simpleName}")
        // Only entries whose referent equals this activity are removed; entries the collector has
        // already cleared stay in the list.
        ObserverRegistry.observers.removeAll { it.get() == activity }
    }

    override fun onActivityPaused(activity: Activity) {
        CommonUtils.logDebugWithTag("AppManager", "Activity暂停: ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        CommonUtils.logDebugWithTag("AppManager", "Activity恢复: ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        CommonUtils.logDebugWithTag("AppManager", "Activity保存状态: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        ObserverRegistry.listenerCount++
        CommonUtils.logDebugWithTag(
            "AppManager",
            "Activity可见: ${activity.javaClass.simpleName}, 当前Activity数量: ${ObserverRegistry.listenerCount}  isInBackground:${ObserverRegistry.active}"
        )
        if (ObserverRegistry.active && ObserverRegistry.listenerCount > 0) {
            ObserverRegistry.active = false

            val activities = ObserverRegistry.observers
            // This is the most recently created activity that is still alive; if the started
            // activity is itself the newest, it is the same object.
            val lastActivity = activities.findLast { it.get() != null }?.get()!!

            val launcher =
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component
            val home = launcher?.className
            CommonUtils.logDebugWithTag("AppManager", "应用启动页类全路径: $home")

            val newTopActivity = activity.javaClass.canonicalName != lastActivity.javaClass.canonicalName
            val isHomeActivity = home== activity.javaClass.canonicalName
            // Callbacks are skipped only when the started activity is the launcher activity and is
            // also of the same class as that newest one, for example when returning to a launcher
            // screen that is already on top. Every other case counts as a real return to the
            // foreground.
            if (newTopActivity || !isHomeActivity) {
                val items = ObserverRegistry.pendingItems
                for (item in items) {
                    try {
                        item.onForeground()
                    } catch (e: Exception) {
                        CommonUtils.logError("AppStateListener回调异常: ${e.message}")
                    }
                }
                LiveEventBus.get<Boolean>("app_foreground").post(true)
            }else {
                CommonUtils.logDebugWithTag("AppManager", "onCreate: 顶部已是开屏页，跳过重复启动${lastActivity.javaClass.canonicalName}")
            }

           CommonUtils.logDebugWithTag("AppManager", "onActivityStarted: 从后台切换到前台 ")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        ObserverRegistry.listenerCount--
        CommonUtils.logDebugWithTag(
            "AppManager",
            "Activity不可见: ${activity.javaClass.simpleName}, 当前Activity数量: ${ObserverRegistry.listenerCount}"
        )
        // The active check makes this run once per trip to the background: further stops while the
        // count stays at or below zero do nothing.
        if (ObserverRegistry.listenerCount <= 0 && !ObserverRegistry.active) {
            ObserverRegistry.active = true
            CommonUtils.logDebug("应用进入后台")
            for (item in ObserverRegistry.pendingItems) {
                try {
                    item.onBackground()
                } catch (e: Exception) {
                    CommonUtils.logError("AppStateListener回调异常: ${e.message}")
                }
            }
            LiveEventBus.get<Boolean>("app_background").post(true)

        }
    }
}
