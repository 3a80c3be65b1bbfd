@file:JvmName("ColorSchemes")

package app.compose.unmangled

import androidx.compose.material3.ColorScheme

/*
 * Stand-in glue, not app code: the ColorSchemes functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun background(receiver: ColorScheme): Long = receiver.background.value.toLong()

fun onPrimary(receiver: ColorScheme): Long = receiver.onPrimary.value.toLong()

fun onPrimaryContainer(receiver: ColorScheme): Long = receiver.onPrimaryContainer.value.toLong()

fun onSurface(receiver: ColorScheme): Long = receiver.onSurface.value.toLong()

fun onSurfaceVariant(receiver: ColorScheme): Long = receiver.onSurfaceVariant.value.toLong()

fun primary(receiver: ColorScheme): Long = receiver.primary.value.toLong()

fun secondary(receiver: ColorScheme): Long = receiver.secondary.value.toLong()

fun surface(receiver: ColorScheme): Long = receiver.surface.value.toLong()

fun surfaceTint(receiver: ColorScheme): Long = receiver.surfaceTint.value.toLong()

fun surfaceVariant(receiver: ColorScheme): Long = receiver.surfaceVariant.value.toLong()
