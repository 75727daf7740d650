/*
 * Shows the sports record and goals, reading each value by key through AdUtils.getString and
 * animating three ring images from the recorded values and goals. loadData resets daily data if
 * needed, fills the record texts, which triggers the ring animations, and then fills the goal
 * texts. Seven views each get a SportsClickListener with an index from 0 to 6. "stepUpdate" events
 * are observed for the view's lifetime. After markAdPending, an interstitial is shown on the next
 * onStart.
 */
package com.dradedor.ydjkb.splash.ui

import ads.AdUtils
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.FragmentSportsBinding
import com.dradedor.ydjkb.splash.TabEventObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import goalformat.SportsGoal
import app.sort.SportsUtils
import click.ViewClickHelper

class SportsFragment : BaseFragment<FragmentSportsBinding>() {

    companion object {
        const val ZERO = 0
    }

    // Set when the tab is selected; the interstitial is shown on the next onStart
    @JvmField
    var adPending = false

    override fun initListener() {
        ViewClickHelper.bindClick(binding!!.imageTwo, SportsClickListener(this, ZERO))
        ViewClickHelper.bindClick(binding!!.imageOne, SportsClickListener(this, 1))
        ViewClickHelper.bindClick(binding!!.layoutSeven, SportsClickListener(this, 2))
        ViewClickHelper.bindClick(binding!!.imageThree, SportsClickListener(this, 3))
        ViewClickHelper.bindClick(binding!!.imageFour, SportsClickListener(this, 4))
        ViewClickHelper.bindClick(binding!!.imageFive, SportsClickListener(this, 5))
        ViewClickHelper.bindClick(binding!!.imageSix, SportsClickListener(this, 6))
    }

    override fun initObserver() {
        // Tied to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        LiveEventBus.get<Any?>("stepUpdate").observe(viewLifecycleOwner, TabEventObserver(this, 3))
    }

    fun loadGoalTexts() {
        binding!!.textSeven.text = SportsGoal.formatGoal(AdUtils.getString("sports_goal_steps", ""), "步数")
        binding!!.textThree.text = SportsGoal.formatGoal(AdUtils.getString("sports_goal_calories", ""), "千卡")
        binding!!.textFive.text = SportsGoal.formatGoal(AdUtils.getString("sports_goal_exercise_time", ""), "分钟")
        binding!!.textOne.text = SportsGoal.formatGoal(AdUtils.getString("sports_goal_activity_time", ""), "小时")
    }

    fun updateProgressViews() {
        // Current values come from the text views, not storage, so loadRecordData must fill them
        // before this runs.
        val calories = binding!!.textFour.text.toString()
        val exerciseTime = binding!!.textSix.text.toString()
        val activityTime = binding!!.textTwo.text.toString()

        val caloriesGoal = AdUtils.getString("sports_goal_calories", "")
        val exerciseGoal = AdUtils.getString("sports_goal_exercise_time", "")
        val activityGoal = AdUtils.getString("sports_goal_activity_time", "")

        val caloriesRing = binding!!.imageEight
        val exerciseRing = binding!!.imageNine
        val activityRing = binding!!.imageTen

        AdUtils.animateProgressRotation(caloriesRing, calories, caloriesGoal, 1200L)
        AdUtils.animateProgressRotation(exerciseRing, exerciseTime, exerciseGoal, 1000L)
        // Activity hours are compared in minutes
        AdUtils.animateProgressRotation(
            activityRing,
            (AdUtils.parseDoubleSafe(activityTime).toFloat() * 60).toString(),
            (AdUtils.parseDoubleSafe(activityGoal).toFloat() * 60).toString(),
            800L
        )
    }

    fun loadRecordData() {
        // An empty stored value is shown as "0", so updateProgressViews never reads an empty text.
        binding!!.textFour.text = AdUtils.getString("sports_calories", "").ifEmpty { "0" }
        binding!!.textSix.text = AdUtils.getString("sports_exercise_time", "").ifEmpty { "0" }
        binding!!.textTwo.text = AdUtils.getString("sports_activity_time", "").ifEmpty { "0" }

        val steps = AdUtils.getString("sports_steps", "")
        // Steps are written only when stored, so an empty value leaves the text that was already
        // shown.
        if (steps.isNotEmpty()) {
            binding!!.textEight.text = steps
        }

        updateProgressViews()
    }

    override fun loadData() {
        // Runs before any record is read, so the texts reflect whatever the reset changed.
        SportsUtils.resetDailyIfNeeded()
        loadRecordData()
        loadGoalTexts()
    }

    override fun markAdPending() { adPending = true }

    override fun onStart() {
        super.onStart()
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", requireActivity())
            // Cleared after showing, so each markAdPending yields at most one interstitial.
            adPending = false
        }
    }
}
