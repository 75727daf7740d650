package app.attribution

import ads.AdUtils
import org.json.JSONObject

/** Uploads one attribution record; a failed upload goes back to the sender's retry. */
object AttributionUploader {
    fun send(attrObject: JSONObject, sender: AttributionSender) {
        try {
            AdUtils.requestAttribution(attrObject.toString().toByteArray())
        } catch (e: Exception) {
            sender.sendWithRetry(attrObject)
        }
    }
}
