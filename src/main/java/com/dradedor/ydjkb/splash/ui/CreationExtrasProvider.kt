/*
 * Lazily supplies creation extras for a view model: a given producer's result wins, and the
 * activity's default extras are used when no producer exists or it returns null.
 */
package com.dradedor.ydjkb.splash.ui

internal class CreationExtrasProvider(
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val activity: androidx.activity.ComponentActivity
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
  override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras =
      extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
