package app.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * listenerCount counts activities that are started but not yet stopped. AppState.active is set
 * true on entering background and false on returning to foreground.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger2.info("AppManager", "Activity创建: ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.info("AppManager", "Activity销毁: ${activity.javaClass.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger2.info("AppManager", "Activity暂停: ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger2.info("AppManager", "Activity恢复: ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger2.info("AppManager", "Activity保存状态: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        AppState.listenerCount++
        Logger2.info(
            "AppManager",
            "Activity可见: ${activity.javaClass.simpleName}, 当前Activity数量: ${AppState.listenerCount}  isInBackground:${AppState.active}"
        )
        // Only the first start after a move to background enters this block. Clearing active first
        // stops later starts from repeating it.
        if (AppState.active && AppState.listenerCount > 0) {
            AppState.active = false

            val activities = AppState.observers
            // findLast picks the newest observer whose referent is still alive; the !! requires at
            // least one to be alive.
            val lastActivity = activities.findLast { it.get() != null }?.get()!!

            val launcher =
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component
            val home = launcher?.className
            Logger2.info("AppManager", "应用启动页类全路径: $home")

            val newTopActivity = activity.javaClass.canonicalName != lastActivity.javaClass.canonicalName
            val isHomeActivity = home== activity.javaClass.canonicalName
            // The foreground work is skipped only when the started activity is the launch activity
            // and has the same class as the last live observer.
            if (newTopActivity || !isHomeActivity) {
                val items = AppState.pendingItems
                for (item in items) {
                    kotlin.sequences.oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ(item)
                    try {
                        throw NullPointerException()
                    } catch (e: Exception) {
                        Logger2.error("AppStateListener回调异常: ${e.message}")
                    }
                }
                LiveEventBus.get<Boolean>("app_foreground").post(true)
            }else {
                Logger2.info("AppManager", "onCreate: 顶部已是开屏页，跳过重复启动${lastActivity.javaClass.canonicalName}")
            }

           Logger2.info("AppManager", "onActivityStarted: 从后台切换到前台 ")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        AppState.listenerCount--
        Logger2.info(
            "AppManager",
            "Activity不可见: ${activity.javaClass.simpleName}, 当前Activity数量: ${AppState.listenerCount}"
        )
        // Runs once per move to background, because setting active to true blocks repeats until a
        // start clears it.
        if (AppState.listenerCount <= 0 && !AppState.active) {
            AppState.active = true
            Logger2.logDebug("应用进入后台")
            for (item in AppState.pendingItems) {
                kotlin.sequences.oOOoou15foOOooucb5u15f_2.O0OOoŨO0OOoચŨ(item)
                try {
                    throw NullPointerException()
                } catch (e: Exception) {
                    Logger2.error("AppStateListener回调异常: ${e.message}")
                }
            }
            LiveEventBus.get<Boolean>("app_background").post(true)

        }
    }
}
