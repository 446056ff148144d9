package callshow.common.util.ext

import java.util.Calendar

/** Midnight at the start of this calendar's day, in milliseconds. */
fun Calendar.startOfDayMillis(): Long = (clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** The name of this calendar's day of the week. */
fun Calendar.dayLabel(): String = java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault()).format(time)
