/*
 * A single function object whose behaviour is chosen by the index given at construction, with each
 * branch casting the untyped argument to the type it expects. Several branches register Koin
 * definitions into a Module: settings, editor, media and credits. The media branch also declares
 * definitions scoped to MediaPickerActivity. Other branches return small constants or predicates,
 * draw a half-transparent background, dismiss a dialog, build a slide transition, or pick a scroll
 * spec from the device's features. An argument of the wrong type for the chosen index fails with
 * ClassCastException, and indexes with nothing to do return Unit.
 */
package app.colorpicker

import android.app.Dialog
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import app.callback.ResultCallback
import app.credits.CreditsInteractor
import app.credits.CreditsRepository
import app.credits.CreditsRepositoryImpl
import app.data.SettingsInteractor
import app.data.SettingsStore
import app.data.SettingsStoreImpl
import app.editor.EditorFormatter
import app.editor.EditorInteractor
import app.editor.EditorMapper
import app.editor.EditorValidator
import app.editor.EditorViewModel
import app.input.InputEvent
import app.insets.InsetsTypeScope
import app.media.MediaCache
import app.media.MediaGalleryLoader
import app.media.MediaListViewModel
import app.media.MediaPickerActivity
import mediapicker.MediaPickerViewModel
import app.media.MediaPreviewViewModel
import mediapicker.MediaSearchViewModel
import app.media.MediaSelectionHandler
import app.media.MediaType
import app.media.MediaUploadViewModel
import app.media.ImageRepository
import app.media.StockMediaApi
import app.media.StockMediaRepository
import app.media.VideoRepository
import app.session.EditorSession
import app.session.SessionController
import app.ui.theme.ThemeColors
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

class DiModuleSetup(private val index: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> {
                (value as InsetsTypeScope).padding(horizontal = true, vertical = true, animated = false)
                Unit
            }

            1 -> {
                with(value as Module) {
                    // SettingsStoreImpl is also bound to SettingsStore, so consumers can resolve
                    // it by that interface. As a factory, it builds a new instance on every
                    // request.
                    factoryOf(::SettingsStoreImpl) bind SettingsStore::class
                    factoryOf(::SettingsInteractor)
                }
                Unit
            }

            // Returns its argument unchanged, still boxed as an Int; any non-Int argument throws.
            2 -> value as Int

            3, 4 -> Unit

            5 -> {
                val drawScope = value as DrawScope
                // Fills the whole draw area, from the origin, with the theme background at 50%
                // alpha; a 100x40 scope gets a 100x40 rect.
                drawScope.drawRect(color = ThemeColors.Background.copy(alpha = 0.5f), size = drawScope.size)
                Unit
            }

            6 -> {
                (value as ResultCallback).onResult(null)
                Unit
            }

            7, 8 -> Unit

            9 -> {
                with(value as Module) {
                    factoryOf(::EditorInteractor)
                    factoryOf(::EditorValidator)
                    factoryOf(::EditorMapper)
                    factoryOf(::EditorFormatter)
                    factoryOf(::EditorViewModel)
                }
                Unit
            }

            10 -> {
                with(value as Module) {
                    factoryOf(::MediaPickerViewModel)
                    factoryOf(::MediaSearchViewModel)
                    factoryOf(::MediaPreviewViewModel)
                    // Definitions inside this block resolve only within a MediaPickerActivity
                    // scope.
                    scope<MediaPickerActivity> {
                        factoryOf(::MediaGalleryLoader)
                        factoryOf(::MediaSelectionHandler)
                        // The two factories build the same type, so their qualifiers tell them
                        // apart. Each passes its media type plus one resolved dependency to the
                        // constructor.
                        factory(named(MediaType.IMAGE)) { MediaListViewModel(MediaType.IMAGE, get()) }
                        factory(named(MediaType.VIDEO)) { MediaListViewModel(MediaType.VIDEO, get()) }
                    }
                    factoryOf(::MediaUploadViewModel)
                    // The cache and repositories are singletons shared by every resolver in the
                    // container, unlike the factories above, which build a new instance per
                    // request.
                    singleOf(::MediaCache)
                    singleOf(::ImageRepository)
                    singleOf(::VideoRepository)
                    singleOf(::StockMediaApi)
                    factoryOf(::StockMediaRepository)
                }
                Unit
            }

            11 -> Unit

            12 -> {
                (value as Dialog).dismiss()
                Unit
            }

            13, 14 -> Unit

            // Both indexes return true only when the argument is null.
            15, 16 -> value == null

            17 -> {
                with(value as ScopeDSL) {
                    // The session is created once per scope and can also be resolved as
                    // SessionController.
                    scopedOf(::EditorSession) { bind<SessionController>() }
                }
                Unit
            }

            18 -> {
                val definition = value as BeanDefinition<*>
                // Appends SessionController to the definition's extra bound types and keeps the
                // existing entries, so the same bean also resolves under that type.
                definition.secondaryTypes = definition.secondaryTypes + SessionController::class
                Unit
            }

            // Slides the content in from the start edge over 150 ms at a constant rate; unlike
            // most branches, it returns the transition instead of Unit.
            19 -> {
                (value as AnimatedContentTransitionScope<*>).slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    tween(150, easing = LinearEasing)
                )
            }

            20 -> {
                with(value as Module) {
                    factoryOf(::CreditsInteractor)
                    factoryOf(::CreditsRepositoryImpl) bind CreditsRepository::class
                }
                Unit
            }

            // Halves the input, so 24f gives 12f.
            21 -> (value as Float) / 2.0f

            22 -> true

            23 -> Float.NaN

            24 -> true

            25 -> {
                // Reads the current Context from the composition locals inside this accessor
                // scope.
                val context = with(value as CompositionLocalAccessorScope) { LocalContext.currentValue }
                // TV devices use pivot scrolling for focused items
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.DefaultBringIntoViewSpec
                } else {
                    PivotBringIntoViewSpec
                }
            }

            26 -> true

            27 -> {
                // A null event yields true; only a non-null event whose type is 2 makes this
                // return false.
                val event = value as InputEvent?
                !(event != null && event.type == 2)
            }

            28 -> Unit

            else -> Unit
        }
    }
}
