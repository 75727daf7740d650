/*
 * Shows a recipe page with four category tabs. Each tab gets a click listener built from the
 * fragment and an index from 0 to 3. loadData selects the daily-food category without an ad.
 * highlightCategory first returns every tab to its plain look and then marks the chosen one. An ad
 * can also be deferred: markAdPending sets a flag that the next onStart uses once and clears.
 */
package com.dradedor.ydjkb.splash.ui

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.databinding.FragmentRecipeBinding
import click.setOnClick

/**
 * 食谱分类页面，提供四个分类的切换逻辑。
 */
class RecipeFragment : BaseFragment<FragmentRecipeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by markAdPending and cleared in onStart after the ad is shown, so one request gives at
     * most one ad.
     */
    @JvmField
    var adPending = false

    override fun initObserver() {}

    /**
     * The indexes 0 to 3 follow the tab order here: daily food, meat and seafood, low calorie,
     * fruit.
     */
    override fun initListener() {
        binding.dailyFoodTab.setOnClick(RecipeTabClickListener(this, 0))
        binding.meatSeafoodTab.setOnClick(RecipeTabClickListener(this, 1))
        binding.lowCalorieTab.setOnClick(RecipeTabClickListener(this, 2))
        binding.happyFruitTab.setOnClick(RecipeTabClickListener(this, 3))
    }

    override fun initData() {}

    /**
     * A category string that matches none of the four branches leaves the current image unchanged.
     */
    fun setCategoryIcon(category: String) {
        when (category) {
            "日常主食" -> binding.recipeImage.setImageResource(R.drawable.recipe_daily_food)
            "肉蛋海鲜" -> binding.recipeImage.setImageResource(R.drawable.recipe_meat_seafood)
            "低卡蔬脂" -> binding.recipeImage.setImageResource(R.drawable.recipe_low_calorie)
            "快乐水果" -> binding.recipeImage.setImageResource(R.drawable.recipe_happy_fruit)
        }
    }

    /**
     * A full reset, then one highlight, means only one tab looks selected whatever was selected
     * before. An unknown category still turns the target white but leaves every label gray and
     * every step view hidden.
     */
    fun highlightCategory(target: RelativeLayout, category: String, showAd: Boolean) {
        if (showAd) {
            // The ad shows before the tabs are repainted.
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_4_type", requireActivity())
        }
        val grayColor = Color.parseColor("#666666")
        val activeColor = Color.parseColor("#FF841A")
        // Every tab's background, label color and step view is cleared, so the method works from
        // any previous selection.
        binding.dailyFoodTab.setBackgroundColor(Color.TRANSPARENT)
        binding.meatSeafoodTab.setBackgroundColor(Color.TRANSPARENT)
        binding.lowCalorieTab.setBackgroundColor(Color.TRANSPARENT)
        binding.happyFruitTab.setBackgroundColor(Color.TRANSPARENT)

        binding.recipeText1.setTextColor(grayColor)
        binding.recipeText4.setTextColor(grayColor)
        binding.recipeText3.setTextColor(grayColor)
        binding.recipeText2.setTextColor(grayColor)

        binding.stepOneView.visibility = View.GONE
        binding.stepFourView.visibility = View.GONE
        binding.stepThreeView.visibility = View.GONE
        binding.stepTwoView.visibility = View.GONE

        target.setBackgroundColor(Color.WHITE)

        // The text and step pairs are not in tab order: meat and seafood uses recipeText4 and
        // stepFourView, while fruit uses recipeText2 and stepTwoView.
        when (category) {
            "日常主食" -> {
                binding.recipeText1.setTextColor(activeColor)
                binding.stepOneView.visibility = View.VISIBLE
            }
            "肉蛋海鲜" -> {
                binding.recipeText4.setTextColor(activeColor)
                binding.stepFourView.visibility = View.VISIBLE
            }
            "低卡蔬脂" -> {
                binding.recipeText3.setTextColor(activeColor)
                binding.stepThreeView.visibility = View.VISIBLE
            }
            "快乐水果" -> {
                binding.recipeText2.setTextColor(activeColor)
                binding.stepTwoView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Initial selection; showAd is false, so first display never triggers the tab ad.
     */
    override fun loadData() {
        highlightCategory(binding.dailyFoodTab, "日常主食", showAd = false)
    }

    override fun markAdPending() {
        adPending = true
    }

    /**
     * Checking the flag in onStart shows the deferred ad once the fragment is visible again, then
     * clears it.
     */
    override fun onStart() {
        super.onStart()
        if (adPending) {
            AdManager.showHalfScreenAd("interstitial_ad_on_tab_1", requireActivity())
            adPending = false
        }
    }
}
