package com.app.splash.repo

import com.dradedor.ydjkb.splash.repo.MenstrualRepository
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun MenstrualRepository.cancelPeriodEnd(date: String): Boolean {
    return try {
        // Reopens the complete cycle ending on date: the end date is cleared and the period length
        // set to 5. Records are then refilled from its start date and saved.
        val cycle = cycles.firstOrNull { it.endDate == date  && it.isComplete }
        if (cycle != null) {
            val index = cycles.indexOfFirst { it.id == cycle.id }
            if (index != -1) {
                cycles[index] = cycle.copy(endDate = null, periodLength = 5, isComplete = false)
            }
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // parse throws on text not in yyyy-MM-dd form, and the catch returns false.
            val currentDate = dateFormatter.parse(date)!!
            val startDate = dateFormatter.parse(cycle.startDate)!!
            MenstrualRepository.fillMenstrualRecords(this, cycle.startDate)
            MenstrualRepository.save(this)
            return true
        }else{
            return  false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
