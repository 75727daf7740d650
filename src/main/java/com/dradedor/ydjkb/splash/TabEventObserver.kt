/*
 * Routes each bus value to one handler picked by caseId, which fixes how the owner and value are
 * cast. The three string handlers show an interstitial ad at once on "1", or after 500 ms in the
 * owner's lifecycle scope on "4". Any other string does nothing. The two map handlers read
 * figures, defaulting absent keys to 0, and push them into fragment views. A null map is ignored.
 */
package com.dradedor.ydjkb.splash

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.splash.ui.HealthFragment
import com.dradedor.ydjkb.splash.ui.MenstrualCycleActivity
import com.dradedor.ydjkb.splash.ui.SportsFragment
import com.dradedor.ydjkb.splash.ui.TrainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.util.CommonUtils

class TabEventObserver(
    private val owner: Any,
    private val caseId: Int
) : Observer<Any?> {
    /**
     * A mismatched owner or value type throws ClassCastException here. Any caseId other than 0 to
     * 3 falls to the TrainActivity branch.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            HomeActivity.START_TAB -> handleStartTabEvent(owner as HomeActivity, value as String?)

            2 -> handleStartMenstrualCycleEvent(
                owner as MenstrualCycleActivity,
                value as String?
            )

            1 -> handleMetricsEvent(
                owner as HealthFragment,
                value as Map<*, *>?
            )

            3 -> handleDailyStepsEvent(
                owner as SportsFragment,
                value as Map<*, *>?
            )

            else -> handleStartTrainEvent(
                owner as TrainActivity,
                value as String?
            )
        }
    }

    private fun handleStartTabEvent(activity: HomeActivity, event: String?) {
        if (event == "1") {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
        } else if (event == "4") {
            // The coroutine is cancelled if the activity is destroyed before the delay ends, so no
            // ad shows then.
            activity.lifecycleScope.launch {
                delay(500L)
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
                CommonUtils.logDebugWithTag(
                    "HomeActivity",
                    "\u6536\u5230\u8fd4\u56de\u9996\u9875\u5e7f\u64ad\uff0c\u663e\u793a\u5e7f\u544a"
                )
            }
        }
    }

    private fun handleStartMenstrualCycleEvent(activity: MenstrualCycleActivity, event: String?) {
        if (event == "1") {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
        } else if (event == "4") {
            activity.lifecycleScope.launch {
                delay(500L)
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
            }
        }
    }

    private fun handleStartTrainEvent(activity: TrainActivity, event: String?) {
        if (event == "1") {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
        } else if (event == "4") {
            activity.lifecycleScope.launch {
                delay(500L)
                AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", activity)
            }
        }
    }

    private fun handleMetricsEvent(fragment: HealthFragment, data: Map<*, *>?) {
        if (data != null) {
            // A key holding a non-Int value throws ClassCastException. Only an absent or null key
            // gives 0.
            val steps = data["steps"] as Int? ?: 0
            val calories = data["calories"] as Int? ?: 0
            val walkingTime = data["walking_time"] as Int? ?: 0
            fragment.updateTodayTexts(steps, calories, walkingTime)
        }
    }

    private fun handleDailyStepsEvent(fragment: SportsFragment, data: Map<*, *>?) {
        if (data != null) {
            val steps = data["steps"] as Int? ?: 0
            // The raw count is written as text, so 4200 shows as "4200", before
            // updateProgressViews runs.
            fragment.binding.textEight.text = steps.toString()
            fragment.updateProgressViews()
        }
    }
}
