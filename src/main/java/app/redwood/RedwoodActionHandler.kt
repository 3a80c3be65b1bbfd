/*
 * Routes one callback value from the Redwood editor screen to fragment actions, with the
 * constructor kind deciding both how the value is cast and what runs. Kind 0 takes a picked
 * add-item type, logs an analytics event named for it and opens the matching tool, picker activity
 * or background scene load. Kind 1 shows or hides the loading view, kind 2 applies a template
 * style result, and any other kind applies a canvas ratio. Each branch casts with as, so a value
 * of the wrong type for the kind throws ClassCastException.
 */
package app.redwood

import additem.RedwoodItemType
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import com.lanrovo.redwood.media.MediaSelectionActivity
import com.lanrovo.lanrovo.RedwoodFragment
import app.editor.state.TemplateProjectStyleResult
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.media.selection.MediaPickerState
import app.timeline.CanvasSize
import upload.QuaveRioSource

/** Handles add-item picks, the loading indicator, template style results and canvas ratio picks for [RedwoodFragment]. */
class RedwoodActionHandler(
    val fragment: RedwoodFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val itemType = value as RedwoodItemType
                when (itemType) {
                    RedwoodItemType.MEDIA -> {
                        fragment.session.logEvent("redwood_plus_media", null)
                        val params = MediaPickerState(null, 59)
                        val ctx = fragment.requireActivity()
                        // The picker state is passed as an intent extra under
                        // media_selection_option_key. The outer Intent constructor copies the one
                        // aimed at MediaSelectionActivity, and launching through the fragment's
                        // mediaSelectionLauncher delivers the activity result back to that
                        // fragment.
                        val launchIntent =
                            Intent(Intent(ctx, MediaSelectionActivity::class.java)).apply {
                                putExtra("media_selection_option_key", params)
                            }
                        fragment.mediaSelectionLauncher.launch(launchIntent)
                    }
                    RedwoodItemType.TEXT -> {
                        fragment.session.logEvent("redwood_plus_text", null)
                        fragment.showInputFieldDialog()
                    }
                    RedwoodItemType.STICKER -> {
                        fragment.session.logEvent("redwood_plus_sticker", null)
                        fragment.openStickerTool()
                    }
                    RedwoodItemType.MUSIC -> {
                        fragment.session.logEvent("redwood_plus_music", null)
                        fragment.openMusicLibrary()
                    }
                    RedwoodItemType.TTS -> {
                        fragment.session.logEvent("redwood_plus_tts", null)
                        fragment.openTtsFragment(-1, null, null, null, null)
                    }
                    RedwoodItemType.RECORD -> {
                        fragment.session.logEvent("redwood_plus_record", null)
                        fragment.openRecordTool()
                    }
                    RedwoodItemType.IMAGE -> {
                        fragment.session.logEvent("redwood_plus_image", null)
                        fragment.openImageTool()
                    }
                    RedwoodItemType.SCENE -> {
                        fragment.session.logEvent("redwood_plus_scene", null)
                        val viewModel = fragment.editorViewModel
                        // The scene lookup runs in the view model's coroutine scope and gets the
                        // same view model both as the loading-flag owner and as the data source,
                        // so the flag is set and cleared on that model.
                        viewModel.coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                            loadSceneCoroutine(viewModel, viewModel)
                        }
                    }
                    RedwoodItemType.AI_IMAGE -> {
                        fragment.session.logEvent("redwood_plus_ai_image", null)
                        RedwoodFragment.launchTextToImageWithRatio(fragment)
                    }
                    RedwoodItemType.AI_VIDEO -> {
                        fragment.session.logEvent("redwood_plus_ai_video", null)
                        fragment.showQuaveRioFragment(QuaveRioMode.Create(QuaveRioSource.EDITOR))
                    }
                }
            }
            1 -> {
                val isLoading = value as Boolean
                // True shows the loading view. False removes it from layout with GONE rather than
                // INVISIBLE.
                fragment.binding.loadingView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
            }
            2 -> {
                val style = value as TemplateProjectStyleResult
                // The style progress view is hidden before the coroutine starts, so it is already
                // gone while the style is still being applied.
                fragment.binding.styleProgressView.setVisibility(View.GONE)
                val viewModel = fragment.editorViewModel
                viewModel.coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                    applyTemplateStyleCoroutine(viewModel, style, viewModel)
                }
            }
            else -> {
                val canvasSize = value as CanvasSize
                // The canvas selection is cleared before the new ratio reaches the view model, and
                // the ratio's label is logged afterwards as the ratio event parameter.
                fragment.binding.canvasView.clearSelection()
                fragment.editorViewModel.setCanvasRatio(canvasSize)
                val ratioParam = canvasSize.ratioLabel()
                val bundle = bundleOf(Pair("ratio", ratioParam))
                fragment.session.logEvent("redwood_canvas_ratio_select", bundle)
            }
        }
    }
}
