/*
 * Runs one of many small deferred actions against a single captured argument, picked by an integer
 * id fixed at construction; each case casts the argument to the type it needs. Cases range from
 * reading or creating scopes and fragments to building input-method objects, releasing resources
 * and computing offsets or shaders. Side-effect-only cases return Unit, or true for case 0, so
 * every result fits the Any? return type. A mismatch between id and argument type fails with
 * ClassCastException when invoked, not when constructed.
 */
package app.dispatch

import android.graphics.Color
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.currentValueOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import mivovia.navigation.serializer.AppUtils
import app.archetypes.ScopeTypes
import app.async.AsyncUtils
import app.coroutine2.ColorPickerState
import app.player.text.GradientTextStyle
import app.editor.PlayerUtils
import app.editor.references.QuaveRioGeneratorState
import genai.ui.SolneVikUiItem
import app.compose.ui.MouseWheelScrollDelta
import app.holders.ScopeHolder
import app.injection.ScopeFactory
import app.project.action.ProjectAction
import app.koin.AboutScreens
import app.magnifier.DragSource
import app.magnifier.MagnifierNode
import app.playback.events.EventStore
import app.provider.Provider
import app.render.RenderResultUtils
import app.scope.ComponentCallbacks
import app.scopes.ScopeIds
import app.scroll.ScrollDeltaUtils
import app.scroll.ScrollEvent
import app.textinput.ConnectionHolder
import app.textinput.ViewHolderInfo
import app.ui.ColorDialogState
import activity.MediaLibraryController
import app.ui.RenderResult
import app.navigation.SettingsRouteEntry
import app.ui.TrackingState
import app.ui.VoiceRequest
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment
import com.lanrovo.videoeditor.ui.AreaFragment
import com.lanrovo.videoeditor.ui.ScreenEditTabFragment
import com.lanrovo.videoeditor.ui.colors.ColorPresetsFragment
import com.lanrovo.videoeditor.ui.colors.CustomColorsFragment
import com.lanrovo.videoeditor.ui.style.StyleChildFragment

/**
 * Fits anywhere a no-argument lambda returning Any? is expected, and each invocation re-runs its
 * case against the same argument.
 */
class DispatchingThunk(private val id: Int, private val argument: Any?) : () -> Any? {

    /**
     * A seed-only instance takes id 10, so invoking it calls AsyncUtils.createList with the seed,
     * true and VoiceRequest.Default; a null seed passes through because the cast targets Int?.
     */
    constructor(seed: Int?) : this(10, seed)

    /**
     * Any id not matched below, including negative ones, falls into the final branch, which
     * divides the item's progress by 100, so 50 becomes 0.5f.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            (argument as FilterEffect).onRelease?.invoke()
            true
        }
        1 -> {
            val node = argument as ScopeTrackingNode
            val scope = node.currentValueOf(ScopeKey)
            node.currentScope = scope
            // Copies the scope's four edges into a fresh TrackedState; when no scope is provided,
            // both the current and last scope become null.
            node.lastScope = scope?.let { TrackedState(it.left, it.top, it.right, it.bottom) }
            Unit
        }
        2 -> (argument as GifFragment).requireParentFragment()
        3 -> {
            val fragment = argument as AreaFragment
            AsyncUtils.createList(fragment.getViewModel(), fragment.requireArguments().getLong("screen_id"))
        }
        4 -> (argument as ScreenEditTabFragment).requireParentFragment()
        5 -> (argument as StyleChildFragment).requireParentFragment()
        6 -> {
            (argument as CoroutineLiveData<*>).blockRunner = null
            Unit
        }
        7 -> (argument as ViewModelStoreOwner).savedStateHandlesVM
        8 -> {
            (argument as SettingsRouteEntry).execute()
            Unit
        }
        9 -> (argument as QuaveRioGeneratorState).tabs.size
        10 -> AsyncUtils.createList(argument as Int?, true, VoiceRequest.Default)
        11 -> (argument as ColorPresetsFragment).requireParentFragment()
        12 -> (argument as CustomColorsFragment).requireParentFragment()
        13 -> MediaLibraryController(argument as TrackingState)
        14 -> (argument as Provider).get()
        // "input_method" is the Context.INPUT_METHOD_SERVICE name, so the cast to
        // InputMethodManager matches what a normal view context returns.
        15 -> (argument as ViewHolderInfo).view.context.getSystemService("input_method") as InputMethodManager
        // Passing false creates a connection that is not a full editor, so it runs in the
        // framework's dummy mode.
        16 -> BaseInputConnection((argument as ConnectionHolder).view, false)
        17 -> argument
        18 -> {
            val component = argument as ComponentCallbacks
            // Reuses the scope already registered under the component's id and creates an
            // activity-typed scope only when none exists.
            AboutScreens.getKoinInstance(component).getScopeOrNull(ScopeIds.scopeIdOf(component))
                ?: ScopeFactory.createScope(component, component, ScopeTypes.ACTIVITY)
        }
        19 -> {
            val fragment = argument as Fragment
            val scope = AboutScreens.getKoinInstance(fragment).getScopeOrNull(ScopeIds.scopeIdOf(fragment))
                ?: ScopeFactory.createScope(fragment, fragment, ScopeTypes.FRAGMENT)
            val logger = scope.koin.logger
            // Linking is optional: if the host activity isn't a ScopeHolder or has no current
            // scope, the fragment scope stays standalone and the miss is only logged.
            val activityScope = (fragment.activity as? ScopeHolder)?.currentScope()
            if (activityScope != null) {
                logger.info("Link to parent activity scope: '${activityScope.id}'")
                scope.linkTo(activityScope)
            } else {
                logger.info("Fragment '$fragment' can't be linked to parent activity scope. No Parent Activity Scope found.")
            }
            scope
        }

        20 -> {
            RenderResultUtils.release(argument as RenderResult)
            Unit
        }
        21 -> {
            val magnifier = argument as MagnifierNode
            // Hidden magnifiers only get a position while a touch drag is in progress.
            if (!magnifier.visible && magnifier.magnifierStyle.dragSource.value != DragSource.Touch) {
                Offset.Unspecified
            } else {
                AppUtils.calculateCursorOffset(
                    magnifier.magnifierConfig,
                    magnifier.magnifierStyle,
                    magnifier.layoutState,
                    magnifier.magnifierPlacement.value.packed,
                )
            }
        }
        22 -> {
            (argument as EventStore).execute()
            Unit
        }
        23 -> (argument as PlayerUtils).read()
        24 -> {
            (argument as RedwoodTemplateScreenSelectionFragment).requireActivity().finish()
            Unit
        }
        // Color.parseColor throws IllegalArgumentException when the hex string cannot be parsed.
        25 -> ColorPickerState(Color.parseColor((argument as ColorDialogState).color.hex))

        26 -> ScrollDeltaUtils.fromEvent((argument as ScrollEvent).currentValue()) as MouseWheelScrollDelta
        27 -> AsyncUtils.createList(argument as ProjectAction)
        28 -> {
            val style = argument as GradientTextStyle
            val size = style.sizeState.value
            // An unspecified or zero-area size yields null instead of a shader, so callers must
            // handle a null result.
            if (size.isSpecified && !size.isEmpty()) style.brush.createShader(size) else null
        }
        else -> (argument as SolneVikUiItem).progress / 100.0f
    }
}
