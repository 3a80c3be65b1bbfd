/*
 * Provides small helpers: preset bitmap configs and an empty header set, quiet closing,
 * extension-based MIME lookup, a per-view RequestManager cached in the view's tag, an asset URI
 * check, and a size limit derived from a size and a scale.
 */
package app.image5

import aj0.FrameAdjustments
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.annotation.RequiresApi
import com.lanrovo.jalvomex.R
import app.imaging.ComposeUiUtils
import java.io.Closeable
import pc.RequestManager
import app.size.PixelDimension
import app.size.ScaleType

internal val SUPPORTED_CONFIGS =
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

@RequiresApi(Build.VERSION_CODES.O)
internal val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

internal val EMPTY_HEADERS = FrameAdjustments(ArrayList<String>(20).toTypedArray())

/**
 * Only non-runtime exceptions are swallowed; a RuntimeException thrown by close() is rethrown.
 */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (ignored: Exception) {
    }
}

/**
 * Strips the fragment, then the query, then takes the text after the last '/' and the last '.', so
 * "a/b.png?x=1#f" looks up "png". A null or blank uri returns null.
 */
internal fun MimeTypeMap.getMimeType(uri: String?): String? {
    return uri
        ?.takeUnless { uri.isBlank() }
        ?.substringBefore('#')
        ?.substringBefore('?')
        ?.let { getMimeTypeFromExtension(it.substringAfterLast('/').substringAfterLast('.', "")) }
}

/**
 * The tag is checked once without a lock and again inside synchronized(this), so threads racing on
 * one view create at most one manager. The new manager is registered as an attach-state listener
 * before it is stored in the tag.
 */
internal fun ImageView.getRequestManager(): RequestManager {
    return getTag(R.id.coil_request_manager) as? RequestManager
        ?: synchronized(this) {
            val manager = getTag(R.id.coil_request_manager) as? RequestManager
            if (manager != null) {
                manager
            } else {
                val newManager = RequestManager(this)
                addOnAttachStateChangeListener(newManager)
                setTag(R.id.coil_request_manager, newManager)
                newManager
            }
        }
}

internal fun Uri.isAndroidAssetUri(): Boolean {
    return this.scheme == "file" && this.pathSegments.firstOrNull() == "android_asset"
}

/**
 * A PixelDimension gives its own px; any other size yields an extreme value chosen by scale, the
 * smallest Int for FILL and the largest for FIT.
 */
internal fun ComposeUiUtils.resolveSizeLimit(scale: ScaleType): Int {
    return if (this is PixelDimension) {
        px
    } else {
        when (scale) {
            ScaleType.FILL -> Int.MIN_VALUE
            ScaleType.FIT -> Int.MAX_VALUE
        }
    }
}
