package com.dradedor.ydjkb.splash.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when no producer is given
class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer always wins; the activity's default extras are read only when none
        // is given.
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
