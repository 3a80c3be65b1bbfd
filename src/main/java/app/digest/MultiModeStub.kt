/*
 * Implements several small contracts in one class, with mode choosing which state and event types
 * the command-handler methods accept: mode 3 takes ChangeLanguageScreenViewState with
 * OnItemSelect, mode 4 takes LanguageBottomSheetState with ScreenEffect, and every other mode
 * takes a toggle state. handle only checks the state's type and returns it unchanged, while
 * handleWith reduces a state and an event to a new state paired with an optional effect. The class
 * also supplies SHA-256 digest wrappers and fixed scale and minimum values.
 */
package app.digest

import app.animation.keyframe.Keyframe
import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import app.empty.EmptyCheckable
import app.io.DigestWrapper
import app.layout.LayoutOptions
import app.layout.LayoutSpec
import app.navigation5.LanguageBottomSheetState
import app.navigation5.ScreenEffect
import app.pairs.Pair2
import events.ToggleEvent
import events.ToggleViewState
import language.ChangeLanguageScreenViewState
import language.OnItemSelect
import loader.Supplier
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MultiModeStub(val mode: Int) : LayoutSpec, LayoutOptions, CommandHandler, Supplier, EmptyCheckable {

    override fun getLayout(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun getScale(): Float {
        return 1.0f
    }

    override fun getMin(): Float {
        return 0.0f
    }

    override fun isVisible(value: Float): Boolean {
        return false
    }

    override fun supportsFloat(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    // CommandHandler
    override fun handle(state: UiState): Any = when (this.mode) {
        3 -> state as ChangeLanguageScreenViewState
        4 -> state as LanguageBottomSheetState
        else -> state as ToggleViewState
    }

    /**
     * The casts follow the mode, so a state or event of another type throws ClassCastException.
     */
    override fun handleWith(state: UiState, event: MviEvent): Pair2<UiState, Any?> = when (this.mode) {
        3 -> loadDetails(state as ChangeLanguageScreenViewState, event as OnItemSelect)
        4 -> loadDetails(state as LanguageBottomSheetState, event as ScreenEffect)
        else -> loadDetails(state as ToggleViewState, event as ToggleEvent)
    }

    // Supplier
    override fun get(): Any {
        try {
            // Each call builds a new digest; a missing SHA-256 provider surfaces as an unchecked
            // RuntimeException wrapping the original exception.
            return DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    // EmptyCheckable
    override fun isEmpty(): Boolean {
        return true
    }

    private fun loadDetails(
        viewState: LanguageBottomSheetState,
        viewEvent: ScreenEffect
    ): Pair2<LanguageBottomSheetState, Any> {
        // The whole reduction is delegated to the event.
        return viewEvent.createFlow(viewState)
    }

    private fun loadDetails(
        viewState: ToggleViewState,
        viewEvent: ToggleEvent
    ): Pair2<ToggleViewState, Nothing?> = when (viewEvent) {
        is ToggleEvent -> {
            // Flips enabled, keeps every other field through copy, and emits no effect.
            viewState.copy(enabled = !viewState.enabled) to null
        }
    }

    private fun loadDetails(
        viewState: ChangeLanguageScreenViewState,
        viewEvent: OnItemSelect
    ): Pair2<ChangeLanguageScreenViewState, Nothing?> = when (viewEvent) {
        is OnItemSelect -> {
            // Keeps the existing list, marks the event's item as selected, and emits no effect.
            ChangeLanguageScreenViewState(
                languageItemList = viewState.languageItemList,
                selectedItem = viewEvent.item,
            ) to null
        }
    }
}
