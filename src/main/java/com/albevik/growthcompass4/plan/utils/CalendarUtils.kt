package com.albevik.growthcompass4.plan.utils

import com.albevik.growthcompass4.plan.bean.AttendanceBean
import com.albevik.growthcompass4.plan.bean.PlanInfo
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

object CalendarUtils {
    /**
     * The plan's due days from its start to its end or today, whichever is earlier, grouped by
     * month ("yyyy-MM", in date order). With a frequency (one char a weekday, Sunday first, "1" =
     * due) only the flagged weekdays count; without one every day is due.
     */
    @JvmStatic
    fun buildMonthAttendance(plan: PlanInfo): Map<String, List<AttendanceBean>> {
        val result = LinkedHashMap<String, MutableList<AttendanceBean>>()
        val day = DateFormats.parser()
        val start = plan.startDate?.let { runCatching { day.parse(it) }.getOrNull() } ?: return result
        val planEnd = plan.endDate?.let { runCatching { day.parse(it) }.getOrNull() } ?: Date()
        val end = if (planEnd.after(Date())) Date() else planEnd
        val calendar = Calendar.getInstance().apply { time = start }
        while (!calendar.time.after(end)) {
            val flag = plan.frequency?.getOrNull(calendar.get(Calendar.DAY_OF_WEEK) - 1)
            if (plan.frequency.isNullOrEmpty() || flag == '1') {
                result.getOrPut(DateFormats.monthFormat().format(calendar.time)) { mutableListOf() }
                    .add(AttendanceBean().apply { time = day.format(calendar.time) })
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return result
    }

    /** Calendar's day of the week: 1 Sunday … 7 Saturday. */
    @JvmStatic
    fun dayOfWeek(date: Date?): Int = Calendar.getInstance().apply { time = date ?: Date() }.get(Calendar.DAY_OF_WEEK)

    /** The day of the week of a date written in [format]; today's when it can't be read. */
    @JvmStatic
    fun parseDayOfWeek(time: String?, format: DateFormat): Int =
        dayOfWeek(time?.let { runCatching { format.parse(it) }.getOrNull() })
}
