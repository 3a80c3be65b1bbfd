/*
 * Collects the app's top-level Compose helpers and small utilities. Composables draw model chips,
 * play buttons, a dialog in its own window and a WebView tied to a page state holder and
 * navigator, and two modifiers add animated alpha and a shimmer background. Non-UI helpers close
 * cursors, delete or walk file trees, check URL prefixes, format floats and XOR bytes in an okio
 * buffer. Top-level vars hold shared state: moreHorizCache memoizes the icon vector, and the trace
 * vars keep the reflection lookups that isTracingEnabled fills on its first call before API 29.
 */
package app.async

import android.database.Cursor
import android.os.Build
import android.os.Trace
import android.util.Log
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import com.google.android.gms.internal.measurement.c5_2
import com.lanrovo.feature.quaverio.generator.viewmodel.reducer.GeneratingFailedException
import components.SelectableChip
import components.SelectableChipDefaults
import app.files.FileEventListener
import icons.BadgeIcon
import model.GenerationError
import model.ModelOption
import okio.Buffer
import app.player.ItemKind
import app.webview.CustomWebViewClient
import app.webview.PageStateHolder
import app.webview.WebViewNavigator
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import kotlin.math.max
import kotlin.math.pow

var scheduledExecutor: ScheduledExecutorService? = null

/**
 * Null until the moreHorizIcon getter first builds the vector; every later read returns this same
 * instance.
 */
var moreHorizCache: ImageVector? = null

/**
 * TRACE_TAG_APP value read by reflection in isTracingEnabled; it is only meaningful once
 * isTagEnabledMethod is non-null.
 */
var traceTagApp: Long = 0L

/**
 * While this is null, isTracingEnabled looks up both this method and traceTagApp; if the lookup
 * throws, it stays null and the lookup is retried on the next call.
 */
var isTagEnabledMethod: Method? = null

var traceBeginMethod: Method? = null

var traceEndMethod: Method? = null

/**
 * Draws one model option as a selectable chip labelled with its toString and reports a click to
 * onModelSelected; applyVisibility fades the chip to half alpha when it is not selected, and
 * non-free models get a badge.
 */
