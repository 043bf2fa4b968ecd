package app.core.data.util.tracking.analytics

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Dates of the notification inbox. CleverTap dates its messages in epoch seconds.
 */
class DateFormatter {
    /** The epoch second that lies the given number of days before now; older messages are deleted. */
    fun daysBefore(days: Int): Long =
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.DAYS.toSeconds(days.toLong())

    /** The header over a day's rows, e.g. "05 Jan 2024". */
    fun formatDateHeader(context: Context, seconds: Long): String = format(context, seconds, "dd MMM yyyy")

    /** The time of a row, e.g. "06:30 PM". */
    fun formatTime(context: Context, seconds: Long): String = format(context, seconds, "hh:mm a")

    private fun format(context: Context, seconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, context.resources.configuration.locales[0]).format(Date(TimeUnit.SECONDS.toMillis(seconds)))
}
