/*
 * Runs the launch screen. initView stores in AppManager whether the app was opened from the
 * uninstall shortcut. It also prepares a lazily started progress coroutine and asks PrivacyManager
 * for agreement before going on. navigateAfterSplash then cancels that job and picks the next
 * screen from the shortcut flag and the intent's "type" extra.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.room.DispatchingFunction0
import androidx.room.CaseFunction1
import app.common.util.CommonUtils
import com.dream.baselib.base.BaseActivity
import com.dream.common.manager.AppManager
import com.dream.common.privacy.PrivacyManager
import com.dream.common.ui.activity.UninstallRetainActivity
import com.dradedor.ydjkb.databinding.ActivitySplashBinding
import com.dradedor.ydjkb.splash.HomeActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Splash page with a short loading animation before navigating to the host.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    companion object {
        const val DEFAULT_INDEX_SPLASH = 0
    }

    /**
     * Also used as the progress bar's max, so one bar unit equals one millisecond: 1500 ms gives a
     * max of 1500.
     */
    @JvmField
    val splashDurationMs: Long = 1500L

    @JvmField
    val tickIntervalMs: Long = 10L

    /**
     * Assigned in initView, so calling navigateAfterSplash before initView would throw an
     * uninitialized-property error.
     */
    lateinit var progressJob: Job

    override fun initData() {}

    override fun initView() {
        binding.progressBar.max = splashDurationMs.toInt()

        val entryIntent = intent
        val resolver = CaseFunction1(10)
        // 记录是否从卸载快捷方式进入
        val fromUninstallShortcut = entryIntent
            ?.getBooleanExtra("com.dream.common.action.UNINSTALL_SHORTCUT", false)
            ?: false
        CommonUtils.logDebugWithTag("UninstallRetainManager", "handleEntryIntent fromUninstallShortcut:  $fromUninstallShortcut")
        // uninstallChecked only moves from false to true here. Once a shortcut launch sets it,
        // later normal launches leave it true.
        AppManager.fromUninstallShortcut = fromUninstallShortcut
        if (!AppManager.uninstallChecked) {
            AppManager.uninstallChecked = fromUninstallShortcut
        }
        AppManager.resolver = resolver

        // LAZY means animateProgress does not run until the job is started. Cancelling an
        // unstarted job in navigateAfterSplash just stops it from ever running.
        progressJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            animateProgress()
        }
        PrivacyManager.requestPrivacyAgreement(this) { DispatchingFunction0(this, 7).invoke() }
    }

    override fun initListener() {}

    override fun initObserver() {}

    override fun initWindow() {}

    fun navigateAfterSplash() {
        progressJob.cancel()
        val type = intent.getStringExtra("type")
        CommonUtils.logDebugWithTag(tag, "intoHome: $type ")

        // The shortcut flag takes priority over the type extra.
        if (AppManager.fromUninstallShortcut) {
            CommonUtils.logDebugWithTag("UninstallRetainManager", "navigateToRetain:  ")
            val intent = Intent(this, UninstallRetainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
        } else if (type != "Foreground") {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            // Posts "4" to the "toFragment" bus instead of starting a new screen.
            LiveEventBus.get<String>("toFragment").post("4")
        }
        finish()
    }
}
