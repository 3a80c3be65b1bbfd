/*
 * Closes the download sheet, then for variant 0 sends a preview of the chosen quality's video URL;
 * for any other variant it shares the video by quality id.
 */
package app.videoexport

import app.ixlevel.OnDismissDownloadBottomSheet
import app.ixlevel.OnPreview
import app.ixlevel.ShareVideo
import app.quality.QualityItem

class FetchResultSuspend(
    @JvmField val viewModel: VideoExportViewModel,
    @JvmField val projectId: Long,
    @JvmField val quality: QualityItem,
    @JvmField val variant: Int,
) {
  suspend operator fun invoke() {
    when (variant) {
      0 -> {
        viewModel.sendEvent(OnDismissDownloadBottomSheet)
        VideoExportViewModel.getVideoUrl(viewModel, projectId, quality)?.let { viewModel.sendEvent(OnPreview(it)) }
      }

      else -> {
        viewModel.sendEvent(OnDismissDownloadBottomSheet)
        // getQualityId returns -1 rather than null for hd360 or hd2160, so ShareVideo is still
        // sent, carrying -1.
        VideoExportViewModel.getQualityId(viewModel, projectId, quality)?.let { viewModel.sendEvent(ShareVideo(projectId, it)) }
      }
    }
  }
}
