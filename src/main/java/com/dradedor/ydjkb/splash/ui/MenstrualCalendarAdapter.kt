/*
 * Renders a month calendar in a RecyclerView whose items list mixes week-name Strings and
 * CalendarDay cells. getItemViewType maps Strings to type 0 and everything else to type 1.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts each item back
 * according to its holder type. Day cells are styled by selection first and then by their
 * menstrual record type, and taps are forwarded to the caller's onDayClick callback.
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
import app.menstrual.model.RecordType

class MenstrualCalendarAdapter(
    private val onDayClick: (CalendarDay) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 可能包含 String 或 CalendarDay
    var items: List<Any> = listOf()


    /**
     * items has a plain setter, so a new list appears only after the caller notifies the adapter
     * of the change.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a String is treated as a day cell, and onBindViewHolder casts it to
        // CalendarDay, so only the two expected types may be put in items.
        return when (items[position]) {
            is String -> 0
            is CalendarDay -> 1
            else -> 1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_month_week_header_layout, parent, false)
                WeekHeaderViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_calender_single_layout, parent, false)
                CalendarViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_calender_single_layout, parent, false)
                CalendarViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is WeekHeaderViewHolder -> {
                // 星期标题
                val weekName = items[position] as String
                holder.weekText.text = weekName
            }

            is CalendarViewHolder -> {
                // 日期项
                val day = items[position] as CalendarDay
                holder.dayText.text = day.solarDate.toString()
                holder.subText.text = day.lunarDate
                val isSelected = day.isSelected
                val menstrualEvent = day.menstrualType
                // Selection wins over any menstrual mark: a selected day gets the highlight colors
                // and background whatever its menstrualType is.
                if (isSelected) {
                    // 选中日期高亮显示
                    holder.dayText.setTextColor(Color.parseColor("#FF841A"))
                    holder.subText.setTextColor(Color.parseColor("#FF841A"))
                    // This branch sets a drawable while the others set a plain color, and each
                    // replaces the previous background when a view is recycled.
                    holder.cellLayout.setBackgroundResource(R.drawable.rect_cornor8_ff_white)

                } else if (menstrualEvent != null) {
                    // 优先处理用户标记的事件

                    // 设置标记时的文本颜色
                    bindTextColors(holder,day)

                    // Text colors come from bindTextColors first; only MENSTRUAL overrides them
                    // with white, and the other types change just the background.
                    when (menstrualEvent) {
                        RecordType.MENSTRUAL -> {
                            holder.cellLayout.setBackgroundColor(Color.parseColor("#FFFF841A"))
                            holder.dayText.setTextColor(Color.WHITE)
                            holder.subText.setTextColor(Color.WHITE)
                        }

                        RecordType.PREDICTED_MENSTRUAL -> {
                            holder.cellLayout.setBackgroundColor(Color.parseColor("#FFFAD9D9"))
                        }

                        RecordType.OVULATION -> {
                            holder.cellLayout.setBackgroundColor(Color.parseColor("#FFFFE7C5"))
                        }

                        else -> {
                            holder.cellLayout.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }

                } else {
                    // 没有标记事件时，背景透明
                    bindTextColors(holder,day)
                    holder.cellLayout.setBackgroundColor(Color.TRANSPARENT)
                }

                // 设置点击事件
                holder.itemView.isClickable = true
                // A new listener is set on every bind, so a recycled view always reports the day
                // it currently shows.
                holder.itemView.setOnClickListener {
                    onDayClick(day)
                }
                // Only marked days outside the current month are faded; resetting alpha to 1.0
                // otherwise is needed because a recycled cell keeps its previous alpha.
                if(!day.isCurrentMonth && menstrualEvent != null){
                    holder.cellLayout.alpha = 0.7f
                }else{
                    holder.cellLayout.alpha = 1.0f
                }
            }
        }
    }

    class WeekHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val weekText: TextView = itemView.findViewById(R.id.tv_week)
    }

    /**
     * The views are looked up once when the holder is created, not on every bind.
     */
    class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayText: TextView = itemView.findViewById(R.id.tv_day)
        val subText: TextView = itemView.findViewById(R.id.tv_day_detail)
        val cellLayout: LinearLayout = itemView.findViewById(R.id.tv_day_month_layout)
    }

    companion object {
        /**
         * Greys both texts for days outside the current month and for future days within it; other
         * days of the current month get separate colors for the day number and the sub-text.
         */
        private fun bindTextColors(holder: CalendarViewHolder, day: CalendarDay) {
            if (day.isCurrentMonth) {
                if (day.isFuture) {
                    holder.dayText.setTextColor(Color.parseColor("#d9d9d9"))
                    holder.subText.setTextColor(Color.parseColor("#d9d9d9"))
                } else {
                    holder.dayText.setTextColor(Color.parseColor("#333333"))
                    holder.subText.setTextColor(Color.parseColor("#999999"))
                }
            } else {
                holder.dayText.setTextColor(Color.parseColor("#d9d9d9"))
                holder.subText.setTextColor(Color.parseColor("#d9d9d9"))
            }
        }
    }

}
