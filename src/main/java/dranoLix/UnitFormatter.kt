/*
 * Builds a per-unit suffix: 5 and "km" give "/5km", while 0 or less gives "/--km".
 */
package dranoLix

/**
 * 单位格式化工具类
 */
object UnitFormatter {
    /**
     * 通用格式化方法
     */
    @JvmStatic
    fun formatPerUnit(value: Int, unit: String): String {
        return if (value > 0) "/$value$unit" else "/--${unit}"
    }
}
