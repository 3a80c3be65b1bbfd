@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("Vectors")

package app.compose.unmangled

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultGroupName
import androidx.compose.ui.graphics.vector.DefaultPathName
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * Stand-in glue, not app code: the Vectors functions that take Compose value classes (Dp,
 * Color, Updater ...) compile to mangled JVM names (`padding-3ABfNKs`) that Java cannot call.
 * These take the raw values that decompiled Java callers hold and call the real function.
 */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fillType: Int, fill: Brush?, fillAlpha: Float, stroke: Brush?,
            strokeAlpha: Float, strokeLineWidth: Float, strokeLineCap: Int, strokeLineJoin: Int, strokeLineMiter: Float): ImageVector.Builder =
    builder.addPath(pathData, PathFillType(fillType), DefaultPathName, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
        StrokeCap(strokeLineCap), StrokeJoin(strokeLineJoin), strokeLineMiter)

fun builder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long,
            tintBlendMode: Int, autoMirror: Boolean, mask: Int): ImageVector.Builder = ImageVector.Builder(
    if ((mask and 1) != 0) DefaultGroupName else name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
    if ((mask and 32) != 0) Color.Unspecified else Color(tintColor.toULong()),
    if ((mask and 64) != 0) BlendMode.SrcIn else BlendMode(tintBlendMode), if ((mask and 128) != 0) false else autoMirror)
