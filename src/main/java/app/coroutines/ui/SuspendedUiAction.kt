/*
 * Dispatches a stored integer code to one of twelve UI operations, each run on objects captured at
 * construction and, for some operations, on a value supplied with each call. The constructor keeps
 * the code, a mutable argument and a fixed extra object. invoke resolves the code to an Action
 * entry, then casts arg, extra or the call's value to the concrete types that branch expects. The
 * branches that read the call value can be invoked once per emitted item, while the rest act only
 * on the captured pair. If the code and the captured objects do not match, the casts throw
 * ClassCastException when invoke runs, not at construction.
 */
package app.coroutines.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.NavHostFragment
import callbacks.ActivityCallback
import categoryfonts.CategoryFontsViewModel
import categoryfonts.CategorySelectedEvent
import colorpicker.ColorPickerViewModel
import colorpicker.ColorSelectedEvent
import colors.ColorCategory
import app.imagepipeline.ImagePipelineFactory
import app.player.ImageRequest
import com.giphy.sdk.ui.views.GifView
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.network.texttoimage.model.response.TextToImageSocketEventDto
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import com.lanrovo.jalvomex.R
import common.SocketMessage
import fonts.FontsReset
import fonts.FontsViewModel
import fonts.LoadFontsEvent
import intenthandling.IntentHandlerTask
import kotlinx.coroutines.launch
import layers.LayerCarouselViewModel
import layers.LayerItem
import lut.LutCategoryScreen
import lutstate.LutSelection
import mappers.TextToImageMapper
import model.DefaultFontCategory
import model.FontCategory
import model.MediaAsset
import palette.PaletteColorEvent
import palette.PaletteViewModel
import palettemodel.PaletteColor
import qg.c_2
import redwood.RedwoodTemplate
import referenceevents.ReferenceImageAdded
import startup.MainStartupTask
import texttoimage.TextToImageViewModel
import texttoimageevents.ImageGeneratedEvent

/**
 * Runs one of several UI actions, picked by [kind], with the captured [arg] and [extra].
 */
