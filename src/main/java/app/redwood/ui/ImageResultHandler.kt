/*
 * The branch is fixed by kind at construction. Kind 0 expects a Boolean and only opens export
 * settings. Kind 2 takes a picker result: RESULT_OK adds every returned item to the timeline
 * editor and commits once, while code 10 routes a MediaSelection extra to QuaveRio, text-to-image
 * or an AddMediaTask. Other kinds insert picked images at the playhead, each fitted to the canvas.
 */
package app.redwood.ui

import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import app.editor.tasks.AddMediaTask
import export.state.SourceType
import app.layout.StringResolver
import app.media.section.AddAIMedia
import app.media.section.MediaSelection
import app.media.section.OpenQuaveRio
import app.media.section.OpenTextToImage
import app.projects2.AppUtils
import app.projects3.MediaType2
import app.results.ResultCallback
import app.timeline.ImageAdjustments
import app.util5.ErrorReporter
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.lanrovo.RedwoodFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Result callbacks of RedwoodFragment.
 * Processes picked media or media-section actions and delegates to EditorViewModel.
 */
internal class ImageResultHandler(
    private val fragment: RedwoodFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?>, ResultCallback {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type; the Boolean's value is not read, so any Boolean
                // result opens export settings.
                result as Boolean
                fragment.openExportSettings()
            }

            2 -> {
                result as ActivityResult
                val resultCode = result.resultCode
                val redwoodFragment = fragment
                // -1 is Activity.RESULT_OK; apart from 10, every other result code is ignored.
                if (resultCode != -1) {
                    if (resultCode == 10) {
                        val data = result.data
                        val action =
                            if (data != null)
                                IntentCompat.getParcelableExtra(
                                    data,
                                    "extra_media_section_action",
                                    MediaSelection::class.java,
                                )
                            else
                                null
                        // A missing Intent or extra gives null and the result is dropped; a
                        // MediaSelection subtype not listed in the when does nothing.
                        action?.let {
                            Timber.i("getImageResult action $it")
                            when (it) {
                                OpenQuaveRio -> redwoodFragment.openQuaveRioFragment(
                                    quaveRioMode = QuaveRioMode.Create(SourceType.EDITOR),
                                )
                                OpenTextToImage -> RedwoodFragment.openTextToImage(redwoodFragment)
                                is AddAIMedia -> {
                                    val editorViewModel = redwoodFragment.getEditorViewModel()
                                    val items = it.items
                                    // AI media is added asynchronously in the editor view model's
                                    // scope, unlike the direct loop in the RESULT_OK branch.
                                    editorViewModel.scope().launch(
                                        EmptyCoroutineContext,
                                        CoroutineStart.DEFAULT,
                                        AddMediaTask(editorViewModel, null, items, editorViewModel),
                                    )
                                }
                            }
                        }
                    }
                } else {
                    val items = AppUtils.mediaItems(result)
                    val editorViewModel = redwoodFragment.getEditorViewModel()
                    // All picked items go through one editor and are committed together by a
                    // single commitChanges call.
                    editorViewModel.insertingBusy = true
                    val editor = editorViewModel.timelineEditor()
                    for (item in items) {
                        editor.addMedia(item, null)
                    }
                    editor.commitChanges()
                }
            }

            else -> {
                result as ActivityResult
                val resultCode = result.resultCode
                if (resultCode == -1) {
                    val items = AppUtils.mediaItems(result)
                    val editorViewModel = fragment.getEditorViewModel()
                    editorViewModel.insertingBusy = true
                    val editor = editorViewModel.timelineEditor()
                    // The playhead is read once, so every image in the batch gets the same start
                    // position.
                    val insertAtPlayhead = editorViewModel.playback.positionUs
                    // A single non-image item fails the whole batch with IllegalArgumentException
                    // before any image is added.
                    require(items.all { it.type == MediaType2.Image }) { "All media items must be of type image" }

                    for (item in items) {
                        val byUri = try {
                            editor.loadBitmaps(item)
                        } catch (e: Exception) {
                            ErrorReporter.getInstance().report(e)
                            // A bitmap load failure is reported and ends the handler, so later
                            // images are skipped while earlier ones stay added.
                            return
                        }
                        val imageBitmap = byUri.first as Bitmap
                        val originalBitmap = byUri.second as Bitmap
                        // The inserted size comes from StringResolver.fit given the canvas width
                        // and height and the bitmap's width and height.
                        val newSize = StringResolver.fit(
                            editor.project.canvas.width,
                            editor.project.canvas.height,
                            imageBitmap.width,
                            imageBitmap.height,
                        )
                        // Each image is inserted at the playhead with a 4 second duration
                        editor.addImage(
                            item.uri,
                            imageBitmap,
                            originalBitmap,
                            newSize.width,
                            newSize.height,
                            insertAtPlayhead,
                            4000000L,
                            ImageAdjustments(),
                            null,
                            null,
                        )
                    }
                }
            }
        }
    }
}
