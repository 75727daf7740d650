package com.dream.baselib.network

import network.NetworkInterceptor

/** Settings of the app's network client: the server base URL and the interceptors every request passes. */
class NetworkConfig {
    var baseUrl: String = ""
    var okHttpInterceptors: List<NetworkInterceptor> = emptyList()
}
