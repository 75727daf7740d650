package com.dream.baselib.utils

/** What the USB_STATE broadcast reported: a cable connected or not. */
enum class UsbState { CONNECTED, DISCONNECTED }
