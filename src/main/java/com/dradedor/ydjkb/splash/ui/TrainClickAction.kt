/*
 * Click handler that maps an action code to navigation: 0 closes the activity, 1 to 3 jump to that
 * index, and any other code jumps to 4.
 */
package com.dradedor.ydjkb.splash.ui

internal class TrainClickAction(
    private val activity: com.dradedor.ydjkb.splash.ui.TrainActivity,
    private val action: Int
) : Function1<android.view.View, Unit> {
  override fun invoke(view: android.view.View) {
    when(action)
     {
      0 -> activity.finish()
      1 -> activity.jump(1)
      2 -> activity.jump(2)
      3 -> activity.jump(3)
      else -> activity.jump(4)
    }
  }
}
