/*
 * Hands out the activity's ViewModelStore through a no-argument function that reads the property
 * each time it is invoked.
 */
package com.dradedor.ydjkb.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