class SuspendedUiAction(
    kind: Int,
    v: Any?,
    obj: Any?,
) {

    /**
     * Each entry's value is the code matched against kind, and codes 0 to 11 each belong to
     * exactly one entry.
     */
    enum class Action(val value: Int) {
        MIGRATE_NAV_STATE(1),
        REDWOOD_INFLATE_PROJECT(2),
        ON_CONFIRMED_FONTS(3),
        ON_RECEIVE_ON_IMAGE_DRAWING_CALLBACK(4),
        ON_OPEN_MEDIA(5),
        SHOW_CATEGORY_FONTS(6),
        SELECT_COLOR(7),
        APPLY_LUT(8),
        SELECT_LAYER(9),
        SHOW_GENERATED_IMAGE(10),
        SELECT_PALETTE_COLOR(11),
        UPDATE_REFERENCE_MEDIA(0)
    }

    // Any kind without an entry of its own runs the palette color action.
    fun getAction() = Action.values().firstOrNull { it.value == kind } ?: Action.SELECT_PALETTE_COLOR

    /**
     * This is public and mutable, so a caller can swap the argument between invocations; each
     * invoke reads whatever it holds at that moment.
     */
    var arg = v
    private val kind = kind
    val extra: Any? = obj

    /**
     * [value] is the emitted value for the actions that collect one; for the others it is the
     * coroutine scope and is not used.
     */
    suspend operator fun invoke(value: Any?) {
        // Resolution example: kind 7 finds SELECT_COLOR, and kind 42 finds no entry and falls back
        // to SELECT_PALETTE_COLOR. That entry has no branch of its own and is handled by the else
        // branch below, as kind 11 is.
        when (getAction()) {

            // This acts only when arg is a ReferenceImage; any other arg, null included, makes the
            // call do nothing.
            Action.UPDATE_REFERENCE_MEDIA -> {
                if (arg is ReferenceImage) {
                    (extra as StickerLayer).onEvent(ReferenceImageAdded)
                }
            }

            Action.MIGRATE_NAV_STATE -> {
                val activity = extra as MainActivity
                val savedInstanceState = arg as Bundle?

                val navState: Bundle? = savedInstanceState?.getBundle("nav_state")
                // The restore path needs a non-null Bundle that contains the "nav_state" key. A
                // null Bundle takes the startup path in the else branch instead.
                if (savedInstanceState != null && savedInstanceState.containsKey("nav_state")) {
                    // Inflate the main graph first so the saved back stack can be restored onto it.
                    val navHostFragment =
                        activity.supportFragmentManager.findFragmentById(R.id.mainContainer) as NavHostFragment
                    val navController = navHostFragment.navController
                    navController.setGraph(
                        navController.navInflater.inflate(R.navigation.nav_main),
                        null
                    )
                    navController.restoreState(navState)
                    // The activity's current intent goes to IntentHandlerTask, launched in the
                    // activity's lifecycle scope, so the task is cancelled when that lifecycle is
                    // destroyed.
                    val intent = activity.intent
                    activity.lifecycleScope.launch(
                        block = IntentHandlerTask(intent, activity, null, 19)
                    )
                    // On the restore path the loading view is hidden here directly, because
                    // MainStartupTask is not launched.
                    activity.binding.loadingView.setVisibility(8)
                } else {
                    // launch returns without waiting for the task, so the ready listener below is
                    // registered whether or not startup has finished.
                    activity.lifecycleScope.launch(
                        block = MainStartupTask(activity, null, 0)
                    )
                    activity.startupHandler
                        .setOnReadyListener(ActivityCallback(4, activity))
                }
            }

            Action.REDWOOD_INFLATE_PROJECT -> {
                // arg must be the fragment and extra the template; the cast fails if the two are
                // swapped.
                val fragment = arg as RedwoodFragment
                val project = extra as RedwoodTemplate
                val calledAcvivity: FragmentActivity = fragment.requireActivity()
                val intent = Intent(calledAcvivity, RedwoodTemplateActivity::class.java)
                intent.putExtra("EXTRA_REDWOOD_TO_TEMPLATE", project)
                // The fragment, not the activity, starts RedwoodTemplateActivity, so the result is
                // delivered back to the fragment with request code 105.
                fragment.startActivityForResult(intent, 105, null)
            }

            Action.ON_CONFIRMED_FONTS -> {
                val fontsPreviewAdapter =
                    extra as FontsViewModel
                val trFontsCategory = value as FontCategory
                // A DefaultFontCategory sends a reset effect instead of loading fonts. Every other
                // category loads fonts paired with the templateId from the view model's
                // editorArgs.
                if (trFontsCategory is DefaultFontCategory) {
                    fontsPreviewAdapter.sendEffect(FontsReset)

                } else {
                    fontsPreviewAdapter.onEvent(
                        LoadFontsEvent(
                            trFontsCategory,
                            fontsPreviewAdapter.editorArgs.templateId
                        )
                    )
                }
            }

            Action.ON_RECEIVE_ON_IMAGE_DRAWING_CALLBACK -> {
                // arg must be a GifView and extra an ImageRequest. A new supplier is built from
                // the shared pipeline for that request.
                val retainingSupplier = (arg as GifView).retainingSupplier
                val imagePipeline = ImagePipelineFactory.getInstance().imagePipeline
                val uri = extra as ImageRequest
                val supplier = c_2(imagePipeline, false, uri, 3)
                // Data sources that are still open switch over to the new request.
                retainingSupplier.replaceSupplier(supplier)
            }

            Action.ON_OPEN_MEDIA -> {
                val exoPlayer = extra as ExoPlayer
                // A null asset pauses playback and leaves the current media item in place. A
                // non-null asset replaces the item, prepares it and starts playing once it is
                // ready.
                val asset = arg as MediaAsset?

                if (asset == null) {
                    exoPlayer.pause()
                } else {
                    exoPlayer.setMediaItem(MediaItem.fromUri(asset.url))
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }
            }

            Action.SHOW_CATEGORY_FONTS -> {
                val trFontsCategory = value as FontCategory
                val showFontsForCategoryAdapter = extra as CategoryFontsViewModel
                showFontsForCategoryAdapter.onEvent(
                    CategorySelectedEvent(
                        trFontsCategory
                    )
                )
            }

            Action.SELECT_COLOR -> {
                val category = value as ColorCategory
                val colorPickerAdapter =
                    extra as ColorPickerViewModel
                // No event is sent while selectedColor returns null, so choosing a category
                // without a selected color changes nothing.
                val color: Int? = colorPickerAdapter.selectedColor()
                if (color != null) {
                    colorPickerAdapter.onEvent(
                        ColorSelectedEvent(
                            color,
                            category
                        )
                    )
                }
            }

            Action.APPLY_LUT -> {
                val colorsCategory = arg as LutCategoryScreen
                val disposable = extra as LutSelection

                // Both lutId and lut must be non-null, and either one being null throws
                // NullPointerException before apply is reached.
                val lutUid = disposable.lutId!!
                val currentLut = disposable.lut!!

                colorsCategory.lutApplier.apply(lutUid, currentLut, false)
            }

            Action.SELECT_LAYER -> {
                // A null value passes straight to update, so the selected layer can be set to
                // none.
                val videolayer = value as LayerItem?
                val carouselAdapter =
                    extra as LayerCarouselViewModel
                carouselAdapter.selectedLayer.update(videolayer)
            }

            Action.SHOW_GENERATED_IMAGE -> {
                // The message's payload must be a TextToImageSocketEventDto. It is mapped to a
                // model and posted as an ImageGeneratedEvent.
                val typeImageItem = value as SocketMessage
                val openEditorHelper = extra as TextToImageViewModel
                openEditorHelper.events.post(
                    ImageGeneratedEvent(TextToImageMapper.toModel(typeImageItem.payload as TextToImageSocketEventDto))
                )
            }

            else -> {
                // This follows SELECT_COLOR, but it reads the selection from the palette view
                // model's selectedColor property and sends that entry's color field. No event is
                // sent while nothing is selected.
                val category = value as ColorCategory
                val colorPickerAdapter =
                    extra as PaletteViewModel
                val color: PaletteColor? = colorPickerAdapter.selectedColor
                if (color != null) {
                    colorPickerAdapter.onEvent(
                        PaletteColorEvent(
                            color.color,
                            category
                        )
                    )
                }
            }
        }
    }

}
