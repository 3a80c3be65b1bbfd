/*
 * Suspend helpers for the download sheet: each closes the sheet, resolves the project's video for
 * the chosen quality, and dispatches a preview or share action only when the lookup returns a
 * result.
 */
package app.myvideos

import app.ixlevel.OnDismissDownloadBottomSheet
import app.ixlevel.OnPreview
import app.ixlevel.ShareVideo
import app.export.quality.QualityOption

internal suspend fun DownloadViewModel.previewVideo(
    itemId: Long,
    source: QualityOption,
) {
    dispatch(OnDismissDownloadBottomSheet)
    val videoPath = fetchVideoByQuality(itemId, source)
    videoPath?.also { dispatch(OnPreview(videoPath)) }
}

internal suspend fun DownloadViewModel.shareVideo(
    itemId: Long,
    source: QualityOption,
) {
    dispatch(OnDismissDownloadBottomSheet)
    val videoId = getQualityId(itemId, source)
    videoId?.also { dispatch(ShareVideo(itemId, videoId)) }
}
