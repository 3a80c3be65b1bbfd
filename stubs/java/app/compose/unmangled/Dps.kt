@file:JvmName("Dps")

package app.compose.unmangled

import androidx.compose.ui.unit.Dp

/*
 * Stand-in glue, not app code: the Dps functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun box(value: Float): Dp = Dp(value)

fun toString(dp: Float): String = Dp(dp).toString()
