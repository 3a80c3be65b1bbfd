@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ConstraintsKt")

package app.compose.unmangled

import androidx.compose.ui.unit.Constraints

/*
 * Stand-in glue, not app code: the ConstraintsKt functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

fun value(constraints: Constraints): Long = constraints.value
