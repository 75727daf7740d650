package app.cycle

import app.menstrual.model.ColorData
import app.menstrual.model.MenstrualPopupData
import app.menstrual.model.PainData
import app.menstrual.model.SymptomsData
import java.util.Date

/** Reads and writes the per-day menstrual keys in the key-value store (ads.AdUtils). */
object CycleDateHelper {
    fun getDayType(date: String): String? = TODO()
    fun getLunarText(date: Date): String = TODO()
    fun isPeriodEnded(date: String): Boolean = TODO()
    fun isMenstrualDay(date: String): Boolean = TODO()
    fun isPredictedDay(date: String): Boolean = TODO()
    fun isBleedingDay(date: String): Boolean = TODO()
    fun isCurrentMonth(date: String): Boolean = TODO()
    fun isStartDate(date: String): Boolean = TODO()
    fun isEndDate(date: String): Boolean = TODO()
    fun canSetEndDate(date: String): Boolean = TODO()
    fun getStartDate(): String = TODO()
    fun getLastPeriodDate(): String = TODO()
    fun calculateEndDate(year: Int, month0: Int): String = TODO()
    fun saveEndDate(date: String): Unit = TODO()
    fun buildKey(date: String, prefix: String): String = TODO()
    fun getDayRecord(date: String): MenstrualPopupData? = TODO()
    fun getColorRecord(date: String): ColorData? = TODO()
    fun getPainRecord(date: String): PainData? = TODO()
    fun getSymptomsRecord(date: String): SymptomsData? = TODO()
}
