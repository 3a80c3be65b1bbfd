@file:JvmName("BorderStrokeKt")

package app.compose.unmangled

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * Stand-in glue, not app code: the BorderStrokeKt functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun BorderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
