package com.dradedor.ydjkb.splash.ui

/** Receives a timer picker's new value (an Int); TimerNumberPickerListener hands it on. */
interface PickerValueCallback : (Any?) -> Unit
