/*
 * Handles clicks on the health fragment by caseId: 0 opens a goal-setting popup and any other
 * value opens an add-data popup. On API 29 and above, case 0 first checks ACTIVITY_RECOGNITION. If
 * that permission is missing, it shows a confirm popup whose two actions run HealthFragmentAction
 * cases 2 and 3, and it stops there. No popup here closes on back or outside touch. The goal and
 * add-data popups are each preceded by an interstitial ad request.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.popup.AddDataPopup
import com.dradedor.ydjkb.popup.CustomConfirmPopup
import com.dradedor.ydjkb.popup.GoalSettingPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

class HealthClickHandler(
    private val fragment: HealthFragment,
    private val caseId: Int
  ) : (View) -> Unit {
  override fun invoke(view: View) {
    when (caseId) {
      0 -> {
        // Android 10 起计步需要 ACTIVITY_RECOGNITION 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          val permissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED else true
          if (!permissionGranted) {
            val builder = XPopup.Builder(fragment.requireContext())
            builder.dismissOnBackPressed(false).dismissOnTouchOutside(false)
            val popupView: BasePopupView = CustomConfirmPopup(
                  fragment.requireContext(),
                  HealthFragmentAction(fragment, 2),
                  HealthFragmentAction(fragment, 3)
                )
            // The builder's popupInfo holds the non-dismiss flags, and assigning it to the view
            // applies them before show().
            popupView.popupInfo = builder.popupInfo
            popupView.show()
            return
          }
        }
          AdManager.showHalfScreenAd("interstitial_ad_on_dialog", fragment.requireActivity())
          val builder = XPopup.Builder(fragment.requireContext())
          builder.dismissOnBackPressed(false).dismissOnTouchOutside(false)
          // Confirming this popup runs HealthFragmentAction case 5, which calls showGoals.
          val popupView: BasePopupView = GoalSettingPopup(
            fragment.requireContext(),
            HealthFragmentAction(fragment, 5)
          )
          popupView.popupInfo = builder.popupInfo
          popupView.show()
      }
      else -> {
          AdManager.showHalfScreenAd("interstitial_ad_on_dialog", fragment.requireActivity())
          val builder = XPopup.Builder(fragment.requireContext())
          builder.dismissOnBackPressed(false).dismissOnTouchOutside(false)
          // Only the add-data popup gets a callback, a FragmentIndexHolder built with the fragment
          // and 2.
          builder.popupInfo.xPopupCallback = FragmentIndexHolder(fragment, 2)
          val popupView: BasePopupView = AddDataPopup(
            fragment.requireContext(),
            HealthFragmentAction(fragment, 4)
          )
          popupView.popupInfo = builder.popupInfo
          popupView.show()
      }
    }
  }
}
