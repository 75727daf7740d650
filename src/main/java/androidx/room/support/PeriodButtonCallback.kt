/*
 * Turns a status string into a period-record call on MenstrualViewModel. The view-model
 * constructor stores case 1, which passes on date and the completion function. The other
 * constructor stores case 0, whose invoke always throws.
 */
package androidx.room.support

import com.jalravia.health.splash.viewmodel.MenstrualViewModel

class PeriodButtonCallback private constructor(
    val caseIndex: Int,
    val date: String,
    val target: Any?,
    val callback: Any?
) : Function1<Any?, Any?> {

    constructor(model: MenstrualViewModel, date: String, function: () -> Unit) : this(1, date, model, function)
    constructor(key: String, s: String?, os: Array<Any?>?) : this(0, key, s, os)

    override fun invoke(p1: Any?): Any? {
        if (caseIndex != 0) {
            val model = target as MenstrualViewModel
            val function = callback as () -> Unit
            // Only the two exact literals below record anything; null or any other status is
            // ignored and Unit is still returned.
            val status = p1 as String?
            if (status == "月经来了") {
                model.recordPeriodStart(date, function)
            } else if (status == "月经走了") {
                model.recordPeriodEnd(date, function)
            }
            return Unit
        } else {
            // Room's AutoClosingRoomOpenHelper lambda: Room is not part of this app.
            throw UnsupportedOperationException("Room lambda 0: Room is not in this app")
        }
    }
}
