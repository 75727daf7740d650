/*
 * Stores one dated record of a RecordType, flagged by isActual.
 */
package app.menstrual.model

/**
 * The shorter constructor fills timestamp with the current time in milliseconds.
 */
data class MenstrualRecord(
    val id: Long,
    val date: String,
    val type: RecordType,
    val isActual: Boolean,
    val timestamp: Long
) {
    // Helper constructor for creating new records
    constructor(id: Long, date: String, type: RecordType, isActual: Boolean) : this(
        id = id,
        date = date,
        type = type,
        isActual = isActual,
        timestamp = System.currentTimeMillis()
    )
}
