/*
 * Describes one template and works out, when it is built, which aspect ratio to show and which
 * thumbnail and preview video go with it. The derived values are set in declaration order:
 * resolvedAspectRatio feeds selectedAspectRatio, which picks the durations entry that thumbnailUrl
 * and videoPath read.
 */
package app.model

data class TemplateModel(
    val id: TemplateModelId,
    val isPreset: Boolean,
    val templateId: Long?,
    val description: String,
    val title: String,
    val favorite: Boolean?,
    val type: TemplateType,
    val maxQuality: Int,
    val previewUrl: String,
    val isPremium: Boolean,
    val aspectRatio: AspectRatio,
    val thumbnailLook: String?,
    val thumbFavorite: String?,
    val durations: Map<String, DurationModel>,
    val originalThumbnail: TemplateThumbnailModel?,
    val thumbnailWidescreen: TemplateThumbnailModel?,
    val previewVideoLowQuality: String?,
    val previewVideo: String?,
    val numberOfScreens: Int?,
    val rendCount: Int?,
    val filterAspectRatio: AspectRatio?,
    val maxDurationMinutes: Long?,
    val duration: Long?,
    val cfUid: String?,
) {
    // Portrait wins over square, square over wide screen; without durations the template's own ratio decides.
    val resolvedAspectRatio: AspectRatio = when {
        // A single matching entry is enough. Entries with SQUARE and PORTRAIT give PORTRAIT, and
        // empty durations with aspectRatio SQUARE fall through to the next branch and give SQUARE.
        durations.values.find { it.aspectRatio == AspectRatio.PORTRAIT } != null || (durations.isEmpty() && aspectRatio == AspectRatio.PORTRAIT) -> AspectRatio.PORTRAIT
        durations.values.find { it.aspectRatio == AspectRatio.SQUARE } != null || (durations.isEmpty() && aspectRatio == AspectRatio.SQUARE) -> AspectRatio.SQUARE
        else -> AspectRatio.WIDE_SCREEN
    }

    // The filter's ratio first, then the template's own one when it applies, else the resolved one.
    val selectedAspectRatio: AspectRatio = filterAspectRatio ?: aspectRatio.let { if (isPreset || durations.isEmpty()) it else null } ?: resolvedAspectRatio

    /**
     * Presets skip durations and use only the original or look thumbnail. Other templates try the
     * matching entry's 1x JPEG, then the original, wide screen and look thumbnails, and a null
     * result becomes an empty string.
     */
    val thumbnailUrl: String = durations.values.find { it.aspectRatio == selectedAspectRatio }.let { d ->
        if(isPreset) originalThumbnail?.filePath1xJpeg ?: thumbnailLook
        else d?.thumbnail?.filePath1xJpeg ?: originalThumbnail?.filePath1xJpeg ?: thumbnailWidescreen?.filePath1xJpeg ?: thumbnailLook
    }.orEmpty()

    /**
     * At each level the low quality video comes before the full one, and previewUrl is the last
     * fallback, so the result is never null.
     */
    val videoPath: String = durations.values.find { it.aspectRatio == selectedAspectRatio }.let { d ->
        if(isPreset) previewVideoLowQuality ?: previewVideo ?: previewUrl
        else d?.previewVideoLowQuality ?: previewVideoLowQuality ?: d?.previewVideo ?: previewVideo ?: previewUrl
    }
}
