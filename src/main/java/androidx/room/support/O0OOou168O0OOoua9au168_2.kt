package androidx.room.support

import com.jalravia.health.splash.viewmodel.MenstrualViewModel

class O0OOou168O0OOoua9au168_2 private constructor(
    val `oOoOŞoOoO๓Ş`: Int,
    val `oOOooşoOOooವş`: String,
    val `O000oŠO000o͗Š`: Any?,
    val `O00ooťO00ooӂť`: Any?
) : Function1<Any?, Any?> {

    /**
     * Each secondary constructor fixes the selector: 1 for the view-model branch, 0 for the
     * database call.
     */
    constructor(model: MenstrualViewModel, key: String, function: () -> Unit) : this(1, key, model, function)
    constructor(key: String, s: String?, os: Array<Any?>?) : this(0, key, s, os)

    override fun invoke(p1: Any?): Any? {
        // Any nonzero selector takes this branch.
        if (`oOoOŞoOoO๓Ş` != 0) {
            val model = `O000oŠO000o͗Š` as MenstrualViewModel
            val function = `O00ooťO00ooӂť` as () -> Unit
            val key = this.`oOOooşoOOooವş`
            val status = p1 as String?
            if (status == "月经来了") {
                model.recordPeriodStart(key, function)
            } else if (status == "月经走了") {
                model.recordPeriodEnd(key, function)
            }
            return Unit
        } else {
            // Room's AutoClosingRoomOpenHelper lambda: Room is not part of this app.
            throw UnsupportedOperationException("Room lambda 0: Room is not in this app")
        }
    }
}
