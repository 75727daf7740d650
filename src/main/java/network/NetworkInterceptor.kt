package network

import app.common.util.CommonUtils

/** Logs each request URL that passes through the network client. */
class NetworkInterceptor {
    fun intercept(url: String): String {
        CommonUtils.logDebugWithTag("NetworkInterceptor", url)
        return url
    }
}
