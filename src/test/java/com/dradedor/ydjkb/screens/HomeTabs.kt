package com.dradedor.ydjkb.screens

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Launches the home screen and selects a bottom tab the way the user does; returns the tab shown. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> openTab(tabId: Int): T {
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    home.binding.bottomNavigation.selectedItemId = tabId
    shadowOf(Looper.getMainLooper()).idle()
    val host = home.supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment as T
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
