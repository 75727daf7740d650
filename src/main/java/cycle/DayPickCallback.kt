package cycle

/** Receives the year and the 1-based month chosen in the year–month picker (helper.DatePickerHelper). */
interface DayPickCallback {
    fun onDateSelected(year: Int, month: Int)
}
