@file:JvmName("SizeKt")

package app.compose.unmangled

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Stand-in glue, not app code: the SizeKt functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun defaultMinSize(receiver: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier = receiver.defaultMinSize(if ((mask and 1) != 0) Dp.Unspecified else minWidth.dp, if ((mask and 2) != 0) Dp.Unspecified else minHeight.dp)

fun size(receiver: Modifier, size: Float): Modifier = receiver.size(size.dp)

fun size(receiver: Modifier, width: Float, height: Float): Modifier = receiver.size(width.dp, height.dp)

fun width(receiver: Modifier, width: Float): Modifier = receiver.width(width.dp)
