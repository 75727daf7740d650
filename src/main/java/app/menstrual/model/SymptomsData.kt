/*
 * Lists the symptoms selected for one date, possibly none.
 */
package app.menstrual.model

data class SymptomsData(
    val date: String,
    val selectedSymptoms: List<SymptomType>
)
