package androidx.room.support

import androidx.sqlite.db.SupportSQLiteDatabase
import app.menstrual.model.MenstrualRecord
import belteRio.SportsRecord

class O00oou165O00oou4c2u165(val `oOOooşoOOooವş`: String?, val `oOoOŞoOoO๓Ş`: Int) : Function1<Any?, Any?> {
    /**
     * Selector 0 runs the database call, 1 matches a SportsRecord date, any other value a
     * MenstrualRecord date.
     */
    override fun invoke(p1: Any?): Any? = when (`oOoOŞoOoO๓Ş`) {
        0 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.`oOooOęoOooOၑę`(`oOOooşoOOooವş`, p1 as SupportSQLiteDatabase?)
        1 -> (p1 as SportsRecord).date == `oOOooşoOOooವş`
        else -> (p1 as MenstrualRecord).date == `oOOooşoOOooವş`
    }
}
