/*
 * Turns a list of slide items (media URIs with optional text and sizing data) into an ordered list
 * of screens, each copied from a template in screenList with its areas filled in. buildScreens
 * walks the assets in order. A captioned image gets a text-plus-one-image template, a video gets a
 * text-plus-video template, and captionless images are batched and handed to fillScreen, which
 * picks a random template with exactly that many image areas. An optional type-2 text screen comes
 * first and a type-3 screen comes last. Whether a URI counts as an image or a video is decided by
 * isImageUri and isVideoUri against imageMimeTypes and videoMimeTypes, so those lists and
 * screenList must be set before buildScreens runs.
 */
package app.editor.project

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.media3.MediaTypeConverter
import app.media3.MimeType
import cache.CachedSceneSource
import com.bumptech.glide.e_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import experiments.AbTestFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import lk0.y_2
import screens.filterImageAreas
import slides.SlideItem
import java.lang.ref.WeakReference

class MediaScreenBuilder(
    private val mediaRepository: CachedSceneSource,
    private val scope: y_2,
    private val mediaPicker: MediaTypeConverter,
    context: Context,
    private val resources: AbTestFlags
) {
    /**
     * Must be assigned before isImageUri is called, or access throws
     * UninitializedPropertyAccessException. Entries are matched as substrings, so subtype strings
     * such as those from getFileNames work.
     */
    lateinit var imageMimeTypes: List<String>

    /**
     * Same rules as imageMimeTypes, used by isVideoUri.
     */
    lateinit var videoMimeTypes: List<String>

    private val _selectedAreaState = MutableStateFlow<Area?>(null)
    /**
     * Unlike screens, this exposes the mutable flow itself, so holders of selectedArea can also
     * write it.
     */
    val selectedArea = _selectedAreaState

    private val _screens = MutableStateFlow<List<Screen>>(emptyList())
    /**
     * buildScreens reads only its current value, and only when no text is passed.
     */
    val screens = _screens.asStateFlow()

    private val _caption = MutableStateFlow(String())
    val caption = _caption


    /**
     * Pool of template screens. Every template lookup in buildScreens and fillScreen reads it, and
     * each first { } lookup throws NoSuchElementException when no template matches.
     */
    var screenList = ArrayList<Screen>()


    /**
     * When the weak reference has been cleared, getType is skipped and MIME matching falls back to
     * the URI string alone.
     */
    private val contentResolverRef = WeakReference<ContentResolver>(context.contentResolver)

    //Основная функция
    fun buildScreens(text: String?, assets: List<SlideItem>): ArrayList<Screen> {

        // Holds consecutive captionless images until the largest image template is full or a
        // different kind of asset interrupts the run.
        val pendingAssets = ArrayList<SlideItem>()
        val resultScreens = ArrayList<Screen>()

        // When text is null, falls back to the text of the last area of the last screen currently
        // in screens.
        var curText = text ?: getFirstText(_screens.value)

        if (curText.isNotEmpty() && assets.isNotEmpty()) {
            // Intro screen: the first type-2 template with no image or video area, reduced to a
            // copy holding only its last area with the text replaced.
            screenList.filter { it.type == 2 }
                .firstOrNull { s ->
                    s.areas.orEmpty().none { it.type == "image" || it.type == "video" }
                }
                ?.let { s ->
                    s.areas?.last()?.copy(text = curText)?.let { area ->
                        s.copy(areas = listOf(area))
                    }
                }
                ?.let { added ->
                    resultScreens.add(added)
                }
        }

        assets.forEach { asset ->
            val uri = asset.uri
            val uriStr = uri.toString()
            // Shadows the outer curText, so from here on each asset's own caption is used.
            val curText = asset.text

            if (curText.isNotEmpty() && isImageUri(uriStr)) {
                // Flushing the batch first keeps the output screens in the same order as the
                // assets.
                if (pendingAssets.isNotEmpty()) {
                    fillScreen(pendingAssets)?.let { added ->
                        resultScreens.add(added)
                    }
                    pendingAssets.clear()
                }

                // Template with at least one text area and exactly one image area. Any other area
                // types in it are not copied into newAreas.
                val pattern = screenList.first {
                    val areas = it.areas.orEmpty()
                    areas.any { a -> a.type == "text" } && areas.count { a -> a.type == "image" } == 1
                }

                pattern.areas.orEmpty().let { areas ->
                    val newAreas = ArrayList<Area>()
                    areas.forEach { area ->
                        if (area.type == "text") {
                            newAreas.add(area.copy(text = curText))
                        }
                        if (area.type == "image") {
                            val w = asset.width
                            val h = asset.height
                            // The URI must have a scheme, or the !! throws. Content and file URIs
                            // go into the area's uri field. Any other scheme is stored as a string
                            // in text together with crop data.
                            if (uri.scheme!!.contains(ContentResolver.SCHEME_CONTENT) || uri.scheme!!.contains(
                                    ContentResolver.SCHEME_FILE
                                )
                            ) {

                                newAreas.add(
                                    area.copy(
                                        uri = uri
                                    )
                                )
                            } else {
                                if (w != null && h != null) {
                                    // A crop already on the asset wins. Otherwise one is derived
                                    // from the area and the asset's width and height, and with
                                    // either dimension unknown the area gets no crop.
                                    val crop = asset.imageCropParams
                                        ?: e_2.l(
                                            area,
                                            w,
                                            h
                                        )
                                    newAreas.add(
                                        area.copy(
                                            text = uri.toString(),
                                            imageCropParams = crop
                                        )
                                    )
                                } else {
                                    newAreas.add(
                                        area.copy(
                                            text = uri.toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                    resultScreens.add(pattern.copy(areas = newAreas))
                }
            }

            // Example: templates hold 1, 2 and 4 images, so maxImageCount is 4 and every fourth
            // captionless image flushes a batch. A run of 3 ending at a video flushes through
            // fillScreen, which returns null if no template has exactly 3 image areas, and those
            // images then produce no screen.
            if (isImageUri(uriStr) && curText.isEmpty()) {
                pendingAssets.add(asset)
                val maxImageCount = screenList.maxOfOrNull {
                    it.filterImageAreas().size
                } ?: 0
                if (pendingAssets.size == maxImageCount) {
                    fillScreen(pendingAssets)?.let { added ->
                        resultScreens.add(added)
                    }
                    pendingAssets.clear()
                }
            } else if (pendingAssets.isNotEmpty() && curText.isEmpty()) {
                fillScreen(pendingAssets)?.let { added ->
                    resultScreens.add(added)
                }
                pendingAssets.clear()
            }


            // Not an else branch: if the two MIME lists overlap, one URI can produce both an image
            // screen and a video screen.
            if (isVideoUri(uriStr)) {
                if (pendingAssets.isNotEmpty()) {
                    fillScreen(pendingAssets)?.let { added ->
                        resultScreens.add(added)
                    }
                    pendingAssets.clear()
                }

                val pattern = screenList.first {
                    val areas = it.areas.orEmpty()
                    areas.any { a -> a.type == "text" } && areas.any { a -> a.type == "video" }
                }

                pattern.areas.orEmpty().let { areas ->
                    val newAreas = ArrayList<Area>()
                    // Only the first text area and the first video area of the template are filled
                    // and kept. Later ones and all other types are left out.
                    var hasText = false
                    var hasVideo = false
                    areas.forEach { area ->
                        if (area.type == "text" && !hasText) {
                            newAreas.add(area.copy(text = curText))
                            hasText = true
                        }

                        if (area.type == "video" && !hasVideo) {
                            if (uri.scheme!!.contains(ContentResolver.SCHEME_CONTENT) || uri.scheme!!.contains(
                                    ContentResolver.SCHEME_FILE
                                )
                            ) {

                                newAreas.add(
                                    area.copy(
                                        uri = uri
                                    )
                                )
                            } else {
                                val scale = asset.scale
                                val container = asset.container
                                val codec = asset.codec
                                // Full video crop data is built only when scale, container and
                                // codec are all known. A missing preset becomes an empty string.
                                if (scale != null && codec != null && container != null) {

                                    val crop = asset.videoCropParams ?: VideoCropParams(
                                        scale = scale,
                                        dur = asset.durationMs,
                                        container = container,
                                        codec = codec,
                                        preset = asset.preset ?: ""
                                    )
                                    newAreas.add(
                                        area.copy(
                                            text = uri.toString(),
                                            videoCropParams = crop
                                        )
                                    )
                                } else {
                                    newAreas.add(
                                        area.copy(
                                            text = uri.toString()
                                        )
                                    )
                                }
                            }

                            hasVideo = true
                        }
                    }
                    resultScreens.add(pattern.copy(areas = newAreas))
                }
            }
        }

        // Flushes a final batch that neither reached maxImageCount nor was interrupted.
        if (pendingAssets.isNotEmpty()) {
            fillScreen(pendingAssets)?.let { added ->
                resultScreens.add(added)
            }
            pendingAssets.clear()
        }

        // Closing type-3 template, appended unchanged whenever at least one asset was given.
        if (assets.isNotEmpty()) {
            screenList.firstOrNull { it.type == 3 }?.let { s ->
                resultScreens.add(s)
            }
        }

        return resultScreens
    }

    fun fillScreen(assets: ArrayList<SlideItem>): Screen? {
        // Example: with three assets and templates A and B holding three image areas and C holding
        // two, the group for size 3 is [A, B] and one of them is picked at random. If there is no
        // such group, the method returns null.
        val m = screenList.groupBy { it.filterImageAreas().size }
        val curScreens = m[assets.size] ?: return null
        val screen = curScreens.random()
        // The result keeps only the template's image areas; its text and other areas are dropped
        // from the returned copy.
        val areas = ArrayList(screen.filterImageAreas())
        val areaSize = assets.size
        for (i in 0..<areaSize) {
            val item = assets[i]
            val uri = item.uri
            val w = item.width
            val h = item.height
            // Same crop precedence as in buildScreens, but the fallback uses e_2.m rather than
            // e_2.l.
            val crop = item.imageCropParams ?: if (w != null && h != null) {
                e_2.m(
                    areas[i], w, h
                )
            } else {
                null
            }
            // Same scheme rule as in buildScreens: content and file URIs fill uri, anything else
            // goes into text.
            if (uri.scheme!!.contains(ContentResolver.SCHEME_CONTENT) || uri.scheme!!.contains(
                    ContentResolver.SCHEME_FILE
                )
            ) {
                areas[i] = areas[i].copy(uri = uri, imageCropParams = crop)
            } else {
                areas[i] = areas[i].copy(text = uri.toString(), imageCropParams = crop)
            }
        }
        return screen.copy(areas = areas)
    }

    fun isImageUri(str: String): Boolean {
        val type = contentResolverRef.get()?.getType(Uri.parse(str))
        // True when any configured MIME string occurs anywhere in the URI string or in the
        // resolver's type. For example, "jpeg" matches both ".../photo.jpeg" and the type
        // "image/jpeg".
        return imageMimeTypes.any { mime ->
            var typeMatched = false
            if (str.contains(mime) || (type != null && type.contains(mime))) {
                typeMatched = true
            }
            typeMatched
        }
    }

    fun isVideoUri(str: String): Boolean {
        val type = contentResolverRef.get()?.getType(Uri.parse(str))
        // Same substring test as isImageUri, run against videoMimeTypes.
        return videoMimeTypes.any { mime ->
            var typeMatched = false
            if (str.contains(mime) || (type != null && type.contains(mime))) {
                typeMatched = true
            }
            typeMatched
        }
    }

    // Сопроводительные функции
    fun getFirstText(screens: List<Screen>?): String {
        // Returns the text of the last area of the last screen, or an empty string when the list,
        // that screen's areas or the area's text is null or empty.
        if (screens.isNullOrEmpty()) {
            return ""
        }
        val areas = screens.last().areas
        if (screens.isNotEmpty() && areas != null && areas.isNotEmpty()) {
            return areas.last().text ?: ""
        }
        return ""
    }

    suspend fun getFileNames(mimeType: MimeType): List<String> {
        // Each entry's mime is cut after its first slash, so "image/png" becomes "png". A value
        // with no slash is kept whole.
        val mimeTypes = mediaPicker.suspendAccountData(mimeType)
        val fileNames = ArrayList<String>()
        for (mime in mimeTypes) {
            val str: String = mime.mime
            val index = str.indexOf("/")
            if (index != -1) {
                fileNames.add(str.substring(index + 1))
            } else {
                fileNames.add(str)
            }
        }
        return fileNames
    }
}
