package com.dradedor.ydjkb.splash.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.menstrual.model.TrainingSummary
import com.dradedor.ydjkb.R
import com.dream.baselib.utils.JsonUtils

/**
 * The training report opened from TrainDayActivity: shows the month summary it is given (extra
 * "trainSummary", JSON) under the extras "title", "desc" and "end".
 */
class ReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        val summary = JsonUtils.fromJsonWithClass(
            intent.getStringExtra("trainSummary") ?: "", TrainingSummary::class.java
        )
        findViewById<TextView>(R.id.reportTitle).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.reportSummary).text =
            summary?.let { "本月打卡${it.totalDays}天，连续打卡${it.consecutiveDays}天" } ?: ""
        findViewById<TextView>(R.id.reportDesc).text = intent.getStringExtra("desc")
        findViewById<TextView>(R.id.reportEnd).text = intent.getStringExtra("end")
    }
}
