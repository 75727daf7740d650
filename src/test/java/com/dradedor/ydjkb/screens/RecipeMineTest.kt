/*
 * Opens the recipe and mine tabs of the home screen through openTab and checks what their clicks
 * do. The recipe test compares text colours, step visibility and the colour of the image drawable
 * before and after switching to the happy-fruit tab. The mine test follows each item to the
 * activity it starts, or the toast it shows, reading started intents off the shadow activity.
 */
package com.dradedor.ydjkb.screens

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.dradedor.ydjkb.R
import com.dradedor.ydjkb.splash.ui.MineFragment
import com.dradedor.ydjkb.splash.ui.RecipeFragment
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.dream.common.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecipeMineTest {

    @Test
    fun tappingHappyFruitMakesItActiveAndChangesTheImage() {
        val tab = openTab<RecipeFragment>(R.id.recipeFragment)
        val b = tab.binding
        val orange = Color.parseColor("#FF841A")
        assertEquals(orange, b.recipeText1.currentTextColor)
        // Reads the solid colour of the image's drawable, so the change of image can be checked by
        // colour.
        val before = (b.recipeImage.drawable as GradientDrawable).color!!.defaultColor

        b.happyFruitTab.performClick()
        idleMain()

        assertEquals(orange, b.recipeText2.currentTextColor)
        assertEquals(View.VISIBLE, b.stepTwoView.visibility)
        assertEquals(Color.WHITE, (b.happyFruitTab.background as ColorDrawable).color)
        assertNotEquals(orange, b.recipeText1.currentTextColor)
        assertEquals(View.GONE, b.stepOneView.visibility)
        val after = (b.recipeImage.drawable as GradientDrawable).color!!.defaultColor
        assertNotEquals(before, after)
        // The new image has the colour of the recipe_happy_fruit drawable, so the tab loads that
        // resource.
        assertEquals(tab.resources.getDrawable(R.drawable.recipe_happy_fruit, null).let { (it as GradientDrawable).color!!.defaultColor }, after)
    }

    @Test
    fun eachMineItemDoesItsAction() {
        val tab = openTab<MineFragment>(R.id.mineFragment)
        val home = shadowOf(tab.requireActivity())

        tab.binding.firstItemLayout.performClick()
        // Each nextStartedActivity call takes the next queued intent, so every check sees only the
        // intent of the click just made.
        assertEquals(ContactUsActivity::class.java.name, home.nextStartedActivity.component!!.className)

        tab.binding.secondItemLayout.performClick()
        val privacy = home.nextStartedActivity
        assertEquals(CommonPrivacyListActivity::class.java.name, privacy.component!!.className)
        val list = Robolectric.buildActivity(CommonPrivacyListActivity::class.java, privacy).setup().get()
        list.findViewById<TextView>(R.id.tvUserAgreement).performClick()
        val web = shadowOf(list).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The agreement and the policy both open WebActivity and are told apart only by the title
        // extra.
        assertEquals("用户协议", web.getStringExtra("title"))
        list.findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        assertEquals("隐私政策", shadowOf(list).nextStartedActivity.getStringExtra("title"))

        tab.binding.thirdItemLayout.performClick()
        idleMain()
        // The third item shows a toast instead of starting an activity.
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast())
    }
}
