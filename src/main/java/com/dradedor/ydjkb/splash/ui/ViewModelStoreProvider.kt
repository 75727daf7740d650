/*
 * Supplies the activity's view-model store on demand, reading it from the activity at each call.
 */
package com.dradedor.ydjkb.splash.ui

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: androidx.activity.ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
