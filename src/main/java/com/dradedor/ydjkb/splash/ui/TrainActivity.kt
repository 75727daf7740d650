/*
 * Shows four training cards that each open TrainDayActivity with a type number. The current
 * month's data is reloaded from initData and again on every resume. Finishing the screen posts "4"
 * on the "toFragment" bus, and a "toTrain" bus event goes to a TabEventObserver. An interstitial
 * ad is shown once, on the first onStart after initData sets needShowAd.
 */
package com.dradedor.ydjkb.splash.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.dradedor.ydjkb.databinding.ActivtyTrainBinding
import com.dradedor.ydjkb.splash.TabEventObserver
import com.jalravia.health.splash.viewmodel.MainViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import click.onClick
import com.app.splash.repo.TrainingRecordRepository
import java.util.Calendar
import kotlinx.coroutines.launch

class TrainActivity : BaseActivity<ActivtyTrainBinding>() {

    /**
     * onStart clears this right after showing the ad, so returning to the screen later does not
     * show the ad again.
     */
    private var needShowAd = false

    override val viewModel: MainViewModel by viewModels()

    private val items by lazy { mutableListOf<Int>() }

    internal val repository = lazy { TrainingRecordRepository.Companion.getInstance() }

    override fun initView() {

    }

    override fun initListener() {
        binding.ivBack.onClick { finish() }
        // The four cards send types 1 to 4 to TrainDayActivity under the "type" key.
        binding.flTrain1.onClick { jump(defaultType) }
        binding.flTrain2.onClick { jump(2) }
        binding.flTrain3.onClick { jump(3) }
        binding.flTrain4.onClick { jump(4) }
    }

    override fun initTitle() {

    }

    override fun initObserver() {
        // TabEventObserver gets this activity and the value 4, and that class decides what a
        // "toTrain" event does; the observation follows this activity's lifecycle.
        val tabEventObserver = TabEventObserver(this, 4)
        LiveEventBus.get<Any?>("toTrain").observe(this, tabEventObserver)
    }

    fun jump(type: Int) {
        val intent = Intent(this, TrainDayActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("type", type)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun initData() {
        loadMonthData()
        // the interstitial is shown once on the next onStart
        needShowAd = true
    }

    /**
     * Runs the three-argument overload in lifecycleScope, so that work is cancelled when the
     * activity is destroyed.
     */
    fun loadMonthData() {
        val cal = Calendar.getInstance()

        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)

        // For February 2024, month is 1 and getActualMaximum gives 29, so the call passes 2024, 2
        // and 29.
        cal.set(year, month, 1)
        val day = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        lifecycleScope.launch {
            // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12.
            loadMonthData(year, month + 1, day)
        }
    }

    companion object {
        const val defaultType = 1
    }

    override fun finish() {
        super.finish()
        // This is posted on every finish, including the back button path.
        LiveEventBus.get<String>("toFragment").post("4")
    }

    override fun onResume() {
        super.onResume()
        // The month is recomputed on each resume, so a screen resumed after midnight at month end
        // picks up the new month.
        loadMonthData()
    }

    override fun onStart() {
        super.onStart()
        if (needShowAd) {
            AdManager.showHalfScreenAd("interstitial_ad_on_sport", this)
            needShowAd = false
        }
    }
}
