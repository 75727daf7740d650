/*
 * Binds one flat list that mixes String week headers with CalendarDay cells into a single
 * RecyclerView. getItemViewType maps String to 0 and everything else to 1. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder casts items[position] back to the type its
 * holder implies. Day cells take their text color and background from the selected and checked-in
 * flags, and only days that are not in the future get a click listener that passes the day to
 * onDayClick.
 */
package com.dradedor.ydjkb.splash.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.ydjkb.R
import app.menstrual.model.CalendarDay

/**
 * Renders a mixed list. String items become week headers and all other items become day cells.
 * Only days that are not in the future report taps through onDayClick.
 */
class CalendarAdapter(
    private val onDayClick: (CalendarDay) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the view by itself, so the owner must call a notify
     * method afterwards. Every non-String item must be a CalendarDay, because type 1 holders cast
     * their item to CalendarDay when bound.
     */
    var items: List<Any> = emptyList()

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> 0
            is CalendarDay -> 1
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return  when (viewType) {
           0 ->{
               val view = LayoutInflater.from(parent.context)
                   .inflate(R.layout.item_week_header, parent, false)
               WeekHeaderViewHolder(view)
           }
           1->{
               val view = LayoutInflater.from(parent.context)
                   .inflate(R.layout.item_calendar_day, parent, false)
               CalendarViewHolder(view)
           }
           else->{
               val view = LayoutInflater.from(parent.context)
                   .inflate(R.layout.item_calendar_day, parent, false)
               CalendarViewHolder(view)
           }
       }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WeekHeaderViewHolder -> {
                val text = items[position] as String
                holder.headerText.text = text
            }
            is CalendarViewHolder -> {
                val day = items[position] as CalendarDay

                holder.dayNumberText.text = day.solarDate.toString()

                holder.subText.text = day.lunarDate
                // The badge is hidden on every bind, so a recycled cell never keeps one from an
                // earlier day.
                holder.badgeText.visibility = View.GONE

                val textNumber = holder.dayNumberText
                val textLunar = holder.subText
                val bg = holder.container

                val checkedIn = day.isCheckedIn
                val selected = day.isSelected

                // Branch order makes selection win over check-in, and selected cells get orange
                // text whatever their month or future flag. For example, a selected, checked-in
                // day uses calendar_day_bg_selected_checked, while a checked-in day that is not
                // selected keeps the colors from applyDayTextColor.
                when {
                    selected && checkedIn -> {
                        textNumber.setTextColor(Color.parseColor("#FF841A"))
                        textLunar.setTextColor(Color.parseColor("#FF841A"))
                        bg.setBackgroundResource(R.drawable.calendar_day_bg_selected_checked)
                    }
                    selected && !checkedIn -> {
                        textNumber.setTextColor(Color.parseColor("#FF841A"))
                        textLunar.setTextColor(Color.parseColor("#FF841A"))
                        bg.setBackgroundResource(R.drawable.calendar_day_bg_selected)
                    }
                    checkedIn -> {
                        applyDayTextColor(holder, day)
                        bg.setBackgroundResource(R.drawable.calendar_day_bg_checked)
                    }
                    else -> {
                        applyDayTextColor(holder, day)
                        // Setting a transparent color replaces any drawable left on a recycled
                        // holder by an earlier selected or checked-in day.
                        bg.setBackgroundColor(Color.TRANSPARENT)
                    }
                }

                // Holders are reused, so clickability and the listener are set again on every
                // bind. Without this, a future day could inherit the listener of a past day bound
                // earlier to the same view.
                if (day.isFuture) {
                    holder.itemView.isClickable = false
                    holder.itemView.setOnClickListener(null)
                } else {
                    holder.itemView.isClickable = true
                    // The lambda captures this bound day, so a tap reports the day shown in the
                    // cell even after the list changes.
                    holder.itemView.setOnClickListener { onDayClick(day) }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayNumberText: TextView = itemView.findViewById(R.id.dayNumberText)
        val subText: TextView = itemView.findViewById(R.id.subText)
        val badgeText: TextView = itemView.findViewById(R.id.badgeText)
        val container: LinearLayout = itemView.findViewById(R.id.container)
    }

    class WeekHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerText: TextView = itemView.findViewById(R.id.headerText)
    }

    companion object {
        /** 非选中/非打卡日的文字颜色 */
        private fun applyDayTextColor(
            holder: CalendarViewHolder,
            day: CalendarDay
        ) {
            // Out-of-month days are grayed before the future check, so they stay gray either way.
            // Only current-month days that are not in the future get the dark #333333 number with
            // #999999 lunar text.
            if (!day.isCurrentMonth) {
                // 上月/下月日期（置灰）
                holder.dayNumberText.setTextColor(Color.parseColor("#d9d9d9"))
                holder.subText.setTextColor(Color.parseColor("#d9d9d9"))
            } else if (day.isFuture) {
                // 本月不可点击日期（置灰）
                holder.dayNumberText.setTextColor(Color.parseColor("#d9d9d9"))
                holder.subText.setTextColor(Color.parseColor("#d9d9d9"))
            } else {
                // 本月可点击日期
                holder.dayNumberText.setTextColor(Color.parseColor("#333333"))
                holder.subText.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
}
