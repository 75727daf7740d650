package com.dradedor.ydjkb

import android.app.Application
import android.net.ConnectivityManager
import androidx.room.DispatchingFunction0
import app.monitor.ActivityTracker
import app.monitor.LogHub
import app.monitor.NetworkMonitor
import com.dream.baselib.utils.AppCoroutines
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

/** The application: the wiring the rest of the code expects to be in place before any screen runs. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppCoroutines.globalContext = this
        MMKV.initialize(this)
        ads.AdUtils.kvStore = MMKV.defaultMMKV()
        Logger.addLogAdapter(AndroidLogAdapter())
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Back from background: the foreground splash (DispatchingFunction0 case 5).
        LiveEventBus.get<Boolean>("app_foreground").observeForever { DispatchingFunction0(this, 5).invoke() }
        val connectivity = getSystemService(ConnectivityManager::class.java)
        LogHub.connectivityManager = connectivity
        connectivity.registerDefaultNetworkCallback(NetworkMonitor())
    }
}
