/*
 * A base class for inserting rows, with a companion object that holds unrelated static helpers.
 * Subclasses supply the SQL text and the binding of one entity, and the two insert methods
 * prepare, bind and step statements using them. The other helpers cover Compose UI, Glide
 * image-header probing, WebView and trace access through reflection, video size, resource names
 * and file URIs. The header probes read a list of parsers in order, rewinding the input after each
 * parser. The reflective trace check caches its lookups in mutable companion fields, so the first
 * call on an older platform pays for the lookup.
 */
package app.media.compose

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Log
import android.webkit.WebView
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import auth.AuthNavHost
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.util.ByteBufferUtil
import com.lanrovo.auth.ui.screens.login.LoginScreenRoute
import com.lanrovo.jalvomex.R
import export.ExportQuality
import giphy.GPHContentType
import ids.ViewIdContext
import media.VideoTrackFormat
import overscroll.OverScrollBounceDecorator
import overscroll.adapter.RecyclerViewOverScrollAdapter
import timber.log.Timber
import video.VideoSize
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * createQuery and bind must agree: bind has to fill every parameter placeholder in the SQL that
 * createQuery returns, because the insert methods step the statement right after binding.
 */
abstract class MiscHelpers {

    /**
     * Called once for each non-null entity, just before the statement is stepped.
     */
    abstract fun bind(statement: SQLiteStatement, entity: Any)

    abstract fun provide(): Any?

    abstract fun createQuery(): String

    /**
     * Prepares one statement and reuses it for every element, so there is one prepare per call
     * rather than one per row. A null iterable does nothing, and null elements are skipped; [a,
     * null, b] binds and steps twice. The use block closes the statement even when bind or step
     * throws, and rows already stepped are not rolled back here.
     */
    fun insertAll(connection: SQLiteConnection, entities: Iterable<*>?) {
        if (entities == null) {
            return
        }
        connection.prepare(createQuery()).use { statement ->
            for (entity in entities) {
                if (entity != null) {
                    bind(statement, entity)
                    statement.step()
                    // In SQLite, reset rewinds a finished statement so it can run again, but it
                    // keeps the old bindings, so bind must set every parameter for each entity.
                    statement.reset()
                }
            }
        }
    }

    /**
     * Works like insertAll for one entity, with no reset because the statement is closed right
     * after its only step. A null entity prepares nothing.
     */
    fun insert(connection: SQLiteConnection, entity: Any?) {
        if (entity == null) {
            return
        }
        connection.prepare(createQuery()).use { statement ->
            bind(statement, entity)
            statement.step()
        }
    }

    abstract fun derive(name: String, transform: (Any?) -> Any?): MiscHelpers

