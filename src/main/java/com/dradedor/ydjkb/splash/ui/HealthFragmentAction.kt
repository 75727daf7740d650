/*
 * Maps a caseId to a follow-up step on HealthFragment. Cases 0 and 2 open app settings, and 1 and
 * 3 log the refusal and toast why the permission is needed. Case 4 loads an ad, 5 shows goals, and
 * any other id shows body metrics.
 */
package com.dradedor.ydjkb.splash.ui

import androidx.room.IntArgCallback
import ads.AdUtils
import kotlinx.coroutines.AdLoader
import app.common.util.CommonUtils

class HealthFragmentAction(
    private val fragment: HealthFragment,
    private val caseId: Int
  ) : () -> Unit {
  override fun invoke() {
    when (caseId) {
      0 -> {
        fragment.openAppSettings()
      }
      1 -> {
        CommonUtils.logDebug("DXD 用户取消权限申请")
        CommonUtils.logDebug("DXD 权限请求结果: success = false")
        CommonUtils.logError("DXD 身体传感器权限被拒绝")
        val message = "需要身体传感器权限才能使用计步功能，请在设置中手动开启"
        AdUtils.showToast(message, fragment.requireContext())
      }
      2 -> {
        fragment.openAppSettings()
      }
      3 -> {
        CommonUtils.logDebug("DXD 用户取消目标设置的权限申请")
        val message = "需要开启权限才能设置运动目标"
        AdUtils.showToast(message, fragment.requireContext())
      }
      4 -> {
                // Hands the loader a case 6 action, which falls to the else branch and calls
                // showBodyMetrics.
                AdLoader.loadAd(fragment.requireContext(), fragment.requireActivity(), "valuation_ad_on_tab_2",  HealthFragmentAction(fragment, 6), IntArgCallback(14))
      }
      5 -> {
        fragment.showGoals()
      }
      else -> {
        fragment.showBodyMetrics()
      }
    }
  }
}
