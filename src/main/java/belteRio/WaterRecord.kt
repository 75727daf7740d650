/*
 * Records one water intake amount with a time string and timestamp.
 */
package belteRio

data class WaterRecord(val amount: Int, val time: String, val timestamp: Long)
