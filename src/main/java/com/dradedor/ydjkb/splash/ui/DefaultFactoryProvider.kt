/*
 * Returns the activity's default view-model factory, reading it from the activity at each call.
 */
package com.dradedor.ydjkb.splash.ui

internal class DefaultFactoryProvider(
    private val activity: androidx.activity.ComponentActivity
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
  override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory =
      activity.defaultViewModelProviderFactory
}
