/*
 * Routes results delivered to a RedwoodFragment into its editor, with the branch chosen by the
 * kind fixed at construction. Kind 0 starts an export. Kind 2 handles an ActivityResult: on
 * RESULT_OK it adds the returned media directly, and under result code 10 it carries out a
 * MediaSectionAction read from the intent extras. Every other kind treats the returned media as
 * images and places each one as a clip at the frame generator's current position. Both RESULT_OK
 * paths mark fragment.editorViewModel dirty before changing its editor.
 */
package app.redwood

import activity.ActivityResult
import activity.ResultListener
import android.app.Activity
import app.ai.action.AddAiMedia
import app.ai.action.MediaSectionAction
import app.ai.action.OpenQuaveRio
import app.ai.action.OpenTextToImage
import app.media3.MediaType
import app.timeline.Adjustments
import app.util.MiscUtils
import com.google.android.gms.internal.measurement.b5_2
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.lanrovo.RedwoodFragment
import compat.ParcelableExtras
import kotlinx.coroutines.launch
import logging.AppLog
import reporting.ErrorReporter
import ui.ItemClickListener
import upload.QuaveRioSource

/**
 * kind selects the branch in onCallback; kind 1 and any value other than 0 and 2 fall to the
 * image-clip branch.
 */
class ImageResultCallback(val fragment: RedwoodFragment, val kind: Int) : ResultListener,
    ItemClickListener {
    override fun onCallback(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if value is null or not a Boolean, and the Boolean itself does
                // not affect the export.
                value as Boolean
                fragment.startExport()
            }

            2 -> {
                val it = value as ActivityResult
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        val mediaItems = b5_2.x(it)
                        val editorViewModel = fragment.editorViewModel
                        editorViewModel.isDirty = true
                        val editor = editorViewModel.editor
                        mediaItems.forEach { mediaItem ->
                            editor.addMedia(mediaItem, null)
                        }
                        // Listeners are notified once, after the whole batch has been added.
                        editor.notifyListeners()
                    }

                    // This custom code is distinct from RESULT_OK (-1), and any other result code,
                    // including cancellation, is ignored.
                    10 -> {
                        val action = it.data?.let { data ->
                            ParcelableExtras.getParcelableExtra(
                                data,
                                "extra_media_section_action",
                                MediaSectionAction::class.java
                            )
                        }
                        // A missing intent or extra leaves action null, and then nothing happens.
                        action?.let {
                            AppLog.logger.info("getImageResult action $it")
                            when (it) {
                                OpenTextToImage -> {
                                    RedwoodFragment.launchTextToImageWithRatio(fragment)
                                }

                                OpenQuaveRio -> {
                                    fragment.showQuaveRioFragment(QuaveRioMode.Create(QuaveRioSource.EDITOR))
                                }

                                is AddAiMedia -> {
                                    val editorViewModel = fragment.editorViewModel
                                    val items = it.items
                                    // The additions run in the view model's coroutine scope, so
                                    // onCallback returns before the AI media is added.
                                    editorViewModel.coroutineScope.launch {
                                        editorViewModel.addAiMediaResults(items)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val it = value as ActivityResult
                when (it.resultCode) {
                    Activity.RESULT_OK -> {
                        val mediaItems = b5_2.x(it)
                        val editorViewModel = fragment.editorViewModel
                        editorViewModel.isDirty = true
                        val editor = editorViewModel.editor
                        // Every clip in this batch goes at this one position, which is read once
                        // before the loop.
                        val position = editorViewModel.frameGenerator.positionUs
                        // All items are checked before any is added, so a list with a single
                        // non-image throws without adding clips, while isDirty has already been
                        // set.
                        for (mediaItem in mediaItems) {
                            if (mediaItem.mediaType != MediaType.Image) {
                                throw IllegalArgumentException("All media items must be of type image")
                            }
                        }
                        mediaItems.forEach { mediaItem ->
                            val (bitmap, bgBitmap) = try {
                                editor.loadBitmaps(mediaItem)
                            } catch (e: Exception) {
                                ErrorReporter.instance().report(e)
                                // This returns from onCallback itself, not only from the lambda,
                                // so items after the failing one are not added.
                                return
                            }
                            // The clip's width and height come from scaling the bitmap's size
                            // against the canvas size.
                            val mediaSize = MiscUtils.computeScaledSize(
                                editor.timeline.canvas.width(),
                                editor.timeline.canvas.height(),
                                bitmap.width,
                                bitmap.height,
                            )
                            // Each clip gets a fixed length of 4000000L and default Adjustments.
                            editor.addMediaClip(
                                mediaItem.uri, bitmap, bgBitmap, mediaSize.width, mediaSize.height,
                                position, 4000000L, Adjustments(), null, null
                            )
                        }
                    }
                }
            }
        }
    }

}
