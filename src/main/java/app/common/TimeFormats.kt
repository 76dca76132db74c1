/*
 * Shared formatter for year-month-day, 24-hour, second-precision timestamp text.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Locale

val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
