package com.branevan.game.utils.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtil {

    enum class FormatTimeType(val pattern: String) {
        HHmmss_en("HH:mm:ss"),
        yyyyMMdd_zh("yyyy年MM月dd日")
    }

    fun formatTime(time: Long, type: FormatTimeType): String =
        SimpleDateFormat(type.pattern, Locale.CHINA).format(Date(time))
}
