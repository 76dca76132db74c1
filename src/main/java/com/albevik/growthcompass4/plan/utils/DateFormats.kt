package com.albevik.growthcompass4.plan.utils

import app.common.DateFormatHelper
import java.text.SimpleDateFormat
import java.util.Locale

/** The plan screen's date formats: a month ("2026-12") and a day as the plan's days are written. */
object DateFormats {
    @JvmStatic
    fun monthFormat() = SimpleDateFormat("yyyy-MM", Locale.CHINA)

    @JvmStatic
    fun parser() = SimpleDateFormat(DateFormatHelper.DATE_PATTERN, Locale.CHINA)
}
