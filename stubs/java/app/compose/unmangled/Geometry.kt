@file:JvmName("Geometry")

package app.compose.unmangled

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/*
 * Stand-in glue, not app code: the Geometry functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun packed(size: Size): Long = size.packedValue
fun packed(offset: Offset): Long = offset.packedValue
