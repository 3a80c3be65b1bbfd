/*
 * Supplies the AnimatedContent body for each lip sync mode, choosing content by ordinal. Mode 0
 * passes the text-to-speech parameters unchanged to TextToSpeechContent. Mode 1 shows a voice
 * column: a select button when there is no VoiceOverState, otherwise the selected voice card
 * followed by its details. Clicks in the voice column are wrapped in ViewClickAction together with
 * the host view.
 */
package app.zenrevel

import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.references.ZenreVelMode
import app.editor.references.VoiceOverState
import app.speaker2.SpeakerBottomSheetState
import feedback.ViewClickAction

/** Content shown for the selected lip sync mode. */
class ZenreVelModeTransition(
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
    private val onPlay: (Any?) -> Unit,
    private val view: View
) : @Composable AnimatedContentScope.(ZenreVelMode) -> Unit {
    /**
     * During a transition AnimatedContent composes this for both the outgoing and incoming mode,
     * and both use the same captured parameters.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, a: ZenreVelMode) {
        // Branches on ordinal, so reordering ZenreVelMode entries changes which content each mode
        // shows. A third entry throws.
        when (a.ordinal) {
            0 -> TextToSpeechContent(
                text, index, items, selectedIndex, style, enabled, selected, animated,
                onToggle, onChange, onConfirm, onCancel
            )
            // This column adds 16dp horizontal padding and 12dp spacing itself, while mode 0
            // content gets no padding here.
            1 -> Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                val s = state
                if (s == null) {
                    // With no voice state the button click leads to onClear; once a voice exists,
                    // the card click leads to onRetry.
                    VoiceSelectButton(ViewClickAction(view, onClear, 2))
                } else {
                    SelectedVoiceCard(s, ViewClickAction(view, onRetry, 2))
                    // Falls back to the name when there is no display name; an empty name shows nothing.
                    val c = s.displayName ?: s.name.takeIf { it.isNotEmpty() }
                    if (c != null) {
                        VoiceDetails(c, s.language, s.gender, flags, animated, onPlay)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
