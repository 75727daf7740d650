package app.cycle

import ads.AdUtils
import android.icu.util.ChineseCalendar
import app.menstrual.model.BleedingStatus
import app.menstrual.model.ColorData
import app.menstrual.model.ColorType
import app.menstrual.model.FlowLevel
import app.menstrual.model.MenstrualPopupData
import app.menstrual.model.PainData
import app.menstrual.model.PainLevel
import app.menstrual.model.SymptomType
import app.menstrual.model.SymptomsData
import java.util.Calendar
import java.util.Date

/**
 * Reads and writes the per-day menstrual keys in the key-value store (ads.AdUtils).
 * A period start is kept under menstrual_start_date_<yyyy>_<month0> (one per month), its end under
 * menstrual_end_date_<yyyy>_<month0> of the start's month. A period lasts from its start to its end,
 * or start + 4 days without an end; ovulation is start + 10..19, the next period is predicted at
 * start + 28..32 (the repository's rules).
 */
object CycleDateHelper {
    private const val START_PREFIX = "menstrual_start_date_"
    private const val END_PREFIX = "menstrual_end_date_"

    fun getDayType(date: String): String? {
        val start = nearestStart(date) ?: return null
        val days = daysBetween(start, date)
        val end = endOf(start)
        val inPeriod = if (end.isNotEmpty()) date <= end else days <= 4
        return when {
            inPeriod -> "MENSTRUAL"
            days in 10..19 -> "OVULATION"
            days in 28..32 -> "PREDICTED_MENSTRUAL"
            else -> null
        }
    }

    /** The Chinese lunar day of [date], e.g. 初一, 十五, 廿三. */
    fun getLunarText(date: Date): String {
        val day = ChineseCalendar().apply { time = date }.get(ChineseCalendar.DAY_OF_MONTH)
        val digits = "一二三四五六七八九十"
        return when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> "初十廿"[day / 10].toString() + digits[day % 10 - 1]
        }
    }

    /** True from the day after a start through nine days later: the card asks whether the period has gone. */
    fun isPeriodEnded(date: String): Boolean = canSetEndDate(date)

    fun isMenstrualDay(date: String): Boolean = getDayType(date) == "MENSTRUAL"

    fun isPredictedDay(date: String): Boolean = getDayType(date) == "PREDICTED_MENSTRUAL"

    fun isBleedingDay(date: String): Boolean = isMenstrualDay(date)

    fun isCurrentMonth(date: String): Boolean =
        buildKey(date, "") == buildKey(CycleDateUtils.dayFormat.format(Date()), "")

    fun isStartDate(date: String): Boolean = AdUtils.getString(buildKey(date, START_PREFIX), "") == date

    fun isEndDate(date: String): Boolean {
        val start = nearestStart(date) ?: return false
        return endOf(start) == date
    }

    fun canSetEndDate(date: String): Boolean {
        val start = nearestStart(date) ?: return false
        return daysBetween(start, date) in 1..9
    }

    /** The start of the period that [date] falls in, or with no date the latest stored start; "" if none. */
    fun getStartDate(date: String? = null): String = (if (date == null) storedStarts().maxOrNull() else nearestStart(date)) ?: ""

    /** The start of the last period: the latest stored start, "" if none. */
    fun getLastPeriodDate(): String = getStartDate()

    fun calculateEndDate(year: Int, month0: Int): String = AdUtils.getString("$END_PREFIX${year}_$month0", "")

    /** Stores [date] as the end of the period that [of] falls in; "" clears that period's end. */
    fun saveEndDate(date: String, of: String = date) {
        val start = nearestStart(of) ?: return
        AdUtils.putValue(buildKey(start, END_PREFIX), date)
    }

    fun buildKey(date: String, prefix: String): String {
        val calendar = Calendar.getInstance().apply { time = CycleDateUtils.dayFormat.parse(date)!! }
        return "$prefix${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}"
    }

    fun getDayRecord(date: String): MenstrualPopupData? {
        val bleeding = BleedingStatus.values().find { it.name == AdUtils.getString("menstrual_popup_${date}_bleeding", "") }
        val flow = FlowLevel.values().find { it.name == AdUtils.getString("menstrual_popup_${date}_flow", "") }
        return if (bleeding == null && flow == null) null else MenstrualPopupData(date, bleeding, flow)
    }

    fun getColorRecord(date: String): ColorData? {
        val color = ColorType.values().find { it.name == AdUtils.getString("color_$date", "") } ?: return null
        return ColorData(date, color)
    }

    fun getPainRecord(date: String): PainData? {
        val pain = PainLevel.values().find { it.name == AdUtils.getString("pain_$date", "") } ?: return null
        return PainData(date, pain)
    }

    fun getSymptomsRecord(date: String): SymptomsData? {
        val names = AdUtils.getString("symptoms_$date", "").split(",")
        val symptoms = SymptomType.values().filter { it.name in names }
        return if (symptoms.isEmpty()) null else SymptomsData(date, symptoms)
    }

    private fun endOf(start: String): String = AdUtils.getString(buildKey(start, END_PREFIX), "")

    /** The latest stored start on or before [date], looking back over its month and the two before. */
    private fun nearestStart(date: String): String? {
        val calendar = Calendar.getInstance().apply { time = CycleDateUtils.dayFormat.parse(date)!! }
        repeat(3) {
            val start = AdUtils.getString("$START_PREFIX${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}", "")
            if (start.isNotEmpty() && start <= date) return start
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, -1)
        }
        return null
    }

    /** Stored starts from three years back to one year ahead. */
    private fun storedStarts(): List<String> {
        val calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 12) }
        return (0 until 48).mapNotNull {
            val start = AdUtils.getString("$START_PREFIX${calendar.get(Calendar.YEAR)}_${calendar.get(Calendar.MONTH)}", "")
            calendar.add(Calendar.MONTH, -1)
            start.takeIf { it.isNotEmpty() }
        }
    }

    private fun daysBetween(from: String, to: String): Int {
        val fromTime = CycleDateUtils.dayFormat.parse(from)!!.time
        val toTime = CycleDateUtils.dayFormat.parse(to)!!.time
        return Math.round((toTime - fromTime) / 86_400_000.0).toInt()
    }
}
