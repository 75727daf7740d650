/*
 * Counts retries of an attribution upload and, while the count stays under three, sends the JSON
 * object and this sender to AttributionUploader.send on the executor passed in.
 */
package app.attribution

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.common.util.CommonUtils
import org.json.JSONObject

/**
 * 归因上报发送器
 * 负责管理发送线程池和重试逻辑
 */
class AttributionSender(@JvmField val executors: ExecutorService) {

    @JvmField
    var retryCount = 0

    companion object {
        /** 共享线程池 */
        @JvmField
        val sharedExecutor: ExecutorService = Executors.newCachedThreadPool()
    }

    /**
     * 使用重试机制发送归因上报，计数达到 3 后不再重试
     * @param attrObject 归因数据JSON对象
     */
    fun sendWithRetry(attrObject: JSONObject) {
        // The count goes up before the check, so the first two calls send work and the third call
        // only logs.
        retryCount++
        if (retryCount < 3) {
            CommonUtils.logDebug("AttributionSend retry count: $retryCount")
            executors.execute { AttributionUploader.send(attrObject, this) }
        } else {
            CommonUtils.logDebug("AttributionSend cloud not retry, count: $retryCount")
        }
    }
}
