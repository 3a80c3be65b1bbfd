@file:JvmName("BackgroundKt")

package app.compose.unmangled

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/*
 * Stand-in glue, not app code: the BackgroundKt functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun background(receiver: Modifier, color: Long, shape: Shape): Modifier = receiver.background(Color(color.toULong()), shape)
