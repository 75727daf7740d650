/*
 * Holds one date's chosen pain level, or null if none.
 */
package app.menstrual.model

data class PainData(
    val date: String,
    val selectedPain: PainLevel?
)
