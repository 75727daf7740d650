/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading it from the activity
 * only when invoked.
 */
package com.dradedor.ydjkb.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