    companion object {
        /**
         * Only decrementPendingCount changes this here, and that method never takes it below zero.
         */
        @JvmField
        var pendingCount: Int = 0

        /**
         * Holds the trace tag read by isTraceEnabled on platforms below API 29. It is read before
         * isTagEnabledMethod is set, so it is valid whenever that method is non-null.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * A null value means the reflective lookup has not succeeded yet, so isTraceEnabled tries
         * it again on its next call.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var reservedTraceMethod: Method? = null

        @JvmField
        var extraTraceMethod: Method? = null

        /** Murmur3 mixing step applied to a hash code. */
        @JvmStatic
        fun smearHash(hashCode: Int): Int =
            (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

        /**
         * Starts the auth graph at LoginScreenRoute. When the flow finishes, onFinished pops one
         * destination; if there is nothing left to pop, it hands back to the activity's back
         * dispatcher, which may be null outside an owner. remember is keyed on both objects, so
         * the lambda is rebuilt if either one changes.
         */
        @Composable
        @JvmStatic
        fun AuthNavigation() {
            val navController = rememberNavController()
            val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            val startRoute = LoginScreenRoute
            val onFinished = remember(navController, onBackPressedDispatcher) {
                { _: Any? ->
                    if (!navController.popBackStack()) onBackPressedDispatcher?.onBackPressed()
                }
            }
            AuthNavHost(Modifier, navController, startRoute, onFinished)
        }

        /**
         * Lays out the icon and then the text in one row, spaced 8.dp apart by default. The icon's
         * content description is the vector's own name, and the text size comes from the given
         * style.
         */
        @Composable
        @JvmStatic
        fun IconLabel(
            modifier: Modifier = Modifier,
            text: String,
            imageVector: ImageVector,
            color: Color = MaterialTheme.colorScheme.onSurface,
            style: TextStyle = MaterialTheme.typography.bodyLarge,
            maxLines: Int = Int.MAX_VALUE,
            iconTint: Color = LocalContentColor.current,
            iconSize: Dp = Dp.Unspecified,
            verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
            horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
        ) {
            Row(modifier, horizontalArrangement, verticalAlignment) {
                Icon(imageVector, imageVector.name, Modifier.size(iconSize), iconTint)
                Text(
                    text = text,
                    color = color,
                    fontSize = style.fontSize,
                    maxLines = maxLines,
                    style = style,
                )
            }
        }

        /**
         * For example, value 3 and message "Bad" give "Bad value: 3".
         */
        @JvmStatic
        fun describeValue(value: Any, message: String): String = "$message value: $value"

        /** Swaps width and height when the track is rotated by a quarter turn. */
        @JvmStatic
        fun toVideoSize(format: VideoTrackFormat): VideoSize {
            var height = format.height
            val width = format.width
            val rotation = format.rotation
            val displayWidth: Int
            // For a 1920x1080 track with rotation 90, this yields width 1080 and height 1920.
            // Rotation 0, 180 or any other value keeps the stored order.
            if (rotation != 90 && rotation != 270) {
                displayWidth = width
            } else {
                displayWidth = height
                height = width
            }
            return VideoSize(displayWidth, height, rotation, format.mimeType, format.frameRate)
        }

        /**
         * Saturates at zero: a count of 0 stays 0 instead of going negative.
         */
        @JvmStatic
        fun decrementPendingCount() {
            var count = pendingCount
            if (count > 0) {
                count--
                pendingCount = count
            }
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        /**
         * Loads the class through WebView's own class loader without initializing it, then calls
         * its static no-argument factory method. Lookup and invocation errors propagate as
         * declared, and a result that is not an InvocationHandler fails the cast.
         */
        fun createWebViewProviderFactory(): InvocationHandler =
            Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, getWebViewClassLoader())
                .getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null) as InvocationHandler

        /**
         * Ids up to that bound come back as decimal text, so 5 gives "5". Larger ids are looked up
         * through the context's Resources, and a NotFoundException falls back to the number. A
         * null inner context throws NullPointerException, which this method does not catch.
         */
        @JvmStatic
        fun resourceName(context: ViewIdContext, id: Int): String {
            // Ids without a package byte are not resource ids.
            if (id <= 16777215) {
                return id.toString()
            }
            return try {
                val androidContext = context.context!!
                androidContext.resources.getResourceName(id)!!
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
        }

        /**
         * Yields the destination itself first, then each parent up to the root, lazily, and stops
         * at the first null parent.
         */
        @JvmStatic
        fun hierarchy(destination: NavDestination): Sequence<NavDestination> =
            generateSequence(destination) { it.parent }

        /**
         * A null stream gives -1. A stream that cannot mark is wrapped in a pooled buffered stream
         * so that every parser can be rewound to the same start. reset runs in finally, so the
         * next parser starts clean even if one parser throws, though that exception still
         * propagates. The first parser that answers other than -1 wins, so list order matters, and
         * an empty list gives -1.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(parsers: List<ImageHeaderParser>, stream: InputStream?, byteArrayPool: ArrayPool): Int {
            var result = -1
            var inputStream = stream ?: return -1
            if (!inputStream.markSupported()) {
                inputStream = RecyclableBufferedInputStream(inputStream, byteArrayPool)
            }
            // 5 MB read limit for the header parsers.
            inputStream.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val orientation = try {
                    parser.getOrientation(inputStream, byteArrayPool)
                } finally {
                    inputStream.reset()
                }
                if (orientation != -1) {
                    result = orientation
                    break
                }
            }
            return result
        }

        @JvmStatic
        fun exportQualityLabel(quality: ExportQuality): Int = when (quality.ordinal) {
            0 -> R.string.editor_preview_fastPreview
            1, 2 -> R.string.export_hd720
            3 -> R.string.export_hd1080
            4 -> R.string.export_hd2160
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Uses the same mark-and-reset scheme as getOrientation, with UNKNOWN meaning that a
         * parser had no answer. A null stream or an empty parser list gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getType(
            parsers: List<ImageHeaderParser>,
            stream: InputStream?,
            byteArrayPool: ArrayPool,
        ): ImageHeaderParser.ImageType {
            var inputStream = stream ?: return ImageHeaderParser.ImageType.UNKNOWN
            if (!inputStream.markSupported()) {
                inputStream = RecyclableBufferedInputStream(inputStream, byteArrayPool)
            }
            // 5 MB read limit for the header parsers.
            inputStream.mark(5242880)
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val type = try {
                    parser.getType(inputStream)
                } finally {
                    inputStream.reset()
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getType(parsers: List<ImageHeaderParser>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i]
                val type = try {
                    parser.getType(buffer)
                } finally {
                    ByteBufferUtil.rewind(buffer)
                }
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        @JvmStatic
        fun getWebViewClassLoader(): ClassLoader? {
            if (Build.VERSION.SDK_INT >= 28) {
                return WebView.getWebViewClassLoader()
            }
            val factory: Any? = try {
                val declaredMethod = WebView::class.java.getDeclaredMethod("getFactory")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(null)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
            return factory!!.javaClass.classLoader
        }

        @JvmStatic
        fun handleReflectionException(methodName: String, exception: Exception) {
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
            Log.v("Trace", "Unable to call $methodName via reflection", exception)
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return Trace.isEnabled()
            }
            return try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                handleReflectionException("isTagEnabled", e)
                false
            }
        }

        @JvmStatic
        fun mainAxisViewportSize(layoutInfo: PagerLayoutInfo, orientation: Orientation): Int =
            if (orientation == Orientation.Vertical) layoutInfo.viewportSize.height else layoutInfo.viewportSize.width

        @JvmStatic
        fun setGridTypeFromContentType(dialogView: GiphyDialogView) {
            Timber.d("setGridTypeFromContentType")
            val ordinal = dialogView.contentType.ordinal
            if (ordinal != 2 && ordinal != 3) {
                dialogView.gifsRecyclerView.setGridType(null, dialogView.contentType)
                dialogView.gifsRecyclerView.gifsAdapter.displayOptions.hasFixedSpans = false
                return
            }
            val spanCount = if (GPHContentType.text == dialogView.contentType) {
                dialogView.textSpanCount
            } else {
                dialogView.giphySettings.stickerColumnCount
            }
            dialogView.gifsRecyclerView.setGridType(spanCount, dialogView.contentType)
            dialogView.gifsRecyclerView.gifsAdapter.displayOptions.hasFixedSpans = true
        }

        @JvmStatic
        fun setUpOverScroll(view: RecyclerView, orientation: Int) {
            if (orientation != 0) {
                if (orientation != 1) {
                    throw IllegalArgumentException("orientation")
                }
                OverScrollBounceDecorator(RecyclerViewOverScrollAdapter(view), 0)
                return
            }
            OverScrollBounceDecorator(RecyclerViewOverScrollAdapter(view), 1)
        }

        @JvmStatic
        fun toFile(uri: Uri): File {
            require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
            val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
            return File(path)
        }

        /** Cuts a label down to at most 127 characters. */
        @JvmStatic
        fun truncateLabel(label: String): String {
            if (label.length <= 127) {
                return label
            }
            return label.substring(0, 127)
        }
    }
}
