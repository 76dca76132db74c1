package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date patterns and formatting of the server's time strings ("yyyy-MM-dd HH:mm:ss", or a date
 * alone). The *_PATTERN constants are pattern strings, the *_FORMAT ones are formats; both are
 * handed to TimeUtils.
 */
object DateFormatHelper {
    const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"
    const val TIME_PATTERN = DEFAULT_PATTERN
    const val DATE_PATTERN = "yyyy-MM-dd"

    @JvmField val dateFormat: SimpleDateFormat = app.common.dateFormat
    @JvmField val DEFAULT_FORMAT: SimpleDateFormat = app.common.dateFormat
    @JvmField val DATE_FORMAT: SimpleDateFormat = app.common.dateFormat
    @JvmField val TIME_FORMAT: SimpleDateFormat = app.common.dateFormat
    /** The form week and plan times come in from the server. */
    @JvmField val FORMAT_FROM: SimpleDateFormat = app.common.dateFormat

    private fun pattern(p: String) = SimpleDateFormat(p, Locale.CHINA)

    /** Reads a full time string or a date alone; null when it is neither. */
    private fun parse(time: String?): Date? {
        if (time.isNullOrBlank()) return null
        val text = time.trim().replace('T', ' ').replace('/', '-')
        for (p in arrayOf(DEFAULT_PATTERN, "yyyy-MM-dd HH:mm", DATE_PATTERN)) {
            try {
                return pattern(p).parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** Re-formats a time string; one that cannot be read is returned as it is ("" for null). */
    private fun reformat(time: String?, to: String): String {
        val date = parse(time) ?: return time ?: ""
        return pattern(to).format(date)
    }

    @JvmStatic fun currentTime(): String = pattern(DEFAULT_PATTERN).format(Date())
    @JvmStatic fun now(): String = currentTime()
    @JvmStatic fun getCurrentTime(): String = currentTime()
    @JvmStatic fun today(): String = pattern(DATE_PATTERN).format(Date())

    /** "yyyy-MM-dd" of a time string. */
    @JvmStatic fun formatDate(time: String?): String = reformat(time, DATE_PATTERN)
    @JvmStatic fun formatDate(date: Date?): String = if (date == null) "" else pattern(DATE_PATTERN).format(date)
    @JvmStatic fun formatDateString(time: String?): String = formatDate(time)
    @JvmStatic fun toStoreFormat(time: String?): String = formatDate(time)
    @JvmStatic fun formatDayStart(date: Date?): String = formatDate(date)
    @JvmStatic fun formatDayEnd(date: Date?): String = formatDate(date)

    /** "yyyy-MM-dd HH:mm" of a time string. */
    @JvmStatic fun format(time: String?): String = reformat(time, "yyyy-MM-dd HH:mm")
    @JvmStatic fun formatTime(time: String?): String = format(time)

    /** Short "MM-dd" form used inside week ranges. */
    @JvmStatic fun formatText(time: String?): String = reformat(time, "MM-dd")
    @JvmStatic fun formatDisplay(time: String?): String = formatText(time)
    /** "yyyy-MM": the month a date falls in. */
    @JvmStatic fun formatDisplay(date: Date?): String = if (date == null) "" else pattern("yyyy-MM").format(date)

    /** Monday of the current week plus [days]. */
    private fun mondayPlus(days: Int): String {
        val c = Calendar.getInstance(Locale.CHINA)
        // DAY_OF_WEEK runs Sunday = 1 … Saturday = 7; Monday is day 0 of the week here.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7) + days)
        return formatDate(c.time)
    }

    /** Monday 00:00:00 of the current week. */
    @JvmStatic fun currentWeekBeginTime(): String = mondayPlus(0) + " 00:00:00"

    /** Sunday 23:59:59 of the current week. */
    @JvmStatic fun currentWeekEndTime(): String = mondayPlus(6) + " 23:59:59"
}
