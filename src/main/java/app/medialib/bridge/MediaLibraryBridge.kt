/*
 * Receives calls from JavaScript in a WebView and turns a chosen media selection into a typed list
 * for the host. onMediaLibChoose logs the raw text, strips one leading "[" and one trailing "]",
 * and parses the rest with Moshi as a list of items. A non-null result is passed to the listener's
 * click callback. onStorageClick only logs the URI.
 */
package app.medialib.bridge

import android.webkit.JavascriptInterface
import com.lanrovo.redwood.media.medialib.MediaLibraryView
import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem
import com.squareup.moshi.Moshi
import app.media.library.MediaLibraryHost
import com.squareup.moshi.Types
import logging.AppLog

class MediaLibraryBridge(
    val listener: MediaLibraryHost,
    val moshi: Moshi,
) {
    @JavascriptInterface
    fun onMediaLibChoose(strArray: String) {
        AppLog.log("strArray $strArray")
        val json = strArray
            .removePrefix("[")
            .removeSuffix("]")
        val type = Types.newParameterizedType(
            List::class.java,
            MediaLibraryDataSubListItem::class.java
        )
        val selection: List<MediaLibraryDataSubListItem>? =
            moshi.adapter<List<MediaLibraryDataSubListItem>>(type).fromJson(json)

        selection?.let {
            (listener as MediaLibraryView).clickListener?.invoke(selection)
        }
    }

    @JavascriptInterface
    fun onStorageClick(uri: String) {
        AppLog.log("Storage $uri")
    }
}
