@file:JvmName("Colors")

package app.compose.unmangled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/*
 * Stand-in glue, not app code: the Colors functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun box(value: Long): Color = Color(value.toULong())

fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun getTransparent(): Long = Color.Transparent.value.toLong()

fun getUnspecified(): Long = Color.Unspecified.value.toLong()

fun solid(color: Long): SolidColor = SolidColor(Color(color.toULong()))

fun toString(color: Long): String = Color(color.toULong()).toString()

fun value(color: Color): Long = color.value.toLong()
