/*
 * Builds TemplateModel values directly through small helpers and checks the properties derived
 * from them: selectedAspectRatio, resolvedAspectRatio, thumbnailUrl and videoPath, plus the list
 * states' isReady and items. The helpers name every file after its source, so each asserted path
 * shows which duration, or the template itself, supplied it.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** What a template item shows (its shape, thumbnail and preview video) as the template lists and details take it. */
class TemplateModelTest {
    /**
     * Only the first field is set, to name plus .jpg; the other three are null.
     */
    private fun thumb(name: String) = TemplateThumbnailModel("$name.jpg", null, null, null)

    /**
     * Each duration gets name.jpg as its thumbnail, name-low.mp4 and name.mp4 as its videos, and
     * the given ratio; videoPath returns the -low file.
     */
    private fun duration(ratio: AspectRatio?, name: String) =
        DurationModel(7, 30, name, name, ratio, thumb(name), "$name-low.mp4", "$name.mp4", null)

    /**
     * The template's own files are original.jpg and wide.jpg, low.mp4 and video.mp4; durations
     * default to none, and filter goes in as the ratio a list filter picks.
     */
    private fun template(
        ratio: AspectRatio,
        durations: Map<String, DurationModel> = emptyMap(),
        isPreset: Boolean = false,
        filter: AspectRatio? = null,
    ) = TemplateModel(
        TemplateModelId(7), isPreset, 7, "", "Title", null, TemplateType.TEMPLATE, 1080, "preview.png", false, ratio,
        "look.jpg", null, durations, thumb("original"), thumb("wide"), "low.mp4", "video.mp4", 5, 0, filter, null, 30, null,
    )

    @Test
    fun durationsDecideTheShapeAndWhatIsShown() {
        // Keys are duration strings; the portrait entry wins even though it is keyed "15" and
        // listed second.
        val durations = mapOf("30" to duration(AspectRatio.WIDE_SCREEN, "wide30"), "15" to duration(AspectRatio.PORTRAIT, "tall15"))
        val item = template(AspectRatio.SQUARE, durations)
        // Portrait wins over the template's own ratio once durations exist; the portrait duration's files are shown.
        assertEquals(AspectRatio.PORTRAIT, item.selectedAspectRatio)
        assertEquals("tall15.jpg", item.thumbnailUrl)
        assertEquals("tall15-low.mp4", item.videoPath)
        // A filter's ratio picks that duration instead.
        val filtered = template(AspectRatio.SQUARE, durations, filter = AspectRatio.WIDE_SCREEN)
        assertEquals("wide30.jpg", filtered.thumbnailUrl)
        assertEquals("wide30-low.mp4", filtered.videoPath)
    }

    @Test
    fun withoutDurationsTheTemplatesOwnFilesAreShown() {
        val item = template(AspectRatio.SQUARE)
        assertEquals(AspectRatio.SQUARE, item.resolvedAspectRatio)
        assertEquals(AspectRatio.SQUARE, item.selectedAspectRatio)
        assertEquals("original.jpg", item.thumbnailUrl)
        assertEquals("low.mp4", item.videoPath)
        // A preset ignores its durations.
        val preset = template(AspectRatio.SQUARE, mapOf("30" to duration(AspectRatio.PORTRAIT, "p")), isPreset = true)
        assertEquals("original.jpg", preset.thumbnailUrl)
        assertEquals("low.mp4", preset.videoPath)
    }

    @Test
    fun listStatesTellLoadingMoreApart() {
        val items = listOf(template(AspectRatio.PORTRAIT))
        // isReady follows the second constructor argument; the items are kept as given.
        assertEquals(true, ListAvailable(items, true, null).isReady)
        assertEquals(false, ListAvailable(items, false, null).isReady)
        assertEquals(items, ListAvailable(items, false, null).items)
        // InitialState and ListEmptyState are single instances reached through INSTANCE: the first
        // has no items, the second is not ready.
        assertEquals(emptyList<TemplateModel>(), InitialState.INSTANCE.items)
        assertEquals(false, ListEmptyState.INSTANCE.isReady)
    }
}
