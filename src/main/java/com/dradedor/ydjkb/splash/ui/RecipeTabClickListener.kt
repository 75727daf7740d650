package com.dradedor.ydjkb.splash.ui

import android.view.View

/**
 * switchIndex picks the category tab: 0, 1 and 2 map to their own tabs, and any other value falls
 * through to happyFruitTab.
 */
class RecipeTabClickListener(
    val fragment: RecipeFragment,
    val switchIndex: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (switchIndex) {
            0 -> {
                // The label passed here must match the one given to setCategoryIcon, and binding
                // throws once the view is gone.
                fragment.highlightCategory(fragment.binding.dailyFoodTab, "日常主食", true)
                fragment.setCategoryIcon("日常主食")
            }
            1 -> {
                fragment.highlightCategory(fragment.binding.meatSeafoodTab, "肉蛋海鲜", true)
                fragment.setCategoryIcon("肉蛋海鲜")
            }
            2 -> {
                fragment.highlightCategory(fragment.binding.lowCalorieTab, "低卡蔬脂", true)
                fragment.setCategoryIcon("低卡蔬脂")
            }
            else -> {
                fragment.highlightCategory(fragment.binding.happyFruitTab, "快乐水果", true)
                fragment.setCategoryIcon("快乐水果")
            }
        }
    }
}