@Composable
fun ModelItem(
    modifier: Modifier,
    model: ModelOption,
    selected: Boolean,
    onModelSelected: (ModelOption) -> Unit,
) {
    Box(modifier) {
        // The 6dp top padding moves the chip down inside the Box, so the badge aligned to the
        // Box's top edge overlaps the chip's upper border instead of sitting inside it.
        SelectableChip(
            content = { Text(model.toString()) },
            modifier = Modifier.heightIn(min = 48.dp).padding(top = 6.dp).applyVisibility(selected),
            selected = selected,
            colors =
                SelectableChipDefaults.colors(
                    MaterialTheme.colorScheme.outlineVariant,
                    MaterialTheme.colorScheme.outlineVariant,
                ),
            contentPadding = SelectableChipDefaults.contentPadding(14.dp, 16.dp, 16.dp),
            shape = RoundedCornerShape(8.dp),
            onClick = { onModelSelected(model) },
        )
        // The Box draws later children on top, so the badge is painted over the chip's corner.
        if (!model.isFree) {
            Row(
                modifier =
                    Modifier
                        .padding(horizontal = 6.dp)
                        .background(MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(4.dp))
                        .padding(3.dp)
                        .align(Alignment.TopEnd),
            ) {
                Icon(
                    imageVector = BadgeIcon,
                    contentDescription = BadgeIcon.name,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}

/**
 * Shows content in a separate dialog window through DialogWrapper, whose compose view uses this
 * composition as its parent so locals and recomposition reach the dialog content.
 */
@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val composition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    // Saved state keeps the same UUID across recreation, so a rebuilt wrapper receives the same
    // id.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // The wrapper is rebuilt only when the view or density changes; new callbacks, properties and
    // layout direction reach it through updateParameters instead.
    val dialog =
        remember(view, density) {
            DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
                // The dialog's compose view is attached to this composition and composed right away
                dialogLayout.setParentCompositionContext(composition)
                // Reading currentContent rather than content lets the dialog show new content
                // lambdas without rebuilding the wrapper.
                dialogLayout.content = { DialogLayout(Modifier) { currentContent() } }
                dialogLayout.shouldCreateCompositionOnAttachedToWindow = true
                dialogLayout.createComposition()
            }
        }
    // Shows the window when a wrapper enters composition; on disposal the window is dismissed
    // before its composition is torn down.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // Runs after every successful recomposition, so the wrapper always holds the latest dismiss
    // callback, properties and layout direction.
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

/**
 * Always shows the play arrow in a 20dp icon button; the content description is the item kind's
 * name, or null when currentValue is null.
 */
@Composable
fun PlayButton(
    modifier: Modifier,
    currentValue: ItemKind?,
    togglePlay: () -> Unit,
) {
    IconButton(
        onClick = togglePlay,
        modifier = Modifier.size(20.dp),
    ) {
        Icon(
            imageVector = Icons.Filled.PlayArrow,
            contentDescription = currentValue?.name,
        )
    }
}

/**
 * Circular primary-colored button whose icon shows Pause while isPlaying is true and PlayArrow
 * otherwise.
 */
@Composable
fun PlayPauseButton(
    modifier: Modifier,
    isPlaying: Boolean,
    togglePlay: () -> Unit,
) {
    FloatingActionButton(
        onClick = { togglePlay() },
        modifier = modifier,
        shape = CircleShape,
        containerColor = MaterialTheme.colorScheme.primary,
    ) {
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = null,
        )
    }
}

@Composable
fun SwitchContent(
    enabled: Boolean,
    content: Function2<Composer?, Int, Unit>,
) {
    c5_2.b(0, currentComposer, content, enabled)
}

/**
 * Creates a WebView on first composition, publishes it through state and wires the client to the
 * current state and navigator; back presses either stop loading or go back in history.
 */
@Composable
fun WebViewHost(
    modifier: Modifier,
    state: PageStateHolder,
    navigator: WebViewNavigator,
    client: CustomWebViewClient,
) {
    val webView: WebView? = state.webView.value
    // On the first composition webView is still null because the factory has not run yet, so this
    // handler does nothing until the state update below triggers a recomposition.
    BackHandler(navigator.canGoBack.value) { webView?.goBack() }
    // LaunchedEffect restarts when the WebView or navigator instance changes, cancelling the
    // previous navigation handling.
    if (webView != null) {
        LaunchedEffect(webView, navigator) {
            navigator.handleNavigationEvents(webView)
        }
    }
    // Assigned on every recomposition so the client always refers to the current holder and
    // navigator.
    client.state = state
    client.navigator = navigator
    AndroidView(
        factory = { context ->
            WebView(context).also {
                it.webViewClient = client
                // Writing the new view into state triggers a recomposition with a non-null
                // webView, which starts the LaunchedEffect above.
                state.webView.value = it
            }
        },
        modifier = modifier,
    )
    // Added after the first handler, so while a page is loading this enabled handler takes the
    // back press first and stops loading instead of going back.
    BackHandler(state.isLoading.value) { webView?.stopLoading() }
}

/**
 * Measures each child with the incoming constraints and sizes itself to the widest and tallest
 * child, stacking all of them at the top-start corner. For children of 100x40 and 60x80 the layout
 * is 100x80; with no children it takes the minimum constraints.
 */
@Composable
fun DialogLayout(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) {
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}

fun throwIfNull(
    value: Any?,
    message: String,
) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * A null cursor is a no-op; RuntimeExceptions from close propagate, and only other exceptions are
 * swallowed.
 */
fun closeQuietly(cursor: Cursor?) {
    if (cursor != null) {
        try {
            cursor.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Deletes depth-first, so a directory's children are removed before the directory itself. Child
 * results are ignored, so the returned value is false whenever the top-level delete fails,
 * including when a child could not be removed and the directory is still not empty.
 */
fun deleteRecursively(file: File): Boolean {
    if (file.isDirectory) {
        val files = file.listFiles()
        if (files != null) {
            for (child in files) {
                deleteRecursively(child)
            }
        }
    }
    return file.delete()
}

/**
 * Never returns normally; each call throws GeneratingFailedException carrying the optional message
 * and error.
 */
fun throwGeneratingFailed(
    message: String? = null,
    error: GenerationError? = null,
) {
    throw GeneratingFailedException(message, error)
}

/**
 * Lazily builds a 24x24 icon of three filled dots and caches it in moreHorizCache.
 */
val moreHorizIcon: ImageVector
    get() {
        moreHorizCache?.let { return it }
        val builder =
            ImageVector.Builder(
                name = "Filled.MoreHoriz",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            )
        val path =
            PathBuilder().apply {
                // Each subpath starts at the top of a radius-2 circle and goes round it in four
                // quarter curves: from (6,10) to (4,12), (6,14), (8,12) and back to (6,10). The
                // other two dots repeat this at x 18 and 12.
                moveTo(6f, 10f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
                moveTo(18f, 10f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
                moveTo(12f, 10f)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
            }
        // The path has a solid black fill and no stroke, so the stroke settings have no visible
        // effect.
        builder.addPath(
            pathData = path.nodes,
            pathFillType = PathFillType.NonZero,
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f,
        )
        return builder.build().also { moreHorizCache = it }
    }

/**
 * An InvocationTargetException means the reflected method itself threw. A RuntimeException cause
 * is rethrown unchanged and any other cause is wrapped. Every other exception, such as a failed
 * lookup, is only logged at verbose level, and the caller continues.
 */
fun handleReflectionException(
    methodName: String,
    exception: Exception,
) {
    if (exception is InvocationTargetException) {
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        }
        throw RuntimeException(cause)
    }
    Log.v("Trace", "Unable to call $methodName via reflection", exception)
}

/**
 * Before Android Q the app trace tag can only be checked through reflection.
 */
fun isTracingEnabled(): Boolean {
    // From API 29 the public Trace.isEnabled is used and no reflection happens.
    if (Build.VERSION.SDK_INT >= 29) {
        return Trace.isEnabled()
    }
    try {
        if (isTagEnabledMethod == null) {
            // The field is read before the method, so a failure here leaves isTagEnabledMethod
            // null.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // May rethrow for an InvocationTargetException; for any other failure tracing is reported
        // as disabled.
        handleReflectionException("isTagEnabled", e)
        return false
    }
}

fun isHttpUrl(url: String?): Boolean {
    if (url == null) {
        return false
    }
    if (url.length > 6) {
        val prefix = url.substring(0, 7)
        if (prefix.equals("http://", ignoreCase = true)) {
            return true
        }
    }
    if (url.length > 7) {
        val prefix = url.substring(0, 8)
        if (prefix.equals("https://", ignoreCase = true)) {
            return true
        }
    }
    return false
}

/**
 * composed gives each element its own animation state, so alpha animates between 1 and 0.5 instead
 * of jumping.
 */
fun Modifier.applyVisibility(active: Boolean): Modifier =
    composed {
        val alpha by animateFloatAsState(if (active) 1f else 0.5f, label = "visibility")
        alpha(alpha)
    }

/**
 * A shimmer effect for showing loading states. Once loading is completed, a plain background is
 * drawn instead.
 *
 * @param isLoadingCompleted Whether loading has finished. Defaults to false.
 * @param color The base color of the effect. Defaults to null.
 * @param durationMillis The duration of the shimmer animation in milliseconds. Defaults to 1500
 *   milliseconds.
 * @param shape The shape of the drawn background. Defaults to a rectangle.
 */
fun Modifier.shimmerLoadingAnimation(
    isLoadingCompleted: Boolean = false,
    color: Color? = null,
    durationMillis: Int = 1500,
    shape: Shape = RectangleShape,
): Modifier {
    // Once loading is finished no animation is created; the background is the given color, or
    // transparent when none is given.
    if (isLoadingCompleted) {
        return background(color ?: Color.Transparent, shape)
    }
    return composed {
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Runs linearly from 0 to 1000 over durationMillis and then restarts from 0.
        val translate by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing)),
            label = "shimmer",
        )
        val baseColor = color ?: Color.LightGray
        // The gradient spans a 500px diagonal from (t-500,t-500) to (t,t), so at t=250 it runs
        // from (-250,-250) to (250,250). The lighter 0.2 alpha middle sweeps across as t grows.
        background(
            brush =
                Brush.linearGradient(
                    colors =
                        listOf(
                            baseColor.copy(alpha = 0.6f),
                            baseColor.copy(alpha = 0.2f),
                            baseColor.copy(alpha = 0.6f),
                        ),
                    start = Offset(translate - 500f, translate - 500f),
                    end = Offset(translate, translate),
                ),
            shape = shape,
        )
    }
}

/**
 * Formats with one decimal, because precision evaluates to 1 and scale to 10. NaN and the
 * infinities get fixed strings.
 */
fun formatFloat(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }
    val precision = max(1, 0)
    val scale = 10f.pow(precision)
    val scaled = value * scale
    val truncated = scaled.toInt()
    // Rounds up when the dropped fraction of the scaled value is at least one half
    val rounded = (if (scaled - truncated >= 0.5f && truncated < Int.MAX_VALUE) truncated + 1 else truncated) / scale
    if (precision > 0) {
        return rounded.toString()
    }
    return rounded.toInt().toString()
}

/**
 * XORs every byte reachable through the cursor in place with the repeating key.
 */
fun xorBytes(
    cursor: Buffer.UnsafeCursor,
    key: ByteArray,
) {
    // keyIndex carries across segments, so the key continues where the previous segment stopped.
    // With a 3-byte key and segments of 5 and 4 bytes, the first segment uses indices 0,1,2,0,1
    // and the second starts at 2. An empty key throws ArithmeticException as soon as a byte is
    // processed.
    val keyLength = key.size
    var keyIndex = 0
    var offset: Long
    do {
        val data = cursor.data
        var i = cursor.start
        val end = cursor.end
        if (data != null) {
            while (i < end) {
                val index = keyIndex % keyLength
                data[i] = (data[i].toInt() xor key[index].toInt()).toByte()
                i++
                keyIndex = index + 1
            }
        }
        // Throws if the cursor is already at the buffer's end when this is called. An unpositioned
        // cursor, with offset -1 and null data, is moved to byte 0 by the seek below.
        if (cursor.offset == cursor.buffer!!.size) {
            throw IllegalStateException("no more bytes")
        }
        offset = cursor.offset
    } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}

/**
 * Cuts the value down to at most 127 characters.
 */
fun truncate(value: String): String {
    // A string of exactly 127 characters is returned as is; a 200-character one keeps its first
    // 127.
    if (value.length <= 127) {
        return value
    }
    return value.substring(0, 127)
}

/**
 * Walks a directory recursively. The listener is notified of each directory before and after its
 * children, and of each file in between.
 */
fun walkDirectory(
    directory: File,
    fileEventListener: FileEventListener,
) {
    // onFileDeleted is called for the directory before its children, onFileSaved for each
    // non-directory child, and onFileMoved after all of them. Children follow listFiles order,
    // which is not sorted.
    fileEventListener.onFileDeleted(directory)

    val files = directory.listFiles()
    // A null listing, as for a non-directory or an I/O error, means only the two directory
    // callbacks fire.
    if (files != null) {
        for (child in files) {
            if (child.isDirectory) {
                walkDirectory(child, fileEventListener)
            } else {
                fileEventListener.onFileSaved(child)
            }
        }
    }

    fileEventListener.onFileMoved(directory)
}
