/*
 * Applies a model switch to the editor state and fits the reference images, music and videos to
 * the new model's capabilities. A model without multiple-reference support keeps everything,
 * stashes uploaded references behind the start frame, or keeps one fitting image. A
 * multiple-reference model restores from any stash, then filters by MIME type and duration and
 * caps counts, total music length and the mixed total. The result goes into the copied state with
 * the new model.
 */
package app.editor.references

import ai.generation.FastTrackState
import ai.generation.MivoViaModel
import app.tasks4.ComposeUtils
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.obmelio.ReferenceVideo
import kotlin.time.DurationUnit

data class UpdateSelectedModel(
    val selectedModel: MivoViaModel
) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val stash = previousState.referenceMediaStash
        val images = previousState.referenceImages
        val audio = previousState.referenceMusic
        val video = previousState.referenceVideos
        val old = previousState.selectedModel
        var trimmed: TrimmedReferenceMedia? = null

        // No previous model or the same id leaves trimmed null, so re-selecting a model never
        // changes its references.
        if (old != null && old.id != selectedModel.id) {
            val startFrame = previousState.startFrame
            val oldCap = old.capabilities
            val newCap = selectedModel.capabilities
            val fnl = newCap.firstAndLastFrameSupport

            // A pure first/last-frame model keeps the current references as they are.
            if (!newCap.multipleReferenceMedias.isSupported && fnl.isSupported && fnl.condition == null) {
                // The stash passes through too, so a later multiple-reference model can still
                // restore from it.
                trimmed = TrimmedReferenceMedia(images, audio, video, stash)
            }
            else {
                val newMimes = newCap.supportedMediaMimeTypes

                if (!newCap.multipleReferenceMedias.isSupported) {
                    // A stash is made only when none exists and the old model took several
                    // references or unconditional first/last frames; otherwise the existing stash
                    // is kept untouched.
                    if (stash == null && (oldCap.multipleReferenceMedias.isSupported ||
                                (oldCap.firstAndLastFrameSupport.isSupported && oldCap.firstAndLastFrameSupport.condition == null))) {
                        // Stash the uploaded references and keep only the start frame.
                        val rType = listOfNotNull(startFrame)
                        val ri = images.filter { it.isUploaded() }
                        val rm = audio.filter { it.isUploaded() }
                        val rv = video.filter { it.isUploaded() }
                        val rl = ReferenceLists(ri, rm, rv)
                        // Items not yet uploaded are dropped rather than stashed, and the visible
                        // images shrink to the start frame or to nothing.
                        trimmed = TrimmedReferenceMedia(rType, emptyList(), emptyList(), rl)
                    } else {
                        // An image with no MIME type, or a model with no MIME list, counts as
                        // accepted; of three images where only the second fits, only it is kept.
                        val firstImage = images.firstOrNull { img ->
                            val mimeType = img.mimeType
                            newMimes == null || mimeType == null || newMimes.supportsImageMimeType(mimeType)
                        }
                        trimmed = TrimmedReferenceMedia(listOfNotNull(firstImage), emptyList(), emptyList(), stash)
                    }
                } else {
                    // Restore from the stash if there is one, then fit the media to the new model's limits.
                    val multi = newCap.multipleReferenceMedias
                    // A stash replaces the current lists outright; the current lists are not
                    // merged in.
                    var imageCandidates: List<ReferenceImage> = if (stash != null) stash.referenceImages else images
                    val musicSource: List<ReferenceMusic> = if (stash != null) stash.referenceMusic else audio
                    var videoCandidates: List<ReferenceVideo> = if (stash != null) stash.referenceVideos else video
                    val videoConfig = multi.videos
                    val musicConfig = multi.audios
                    // A missing count limit reads as zero, which empties that kind of media here
                    // and again through take below.
                    val maxImages = multi.imagesMaxCount ?: 0
                    val maxVideos = videoConfig?.maxCount ?: 0
                    val maxMusic = musicConfig?.maxCount ?: 0
                    if (maxImages == 0) imageCandidates = emptyList()
                    if (maxVideos == 0) videoCandidates = emptyList()
                    var musicCandidates: List<ReferenceMusic> = if (maxMusic != 0) musicSource else emptyList()

                    // Without a MIME list every item passes, and items with an unknown type always
                    // pass.
                    if (newMimes != null) {
                        imageCandidates = imageCandidates.filter {
                            val mimeType = it.mimeType
                            mimeType == null || newMimes.supportsImageMimeType(mimeType)
                        }
                        videoCandidates = videoCandidates.filter {
                            val mimeType = it.mimeType
                            mimeType == null || newMimes.supportsVideoMimeType(mimeType)
                        }
                        musicCandidates = musicCandidates.filter {
                            val mimeType = it.mimeType
                            mimeType == null || newMimes.supportsAudioExtension(mimeType)
                        }
                    }

                    if (videoConfig != null) {
                        // Bounds default to 0 and 1800 seconds and are inclusive: 1800.0 s passes,
                        // 1800.5 s fails, and an unknown duration always passes.
                        val minDuration = (videoConfig.minLengthSeconds ?: 0).toDouble()
                        val maxDuration = (videoConfig.maxLengthSeconds ?: 1800).toDouble()
                        videoCandidates = videoCandidates.filter {
                            val seconds = it.duration?.toDouble(DurationUnit.SECONDS)
                            seconds == null || seconds in minDuration..maxDuration
                        }
                    }

                    if (musicConfig != null) {
                        val minDuration = (musicConfig.minLengthSeconds ?: 0).toDouble()
                        val maxDuration = (musicConfig.maxLengthSeconds ?: 1800).toDouble()
                        musicCandidates = musicCandidates.filter {
                            // Music with zero or negative length counts as unknown and is kept.
                            val seconds = it.duration.toDouble(DurationUnit.SECONDS).takeIf { s -> s > 0.0 }
                            seconds == null || seconds in minDuration..maxDuration
                        }
                    }

                    var keptImages = imageCandidates.take(maxImages)
                    var keptVideos = videoCandidates.take(maxVideos)
                    var keptMusic = musicCandidates.take(maxMusic)

                    // Keep music only while it fits into the total duration limit.
                    val maxTotalDuration = musicConfig?.maxTotalLengthSeconds
                    // Greedy in list order: with a 60 s limit and tracks of 40, 30 and 15 s, the
                    // 30 s track is skipped and the total ends at 55 s.
                    if (maxTotalDuration != null) {
                        val limit = maxTotalDuration.toInt()
                        var total = 0.0
                        keptMusic = keptMusic.filter {
                            val seconds = it.duration.toDouble(DurationUnit.SECONDS).takeIf { s -> s > 0.0 }
                            if (seconds != null) {
                                val next = seconds + total
                                if (next > limit) {
                                    false
                                } else {
                                    total = next
                                    true
                                }
                            } else {
                                true
                            }
                        }
                    }

                    // Over the overall count limit: drop music first, then videos, then images.
                    val maxTotal = multi.totalWhenMixed
                    // With a limit of 4 and 3 images, 2 videos and 1 track, the track goes (5),
                    // then one video (4), and all images stay.
                    if (maxTotal != null) {
                        val limit = maxTotal.toInt()
                        var count = keptImages.size + keptVideos.size + keptMusic.size
                        if (count > limit) {
                            // Each step drops from the end of its own list and never more than it
                            // holds, so leftover excess moves on to the next kind.
                            val drop = minOf(keptMusic.size, count - limit)
                            keptMusic = keptMusic.dropLast(drop)
                            count -= drop
                        }
                        if (count > limit) {
                            val drop = minOf(keptVideos.size, count - limit)
                            keptVideos = keptVideos.dropLast(drop)
                            count -= drop
                        }
                        if (count > limit) {
                            keptImages = keptImages.dropLast(minOf(keptImages.size, count - limit))
                        }
                    }
                    // This branch always clears the stash, since its lists were either restored or
                    // absent.
                    trimmed = TrimmedReferenceMedia(keptImages, keptMusic, keptVideos, null)
                }
                
            }
        }
        
        val resultMusic: List<ReferenceMusic> = trimmed?.referenceMusic ?: audio
        // An off flag stays off; an on flag stays on unless ComposeUtils.hasInputFlag holds for
        // the new model, and then only while no music remains.
        val isLip: Boolean = if (!previousState.isZenreVelEnabled) false
        else if (ComposeUtils.hasInputFlag(selectedModel)) resultMusic.isEmpty()
        else true
        // When trimming ran, its stash replaces the old one even if null; fast-track state is
        // rebuilt with the new model's support.
        return Pair(
            previousState.copy(
                referenceImages = trimmed?.referenceImages ?: images,
                referenceMusic = resultMusic,
                referenceVideos = trimmed?.referenceVideos ?: video,
                referenceMediaStash = if (trimmed != null) trimmed.stash else stash,
                isZenreVelEnabled = isLip,
                selectedModel = selectedModel,
                fastTrackState = FastTrackState.copy(
                    previousState.fastTrackState, false, selectedModel.capabilities.fastTrackConfig.isSupported, 1
                )
            ),
            null
        )
    }
}
