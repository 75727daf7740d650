package androidx.room.support

import app.menstrual.model.MenstrualRecord
import belteRio.SportsRecord

class RecordDateMatcher(val date: String?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Selector 0 was Room's database call, 1 matches a SportsRecord date, any other value a
     * MenstrualRecord date.
     */
    override fun invoke(record: Any?): Any? = when (caseIndex) {
        // Room's AutoClosingRoomOpenHelper lambda: Room is not part of this app.
        0 -> throw UnsupportedOperationException("Room lambda 0: Room is not in this app")
        1 -> (record as SportsRecord).date == date
        else -> (record as MenstrualRecord).date == date
    }
}
