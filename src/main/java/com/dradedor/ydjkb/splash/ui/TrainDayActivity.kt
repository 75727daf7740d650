/*
 * Shows one training type's check-ins on a month calendar and lets the user mark or unmark the
 * selected day. initData reads the type, sets today's date in the view model and requests that
 * month's summary and records. Observers copy the records and selected date into fields, then
 * redraw the buttons and the grid through refreshCalendar. changeMonth moves the shown month,
 * refuses future months and reloads. toggleCheckIn edits the local records before it calls the
 * view model, and the reload that checkInResult triggers then replaces that local copy.
 */
package com.dradedor.ydjkb.splash.ui

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import click.ViewClickHelper
import app.cycle.CycleDateHelper
import app.menstrual.model.CalendarDay
import app.menstrual.model.TrainingRecord
import com.app.splash.repo.TrainingRecordRepository
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.ActivtyTrainDayBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalravia.health.splash.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class TrainDayActivity : BaseActivity<ActivtyTrainDayBinding>()  {
    /**
     * Defaults to 1 and is replaced in initData by the "type" extra. Every load, check-in and
     * hasCheckedIn lookup is filtered by this value.
     */
    private var trainingType = 1
    private lateinit var calendarAdapter: CalendarAdapter
    /**
     * A "yyyy-MM-dd" string copied from viewModel.selectedDate. While it is null, both check-in
     * buttons are hidden and the month title does nothing.
     */
    var selectedDay: String? = null

    /**
     * refreshCalendar uses this as a moving cursor and resets it at the start of each run. Its
     * value between calls means nothing. It also keeps the time of day from when the activity was
     * built.
     */
    private val calendar = Calendar.getInstance()
    var currentYear = calendar.get(Calendar.YEAR)
    /**
     * Holds 1 to 12, while Calendar.MONTH counts from 0. That is why every set() call here passes
     * currentMonth - 1.
     */
    var currentMonth = calendar.get(Calendar.MONTH) + 1
    var records: List<TrainingRecord> = emptyList()
    /**
     * onStart shows the interstitial only when this is true and clears it right away, so later
     * restarts of the same activity show no ad.
     */
    private var pendingAdShow = false
    override val viewModel: MainViewModel by viewModels()
    val repository: TrainingRecordRepository by lazy { TrainingRecordRepository.Companion.getInstance() }

    override fun initData() {
        pendingAdShow = true
        trainingType = intent.getIntExtra("type", 1)
        viewModel.setCurrentTrainingType(trainingType)
        val calendar = Calendar.getInstance()
        // The string is zero-padded, so 5 March 2024 gives "2024-03-05". This matches the
        // SimpleDateFormat pattern that refreshCalendar compares against selectedDay.
        val date = String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        viewModel.setSelectedDate(date)
        loadTrainingData()
    }
    
    override fun initView() {
        // A tap on a day of the shown month that is not in the future sets the date in the view
        // model. The selectedDate observer redraws the buttons and grid.
        calendarAdapter = CalendarAdapter(TrainDayClickAction(this, 4))

        binding.run {
            recyclerView.run {
                // Seven columns, one per weekday. The first seven items in the list are the
                // weekday header strings, so day cells line up under them.
                layoutManager = GridLayoutManager(this@TrainDayActivity, 7).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return 1 // ✅ 每个 item 占 1 列
                        }
                    }
                }
                adapter = calendarAdapter
                setHasFixedSize(true)
                setItemViewCacheSize(20)
            }
        }
    }

    override fun initObserver() {
        // The list replaces records wholesale. Any optimistic edit from toggleCheckIn is
        // overwritten by what the view model loaded.
        viewModel.trainingRecords.observe(this) { list ->
            // 更新打卡记录
            records = list
            updateCheckInButtons()
            refreshCalendar()
        }
        
        viewModel.trainingSummary.observe(this) { summary ->
            // The summary is cleared to null while it reloads.
            if (summary != null) TrainDayClickAction(this, 1).invoke(summary)
        }
        
        // The result value is ignored. Any check-in or cancel result just reloads the summary and
        // records for the shown month.
        viewModel.checkInResult.observe(this) {
            loadTrainingData()
        }
        
        viewModel.selectedDate.observe(this) { date ->
            // 选中日期变化时更新UI
            selectedDay = date
            updateCheckInButtons()
            refreshCalendar()
        }
    }
    
    override fun initListener() {
        ViewClickHelper.setClick(binding.ivBack){
            finish()
        }
        binding.text2.setOnClickListener {
            changeMonth(1)
        }
        binding.text1.setOnClickListener {
            changeMonth(-1)
        }
        // The summary may still be null here. Gson turns a null into the JSON text "null", so
        // ReportActivity can receive that.
        ViewClickHelper.setClick(binding.tvCurrentMonth){
            // 打开训练详情页
            if (selectedDay != null) {
                val trainSummary = viewModel.trainingSummary.value
                val intent = android.content.Intent(this, ReportActivity::class.java)
                val gson = com.google.gson.Gson()
                intent.putExtra("trainSummary", gson.toJson(trainSummary))
                intent.putExtra("types", trainingType)
                intent.putExtra("end", "打卡")
                intent.putExtra("title", "训练详情")
                intent.putExtra("desc", "继续保持")
                startActivity(intent)
            }
        }
        
        // 选择年月
        ViewClickHelper.setClick(binding.layout1, TrainDayClickAction(this, 6))
        // 打卡：经过激励广告入口后由 onConfirm 完成
        ViewClickHelper.setClick(binding.btnCheckIn, TrainDayClickAction(this, 7))
        ViewClickHelper.setClick(binding.btnCancelCheckIn){
            // 取消打卡
            toggleCheckIn()
        }
    }

    override fun initEvent() {

    }
    
    /**
     * Rebuilds the grid as 7 header strings plus 35 or 42 day cells. For March 2024, the 1st is a
     * Friday, so there are 5 leading days (Feb 25–29) and then 31 March days. That makes 36 cells,
     * rounded up to 6 rows, so 6 trailing days (Apr 1–6) fill the grid.
     */
    fun refreshCalendar() {
        calendar.set(currentYear, currentMonth - 1, 1)
        val items = mutableListOf<Any>()
        items.addAll(listOf(
            "日",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六"
        ))
        val calendarDays = mutableListOf<CalendarDay>()
        
        // 获取今天的日期（只保留年月日，去掉时间）
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Midnight of tomorrow is the cut-off. Today's cell is never future, whatever its time
            // of day. Tomorrow's cell holds the activity's creation time of day, so it lands past
            // this midnight and counts as future.
            add(Calendar.DAY_OF_MONTH, 1) // +1 确保今天也不被标记为未来
        }
        
        // 获取第一天的星期几（周日=1, 周一=2, ..., 周六=7）
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        
        // 添加上个月的日期（用于填充第一周的空白，共 firstDayOfWeek - 1 天）
        val prevMonthDays = firstDayOfWeek - 2
        // prevMonthDays is firstDayOfWeek - 2 and the range includes 0, so the loop runs
        // firstDayOfWeek - 1 times. For a month starting on Sunday it runs 0 times. Each step goes
        // back one day and inserts at index 0, so the days end up in ascending order.
        for (i in prevMonthDays downTo 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            val hasCheckedIn = hasCheckedIn(dateStr)
            val isFutureDate = calendar.timeInMillis > today.timeInMillis
            calendarDays.add(0, CalendarDay(
                solarDate = calendar.get(Calendar.DAY_OF_MONTH),
                lunarDate = CycleDateHelper.getLunarText(calendar.time),
                isCurrentMonth = false,
                isFuture = isFutureDate,
                isCheckedIn = hasCheckedIn
            ))
        }
        
        // 重置到当月第一天
        calendar.set(currentYear, currentMonth - 1, 1)
        
        // 添加当月的日期
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        
        // set() keeps the year and month fixed, so the cursor ends on the last day of the month,
        // where the trailing loop starts.
        for (day in 1..daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            val hasCheckedIn = hasCheckedIn(dateStr)
            val isFutureDate = calendar.timeInMillis > today.timeInMillis
            // 判断是否为今天
            val isToday = calendar.time.let { date ->
                val todayCal = Calendar.getInstance()
                val dateCal = Calendar.getInstance().apply { time = date }
                todayCal.get(Calendar.YEAR) == dateCal.get(Calendar.YEAR) &&
                todayCal.get(Calendar.MONTH) == dateCal.get(Calendar.MONTH) &&
                todayCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH)
            }
            // 判断是否选中
            val isSelected = dateStr == selectedDay
            
            calendarDays.add(CalendarDay(
                solarDate = day,
                lunarDate = CycleDateHelper.getLunarText(calendar.time),
                isCurrentMonth = true,
                isToday = isToday,
                isFuture = isFutureDate,
                isCheckedIn = hasCheckedIn,
                isSelected = isSelected // 选中状态
            ))
        }
        
        // 添加下个月的日期（用于填充最后一周的空白）
        val totalDays = calendarDays.size
        // (n + 6) / 7 rounds up, then the result is clamped to at least 5 rows. February 2026
        // starts on a Sunday and has 28 days, which gives 4 rows, so it is padded to 35 cells with
        // 7 March days.
        val neededRows = (totalDays + 6) / 7  // 向上取整到周数
        val actualRows = when {
            neededRows < 5 -> 5
            neededRows > 6 -> 6
            else -> neededRows
        }
        val targetCount = actualRows * 7  // 目标总格子数
        val remainingCells = targetCount - calendarDays.size

        
        // Each step moves the cursor one day past the current month. When remainingCells is 0 the
        // range is empty and nothing is added.
        for (i in 1..remainingCells) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            val hasCheckedIn = hasCheckedIn(dateStr)
            val isFutureDate = calendar.timeInMillis > today.timeInMillis
            calendarDays.add(CalendarDay(
                solarDate = calendar.get(Calendar.DAY_OF_MONTH),
                lunarDate = CycleDateHelper.getLunarText(calendar.time),
                isCurrentMonth = false,
                isFuture = isFutureDate,
                isCheckedIn = hasCheckedIn
            ))
        }
        
        items.addAll(calendarDays)

        // The adapter receives a mixed list: seven String headers followed by CalendarDay objects.
        calendarAdapter.items = items
        calendarAdapter.notifyDataSetChanged()
    }
    
    /**
     * Wraps across years: December + 1 gives January of the next year, and January − 1 gives
     * December of the previous year. If the new month's first day, at the current time, is after
     * now, the old year and month are restored and nothing reloads.
     */
    fun changeMonth(delta: Int) {
        // 保存旧的年月
        val oldMonth = currentMonth
        val oldYear = currentYear
        
        // 计算新的月份
        currentMonth += delta
        if (currentMonth > 12) {
            currentMonth = 1
            currentYear++
        } else if (currentMonth < 1) {
            currentMonth = 12
            currentYear--
        }

        // 禁止跳到未来月份：判断新月份的第一天，若新月份第一天比今天晚，则撤销修改
        val isNextMonthInFuture =  Calendar.getInstance().apply { set(currentYear, currentMonth - 1, 1) }
            .after(Calendar.getInstance())
        if (isNextMonthInFuture) {
            // 撤销月份修改
            currentMonth = oldMonth
            currentYear = oldYear
            Toast.makeText(this, "下一月还没到", Toast.LENGTH_SHORT).show()
            return
        }

        // Runs the coroutine task before the view model requests for the new month.
        launchInScope()

        loadTrainingData()
    }
    
    fun loadTrainingData() {
        // Both requests use the current fields. Results arrive through the observers in
        // initObserver, not here.
        viewModel.loadTrainingSummary(trainingType, currentYear, currentMonth)
        viewModel.loadTrainingRecords(trainingType, currentYear, currentMonth)
    }
    
    private fun hasCheckedIn(date: String): Boolean {
        // Matches on exact string equality with the cell's "yyyy-MM-dd" date. It scans every
        // record for each cell it is called for.
        return records.any { it.trainingType == trainingType && it.date == date }
    }
    
    /**
     * Shows exactly one of the two buttons, chosen by whether the selected date already has a
     * record of this type.
     */
    fun updateCheckInButtons() {
        // 根据选中日期显示对应的打卡按钮
        selectedDay?.let { date ->
            if (hasCheckedIn(date)) {
                binding.btnCheckIn.visibility = View.GONE
                binding.btnCancelCheckIn.visibility = View.VISIBLE
            } else {
                binding.btnCheckIn.visibility = View.VISIBLE
                binding.btnCancelCheckIn.visibility = View.GONE
            }
        } ?: run {
            // 如果没有选中日期，隐藏所有按钮
            binding.btnCheckIn.visibility = View.GONE
            binding.btnCancelCheckIn.visibility = View.GONE
        }
    }
    
    // The check-in button's action once the reward gate lets it through.
    fun onConfirm() {
        toggleCheckIn()
    }

    /**
     * Changes the local list first, so the grid and buttons update before the view model call
     * returns. Cancelling removes every record of this type on that date. The empty callbacks do
     * nothing; reconciliation comes from the checkInResult observer reloading the data.
     */
    private fun toggleCheckIn() {
        // 切换选中日期的打卡状态，立即刷新UI
        selectedDay?.let { date ->
            if (hasCheckedIn(date)) {
                // 立即更新本地数据和UI
                records = records.filterNot { it.trainingType == trainingType && it.date == date }
                updateCheckInButtons()
                refreshCalendar()
                // 取消打卡
                viewModel.cancelCheckIn(trainingType, date) {}
            } else {
                // 立即更新本地数据和UI
                val newRecord = TrainingRecord(
                    id = 0,
                    trainingType = trainingType, // 使用当前选中的类型
                    date = date,
                    timestamp = System.currentTimeMillis()
                )
                // The new record carries id 0 until the next load replaces records with the view
                // model's list.
                records = records + newRecord
                updateCheckInButtons()
                refreshCalendar()
                // 打卡
                viewModel.checkIn(trainingType, date) {}
            }
        }
    }

    // 在协程中读取记录、设置月份标题并刷新日历
    fun launchInScope() = lifecycleScope.launch {
        TrainDayLoadTask(this@TrainDayActivity)(this)
    }

    /**
     * Runs on every return to the screen, such as after ReportActivity closes, so the shown month
     * is read again.
     */
    override fun onResume() {
        super.onResume()
        launchInScope()
        loadTrainingData()
    }
    
    override fun onStart() {
        super.onStart()
        if (pendingAdShow) {
            AdManager.showHalfScreenAd("interstitial_ad_on_sportday", this@TrainDayActivity)
            pendingAdShow = false
        }
    }

    override fun finish() {
        super.finish()
        // Posted after super.finish(), so every path that calls this method sends "4" on the
        // "toTrain" channel.
        LiveEventBus.get<String>("toTrain").post("4")
    }
}
