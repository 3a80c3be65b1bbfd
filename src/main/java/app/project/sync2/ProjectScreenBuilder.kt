/*
 * Turns a list of media slides into an ordered list of Screen copies built from the template
 * screens held in screens. buildScreens walks the slides once. It puts an optional title screen
 * first, then a text-and-image or text-and-video screen for each captioned slide, and a closing
 * type-3 screen last. Text-less images are buffered and merged into one multi-image screen by
 * buildGroupedScreen. The template list and both mime prefix lists must be set before building,
 * and buildScreens reads screensFlow only for a fallback title.
 */
package app.project.sync2

import android.content.Context
import android.net.Uri
import app.fontscale.ImageCropUtils
import app.media4.MediaKindConverter
import app.media4.MediaRequest
import app.network.AppSettings
import app.project.repository.ProjectRepository
import app.screen.filterImageAreas
import app.slide.Slide
import app.util.hasElements
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference

/**
 * Assembles [Screen] models from media slides, filling in the areas of
 * matching screens taken from [screens].
 */
class ProjectScreenBuilder(
  val mediaRepository: ProjectRepository,
  val scope: CoroutineScope,
  val mediaSource: MediaKindConverter,
  context: Context,
  val resources: AppSettings
) {
  /** Loads the entries for [request] and returns the part of each path after the last "/". */
  suspend fun loadFileNames(request: MediaRequest): List<String> =
    mediaSource.getEntries(request).map { entry -> entry.path.substringAfterLast("/") }

  val selectedScreensState = MutableStateFlow<List<Screen>?>(null)
  val selectedScreens: StateFlow<List<Screen>?> = selectedScreensState

  val screensState = MutableStateFlow<List<Screen>>(emptyList())
  val screensFlow = screensState.asStateFlow()

  val titleState = MutableStateFlow("")
  val title: StateFlow<String> = titleState

  /**
   * Template screens that every lookup here searches; a first-match lookup that finds no template
   * throws NoSuchElementException.
   */
  var screens = ArrayList<Screen>()
  /**
   * Held weakly; once the resolver is gone, the mime checks fall back to the URI text alone.
   */
  private val resolverRef = WeakReference(context.contentResolver)

  lateinit var videoMimeTypes: List<String>
  lateinit var imageMimeTypes: List<String>

  fun buildScreens(
    title: String?,
    mediaSlides: List<Slide>
  ): ArrayList<Screen> {
    val imageBuffer = ArrayList<Slide>()
    val result = ArrayList<Screen>()
    // A null title falls back to the first area value of the first screen in screensFlow, or to an
    // empty string.
    val titleText = title ?: getFirstAreaText(screensFlow.value)

    if (titleText.length > 0 && mediaSlides.isNotEmpty()) {
      // Uses the first type-2 template with no image or video area and keeps only its first area,
      // which carries the title.
      val textScreen =
        screens.filter { it.type == 2 }.firstOrNull { screen ->
          screen.areas.none { area -> area.type == "image" || area.type == "video" }
        }
      if (textScreen != null) {
        val titleArea = textScreen.areas.first().copy(value = titleText)
        result.add(textScreen.copy(areas = listOf(titleArea)))
      }
    }

    mediaSlides.forEach { slide ->
      val uri = slide.mediaSlide
      val text = slide.textSlide
      val uriStr = uri.toString()

      // A captioned image flushes any buffered images first, so screen order follows slide order.
      if (text.length > 0 && isImageMimeType(uriStr)) {
        if (imageBuffer.isNotEmpty()) {
          buildGroupedScreen(imageBuffer)?.let { result.add(it) }
          imageBuffer.clear()
        }
        // Picks the first template with a text area and exactly one image area. Every text area
        // gets the caption, the image area gets the media, and areas of other types are dropped.
        val stockTextScreen =
          screens.first { screen ->
            var hasText = false
            var imageCount = 0
            screen.areas.forEach { area ->
              if (area.type == "text" && !hasText) hasText = true
              if (area.type == "image") imageCount++
            }
            hasText && imageCount == 1
          }
        val stockAreas = ArrayList<Area>()
        stockTextScreen.areas.forEach { area ->
          if (area.type == "text") stockAreas.add(area.copy(value = slide.textSlide))
          if (area.type == "image") {
            val w = slide.mediaWidth
            val scheme = uri.scheme!!
            // Content and file URIs are stored as localUri. Any other scheme is stored as value,
            // with crop coordinates taken from the slide or computed when both height and width
            // are known. The URI must have a scheme.
            if (scheme.startsWith("content") || scheme.startsWith("file")) {
              stockAreas.add(area.copy(localUri = slide.mediaSlide))
            } else {
              val h = slide.mediaHeight
              if (h != null && w != null) {
                val fixedCords = slide.imageCropParams ?: ImageCropUtils.cropForTextScreen(area, h, w)
                stockAreas.add(area.copy(value = uri.toString(), cords = fixedCords))
              } else {
                stockAreas.add(area.copy(value = uri.toString()))
              }
            }
          }
        }
        result.add(stockTextScreen.copy(areas = stockAreas))
      }

      if (isImageMimeType(uriStr) && text.length == 0) {
        imageBuffer.add(slide)
        val slideCount = imageBuffer.size
        // Largest image-area count among the templates; for example, templates with 1, 2 and 4
        // image areas give 4, so four text-less images in a row flush as one four-image screen.
        val maxImageCount =
          screens.map { it.filterImageAreas().size }.let { counts ->
            var max = 0
            counts.forEach { if (it > max) max = it }
            max
          }
        if (slideCount == maxImageCount) {
          buildGroupedScreen(imageBuffer)?.let { result.add(it) }
          imageBuffer.clear()
        }
      } else if (imageBuffer.isNotEmpty() && text.length == 0) {
        // A text-less slide that is not an image ends the current image run.
        buildGroupedScreen(imageBuffer)?.let { result.add(it) }
        imageBuffer.clear()
      }

      if (isVideoMimeType(uriStr)) {
        if (imageBuffer.isNotEmpty()) {
          buildGroupedScreen(imageBuffer)?.let { result.add(it) }
          imageBuffer.clear()
        }
        // Picks the first template with both a text and a video area. Only its first text area,
        // which holds the caption even when it is empty, and its first video area are kept.
        val stockVideoScreen =
          screens.first { screen ->
            var hasText = false
            var hasVideo = false
            screen.areas.forEach { area ->
              if (area.type == "text") hasText = true
              if (area.type == "video") hasVideo = true
            }
            hasText && hasVideo
          }
        val stockAreas = ArrayList<Area>()
        var textAdded = false
        var videoAdded = false
        stockVideoScreen.areas.forEach { area ->
          if (area.type == "text" && !textAdded) {
            stockAreas.add(area.copy(value = slide.textSlide))
            textAdded = true
          }
          if (area.type == "video" && !videoAdded) {
            val scheme = uri.scheme!!
            if (scheme.startsWith("content") || scheme.startsWith("file")) {
              stockAreas.add(area.copy(localUri = slide.mediaSlide))
            } else {
              val duration = slide.videoDuration
              val thumbnail = slide.thumbnailVideo
              val mime = slide.mime
              if (duration != null && thumbnail != null && mime != null) {
                val fontData = slide.videoCropParams
                // A remote video carries its crop data in the font field, taken from the slide or
                // built from duration, mime and thumbnail; without all three, the area keeps only
                // the URI.
                val videoCrop =
                  fontData ?: VideoCropParams(
                    duration = duration,
                    mime = mime,
                    videoThumbnail = slide.videoThumbnail.orEmpty(),
                    thumbnailVideo = thumbnail,
                    stockFootageId = slide.stockFootageId
                  )
                stockAreas.add(area.copy(value = uri.toString(), font = videoCrop))
              } else {
                stockAreas.add(area.copy(value = uri.toString()))
              }
            }
            videoAdded = true
          }
        }
        result.add(stockVideoScreen.copy(areas = stockAreas))
      }
    }

    // Images left over at the end are grouped too; if no template has exactly that many image
    // areas, they are dropped.
    if (imageBuffer.isNotEmpty()) {
      buildGroupedScreen(imageBuffer)?.let { result.add(it) }
      imageBuffer.clear()
    }

    if (mediaSlides.isNotEmpty()) {
      // A closing type-3 template is appended unchanged.
      screens.firstOrNull { screen -> screen.type == 3 }?.let { result.add(it) }
    }
    return result
  }

  /**
   * Groups the templates by image-area count and picks one at random among those matching the
   * number of slides, so repeated calls can differ. Returns null when none match. The result keeps
   * only the image areas, with slide i filling area i.
   */
  fun buildGroupedScreen(imageSlides: ArrayList<Slide>): Screen? {
    val grouped = LinkedHashMap<Int, ArrayList<Screen>>()
    screens.forEach { screen ->
      val key = screen.filterImageAreas().size
      grouped.getOrPut(key) { ArrayList() }.add(screen)
    }
    if (grouped[imageSlides.size] == null) return null
    val matchedScreen = grouped[imageSlides.size]!!.random()
    val areas = matchedScreen.filterImageAreas().toMutableList()
    imageSlides.forEachIndexed { index, slide ->
      var crop = slide.imageCropParams
      val uri = slide.mediaSlide
      val h = slide.mediaHeight
      val w = slide.mediaWidth
      if (crop == null && w != null && h != null) {
        crop = ImageCropUtils.cropForGroup(areas[index], h, w)
      }
      val scheme = uri.scheme!!
      if (scheme.startsWith("content") || scheme.startsWith("file")) {
        areas[index] = areas[index].copy(localUri = slide.mediaSlide, cords = crop)
      } else {
        areas[index] = areas[index].copy(value = uri.toString(), cords = crop)
      }
    }
    return matchedScreen.copy(areas = areas)
  }

  private fun isImageMimeType(uri: String): Boolean {
    // A prefix matches either the raw URI string or the resolver's type for it; the lateinit
    // prefix lists throw if they are unset.
    val mimeType = resolverRef.get()?.getType(Uri.parse(uri))
    return imageMimeTypes.any { prefix ->
      uri.startsWith(prefix) || (mimeType?.startsWith(prefix) == true)
    }
  }

  private fun isVideoMimeType(uri: String): Boolean {
    val mimeType = resolverRef.get()?.getType(Uri.parse(uri))
    return videoMimeTypes.any { prefix ->
      uri.startsWith(prefix) || (mimeType?.startsWith(prefix) == true)
    }
  }

  companion object {
    fun getFirstAreaText(screens: List<Screen>?): String {
      if (screens == null || screens.isEmpty()) return ""
      // Returns the value of the first area of the first screen, or an empty string when there is
      // no screen, no area or a null value.
      return if (screens.isNotEmpty() && (screens.first().areas.hasElements() && screens.first().areas.isNotEmpty())) {
        screens.first().areas.first().value ?: ""
      } else {
        ""
      }
    }
  }
}
