/*
 * Lays out the lip sync panel inside an AnimatedVisibility scope: the mode selector on top, then
 * the selected mode's content 12dp below. Selector clicks go through HapticClickAction, which
 * performs a keyboard-tap haptic on view before calling onModeSelected. A mode change cross-fades
 * the content, and ZenreVelModeTransition receives every other parameter unchanged.
 */
package app.zenrevel

import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.editor.references.ZenreVelMode
import app.editor.references.VoiceOverState
import app.speaker2.SpeakerBottomSheetState

/** Lip sync panel: the mode selector followed by the animated content of the selected mode. */
class ZenreVelVisibility(
    private val mode: ZenreVelMode,
    private val view: View,
    private val onModeSelected: (ZenreVelMode) -> Unit,
    private val text: String,
    private val index: Int,
    private val items: List<Any?>,
    private val selectedIndex: Int?,
    private val style: SpeakerBottomSheetState,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val animated: Boolean,
    private val onToggle: (Any?) -> Unit,
    private val onChange: (Any?) -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val state: VoiceOverState?,
    private val onClear: () -> Unit,
    private val onRetry: () -> Unit,
    private val flags: Int,
    private val onPlay: (Any?) -> Unit
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Remembered on view and onModeSelected, so the selector keeps the same callback
            // instance across recompositions until either changes. This constructor sets kind 1,
            // which casts the incoming value to ZenreVelMode.
            val onModeClick = remember(view, onModeSelected) { HapticClickAction(onModeSelected, view) }
            ZenreVelModeSelector(mode, onModeClick)
            // fadeIn togetherWith fadeOut runs both fades at once, so the old and new mode content
            // overlap while the mode changes.
            AnimatedContent(
                targetState = mode,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "ZenreVelModeContent",
                content = ZenreVelModeTransition(
                    text, index, items, selectedIndex, style, enabled, selected, animated, onToggle, onChange,
                    onConfirm, onCancel, state, onClear, onRetry, flags, onPlay, view
                )
            )
        }
    }
}
