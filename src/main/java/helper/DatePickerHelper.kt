/*
 * Holds two separate jobs that share the untyped fields host and config. getVersionInfo needs host
 * set to a Context and config set to a ConfigSource beforehand. showDatePicker overwrites host
 * with a bottom sheet dialog and config with the year picker. getVersionInfo therefore fails its
 * casts if it runs after showDatePicker. Version data comes from existing metadata, then package
 * info, then BuildConfig fields read by reflection.
 */
package helper

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.dream.baselib.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dradedor.ydjkb.R
import cycle.DayPickCallback
import com.shawnlin.numberpicker.NumberPicker
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.DateFormatHelper
import app.common.util.ConfigSource

/**
 * 版本信息读取与年月选择弹窗帮助类
 */

class DatePickerHelper {
    // 读取版本信息时为 Context，年月选择时为弹窗
    @JvmField
    var host: Any? = null
    // 读取版本信息时为配置来源，年月选择时为年份选择器
    @JvmField
    var config  : Any? = null
    @JvmField
    var monthPicker : Any? = null

    // 读取版本信息；读取包信息失败时改用 BuildConfig 中的字段
    fun getVersionInfo(): MutableMap<Any?, Any?> {
        val config = config as ConfigSource
        // A null metaData gives a fresh map; otherwise the keys are written into whatever map
        // metaData returns.
        val info: MutableMap<Any?, Any?> = config.metaData ?: HashMap(4)
        // For example, a map with app_version and version_code but no update_version_code still
        // takes this path, and its version_name and version_code are overwritten.
        if (info.isEmpty() ||
            (!info.containsKey("app_version") && !info.containsKey("version_name")) ||
            !info.containsKey("version_code") ||
            !info.containsKey("update_version_code")
        ) {
            try {
                val context = host as Context
                val pm: PackageManager = context.packageManager
                val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                info["version_name"] = packageInfo.versionName
                info["version_code"] = packageInfo.versionCode
                // An existing update_version_code is kept; otherwise the manifest meta-data
                // UPDATE_VERSION_CODE is used, then version_code.
                if (info["update_version_code"] == null) {
                    info["update_version_code"] =
                        packageInfo.applicationInfo.metaData?.get("UPDATE_VERSION_CODE")
                            ?: info["version_code"]
                }

            } catch (th: Throwable) {
                // Any Throwable lands here, including a failed Context cast. The Field objects are
                // stored in DateFormatHelper and looked up only while they are still null, so
                // getDeclaredField is not repeated once a field has been found.
                var buildConfigClass = DateFormatHelper.findBuildConfig(host as Context?)
                if (DateFormatHelper.versionNameField == null && buildConfigClass != null) {
                    try {
                        DateFormatHelper.versionNameField =
                            buildConfigClass.getDeclaredField("VERSION_NAME")
                    } catch (ignored: NoSuchFieldException) {
                    }
                }
                val versionNameField = DateFormatHelper.versionNameField
                // get(null) reads the static field. If the field is missing or the read throws,
                // the value is an empty string, and a null field value is stored as null.
                info["version_name"] = if (versionNameField != null) {
                    try {
                        versionNameField.get(null) as String?
                    } catch (ignored: Throwable) {
                        ""
                    }
                } else {
                    ""
                }
                buildConfigClass = DateFormatHelper.findBuildConfig(host as Context?)
                if (DateFormatHelper.versionCodeField == null && buildConfigClass != null) {
                    try {
                        DateFormatHelper.versionCodeField =
                            buildConfigClass.getDeclaredField("VERSION_CODE")
                    } catch (ignored: NoSuchFieldException) {
                    }
                }
                var versionCode = -1
                try {
                    // The value stays -1 if the field is missing, is not an Int, or cannot be
                    // read.
                    versionCode =
                        DateFormatHelper.versionCodeField?.let { it.get(null) as? Int ?: -1 } ?: -1
                } catch (ignored: Throwable) {
                }
                info["version_code"] = versionCode
                if (info["update_version_code"] == null) {
                    info["update_version_code"] = info["version_code"]
                }
            }
        }
        return info
    }
    
    /**
     * A null defaultYear or defaultMonth falls back to the current year or month. limitFutureDate
     * caps both pickers at today.
     */
    fun showDatePicker(
        context: BaseActivity<*>,
        listener: DayPickCallback,
        defaultYear: Int?,
        defaultMonth: Int?,
        limitFutureDate: Boolean
    ) {
        val density = context.resources.displayMetrics.density
        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(R.layout.layout_card_date_dialog)
        bottomSheetDialog.setCancelable(true)
        host = bottomSheetDialog

        val calendar = Calendar.getInstance()
        
        ((host as BottomSheetDialog).findViewById<View>(R.id.tv_title) as TextView).text = "选择年月"
            
        config = (host as BottomSheetDialog).findViewById<NumberPicker>(R.id.year_picker)
        // With the current year Y, the years run from Y-20 to Y when limited and to Y+20
        // otherwise.
        val currentYear = calendar.get(Calendar.YEAR)
        (config as NumberPicker).minValue = currentYear - 20
        (config as NumberPicker).maxValue = if (limitFutureDate) currentYear else currentYear + 20
        (config as NumberPicker).value = defaultYear ?: currentYear

        monthPicker = (host as BottomSheetDialog).findViewById<NumberPicker>(R.id.month_picker)
        val months = Array(12) { "${it + 1}月" }
        (monthPicker as NumberPicker).minValue = 1
        (monthPicker as NumberPicker).maxValue = 12
        (monthPicker as NumberPicker).displayedValues = months
        (monthPicker as NumberPicker).value = defaultMonth ?: calendar.get(Calendar.MONTH) + 1

        if (limitFutureDate) {
            (config as NumberPicker).setOnValueChangedListener { _, _, year ->
                updateMonthRange(year, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
            }
            // The listener fires only on changes, so this call applies the cap to the starting
            // year straight away.
            updateMonthRange((config as NumberPicker).value, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
        }

        (host as BottomSheetDialog).findViewById<View>(R.id.cancel_btn)?.setOnClickListener {
            (host as BottomSheetDialog?)?.dismiss()
        }

        (host as BottomSheetDialog).findViewById<View>(R.id.confirm_btn)?.setOnClickListener {
            // Returns the selected year and the month as 1..12, then closes the dialog.
            listener.onDateSelected((config as NumberPicker).value, (monthPicker as NumberPicker).value)
            (host as BottomSheetDialog?)?.dismiss()
        }
    }

    // 所选年份为当前年份时，月份只显示到当前月份
    fun updateMonthRange(selectedYear: Int, currentYear: Int, currentMonth: Int) {
        (monthPicker as NumberPicker?)?.let {
            if (selectedYear == currentYear) {
                // For example, with currentMonth 5 only 1..5 is shown and a selected 8 drops to 5.
                // The range shrinks before the shorter labels are set, as the picker reads the
                // label of the current value when the labels change.
                val previousMonth = it.value
                val monthsLimit = Array(currentMonth) { "${it + 1}月" }
                it.minValue = 1
                it.maxValue = currentMonth
                it.displayedValues = monthsLimit
                if (previousMonth > currentMonth) {
                    it.value = currentMonth
                }
            } else {
                // Picking any year other than the current one restores all twelve months and
                // undoes an earlier cap, while the selected month is kept.
                val months = Array(12) { "${it + 1}月" }
                it.displayedValues = months
                it.minValue = 1
                it.maxValue = 12
                if (it.value < 1) {
                    it.value = 1
                }
            }
        }
    }
}
