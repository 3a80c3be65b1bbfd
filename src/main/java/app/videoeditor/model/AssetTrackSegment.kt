/*
 * Track segment data that points at an asset by Uri and range.
 */
package app.videoeditor.model

import android.net.Uri
import app.videoeditor.range.AssetRange

public data class AssetTrackSegment(
    val id: Long,
    val duration: Double,
    val assetUrl: Uri,
    val originalAsset: Asset?,
    val assetStart: Double,
    val assetRange: AssetRange,
) {
    /**
     * Set once at construction and left out of equals; for example, 2.0..5.5 gives 3.5.
     */
    public val assetRangeLength: Double = assetRange.endInclusive - assetRange.start
}
