@file:JvmName("PaddingKt")

package app.compose.unmangled

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * Stand-in glue, not app code: the PaddingKt functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun PaddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues = PaddingValues(if ((mask and 1) != 0) 0.dp else horizontal.dp, if ((mask and 2) != 0) 0.dp else vertical.dp)

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(if ((mask and 1) != 0) 0.dp else start.dp, if ((mask and 2) != 0) 0.dp else top.dp, if ((mask and 4) != 0) 0.dp else end.dp, if ((mask and 8) != 0) 0.dp else bottom.dp)

fun padding(receiver: Modifier, all: Float): Modifier = receiver.padding(all.dp)

fun padding(receiver: Modifier, horizontal: Float, vertical: Float): Modifier = receiver.padding(horizontal.dp, vertical.dp)

fun padding(receiver: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = receiver.padding(if ((mask and 1) != 0) 0.dp else horizontal.dp, if ((mask and 2) != 0) 0.dp else vertical.dp)

fun padding(receiver: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = receiver.padding(start.dp, top.dp, end.dp, bottom.dp)

fun padding(receiver: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = receiver.padding(if ((mask and 1) != 0) 0.dp else start.dp, if ((mask and 2) != 0) 0.dp else top.dp, if ((mask and 4) != 0) 0.dp else end.dp, if ((mask and 8) != 0) 0.dp else bottom.dp)
