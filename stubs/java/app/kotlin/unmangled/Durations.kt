@file:JvmName("Durations")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.kotlin.unmangled

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration as realToDuration

/*
 * Stand-in glue, not app code: kotlin.time.Duration is a value class, so its members compile to
 * mangled JVM names (toLong-impl, plus-LRDsOJo) that Java cannot call, and the decompiled callers
 * (Java and Kotlin) hold a duration as its raw Long. Each function takes the raw value, rebuilds
 * the Duration and calls the real member.
 */
fun boxed(raw: Long): Any = Duration(raw)

fun raw(boxed: Any?): Long = (boxed as Duration).rawValue

fun toDuration(value: Int, unit: DurationUnit): Long = value.realToDuration(unit).rawValue

fun toDuration(value: Long, unit: DurationUnit): Long = value.realToDuration(unit).rawValue

fun toDuration(value: Double, unit: DurationUnit): Long = value.realToDuration(unit).rawValue

fun plus(a: Long, b: Long): Long = (Duration(a) + Duration(b)).rawValue

fun times(scale: Int, duration: Long): Long = (Duration(duration) * scale).rawValue

fun div(a: Long, b: Long): Double = Duration(a) / Duration(b)

fun compareTo(a: Long, b: Long): Int = Duration(a).compareTo(Duration(b))

fun toLong(duration: Long, unit: DurationUnit): Long = Duration(duration).toLong(unit)

fun inWholeMilliseconds(duration: Long): Long = Duration(duration).inWholeMilliseconds

fun minutesComponent(duration: Long): Int = Duration(duration).minutesComponent

fun secondsComponent(duration: Long): Int = Duration(duration).secondsComponent

fun nanosecondsComponent(duration: Long): Int = Duration(duration).nanosecondsComponent

fun toString(duration: Long): String = Duration(duration).toString()
