/*
 * Handles a click on the sports screen according to switchIndex. Index 0 checks that all four
 * stored goals are non-empty before loading an ad, and index 1 shows a half-screen ad and then a
 * goal popup. Indexes 2 to 5 open the record, timer, water and training activities, and any other
 * value opens the menstrual cycle activity. Every branch calls requireContext or requireActivity,
 * so the fragment must be attached when the click arrives.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import android.view.View
import androidx.room.DispatchingFunction0
import androidx.room.IntArgCallback
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.popup.SportsGoalPopup
import ads.AdUtils
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.AdLoader

class SportsClickListener(
    val fragment: SportsFragment,
    val switchIndex: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (switchIndex) {
            0 -> {
                val stepsGoal = AdUtils.getString("sports_goal_steps", "")
                val calorieGoal = AdUtils.getString("sports_goal_calories", "")
                val exerciseTimeGoal = AdUtils.getString("sports_goal_exercise_time", "")
                val activityTimeGoal = AdUtils.getString("sports_goal_activity_time", "")
                // All four goals must be set before continuing
                if (stepsGoal > "" && calorieGoal > "" && exerciseTimeGoal > "" && activityTimeGoal > "") {
                    val context = fragment.requireContext()
                    val activity = fragment.requireActivity()
                    // This is reached only when all four goals are set; the fragment and 8 go in
                    // as DispatchingFunction0, alongside IntArgCallback(15).
                    AdLoader.loadAd(context, activity, "valuation_ad_on_tab_1", DispatchingFunction0(fragment, 8),
                        IntArgCallback(15)
                    )
                } else {
                    // If any goal is empty, a toast asks the user to add sports goals first, and
                    // no ad is loaded.
                    AdUtils.showToast("请先添加运动目标", fragment.requireContext())
                }
            }
            1 -> {
                AdManager.showHalfScreenAd("interstitial_ad_on_dialog", fragment.requireActivity())
                SportsGoalPopup(fragment.requireContext()).apply {
                    // The popup auto-dismisses, and its result is routed to FragmentIndexHolder
                    // with index 0.
                    popupInfo = XPopup.Builder(fragment.requireContext())
                        .apply { autoDismiss(true) }.popupInfo.apply {
                            xPopupCallback = FragmentIndexHolder(fragment, 0)
                        }
                    // show() is called last, so the replaced popupInfo, with autoDismiss and the
                    // callback, is already in place.
                    show()
                }
            }
            2 -> {
                // Indexes 2 to 5 each start an activity with no extras, from the fragment's
                // context.
                val intent = Intent(fragment.requireContext(), SportsRecordActivity::class.java)
                fragment.requireContext().startActivity(intent)
            }
            3 -> {
                val intent = Intent(fragment.requireContext(), TimerActivity::class.java)
                fragment.requireContext().startActivity(intent)
            }
            4 -> {
                val intent = Intent(fragment.requireContext(), WaterRecordActivity::class.java)
                fragment.requireContext().startActivity(intent)
            }
            5 -> {
                val intent = Intent(fragment.requireContext(), TrainActivity::class.java)
                fragment.requireContext().startActivity(intent)
            }
            else -> {
                // Any index above 5 or below 0 lands here and uses the activity rather than the
                // context.
                val intent =
                    Intent(fragment.requireActivity(), MenstrualCycleActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }
        }
    }
}
