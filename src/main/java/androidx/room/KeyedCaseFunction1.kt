package androidx.room

import app.menstrual.model.TrainingRecord
import java.util.ArrayList

// Shared function object holding an int and one captured value; the case index selects which lambda body runs.
public class KeyedCaseFunction1 private constructor(
    @JvmField public val caseIndex: Int,
    @JvmField public val key: Int,
    @JvmField public val capturedValue: Any?
) : Function1<Any?, Any?> {
    /**
     * Case 1 matches a TrainingRecord whose type equals key and whose date equals date.
     */
    public constructor(key: Int, date: String) : this(1, key, date)

    /**
     * Case 0 was Room's column resolver over columnNames and key.
     */
    public constructor(columnNames: ArrayList<String>, key: Int) : this(0, key, columnNames)

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Room's AmbiguousColumnResolver lambda: Room is not part of this app.
                throw UnsupportedOperationException("Room lambda 0: Room is not in this app")
            }
            else -> {
                val date = capturedValue as String
                val entry = input as TrainingRecord
                // Both the type and the date must match.
                return entry.trainingType == key && entry.date == date
            }
        }
    }
}
