/*
 * Pairs a date with optional bleeding status and flow level.
 */
package app.menstrual.model

data class MenstrualPopupData(
    val date: String,
    val bleedingStatus: BleedingStatus?,
    val flowLevel: FlowLevel?
)
