/*
 * Chooses what appears in the reference-media area from JalroBexMode. TemplateBased shows the
 * enhance-script toggle bound to state.enhanceScript, and GenAi shows the reference media and
 * music list with its add and remove callbacks. Callbacks that belong to the other mode are not
 * passed on.
 */
package app.mivovia.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanrovo.feature.jalrobex.JalroBexMode
import enhancescript.EnhanceScriptToggle
import referencemedia.ReferenceMediaList
import scriptinput.ScriptInputUiState

@Composable
fun ReferenceMediaContent(
    modifier: Modifier,
    mode: JalroBexMode,
    state: ScriptInputUiState,
    onEnhanceScriptChange: (Boolean) -> Unit,
    onAddMediaClick: () -> Unit,
    removeReferenceMedia: (Any) -> Unit
) {
    // The caller's modifier goes on the wrapping Box, so both modes share the same outer layout.
    Box(modifier = modifier) {
        when (mode) {
            is JalroBexMode.TemplateBased -> {
                EnhanceScriptToggle(
                    enhanceScript = state.enhanceScript,
                    onEnhanceScriptChange = onEnhanceScriptChange
                )
            }

            is JalroBexMode.GenAi -> {
                GenAiReferenceMedia(
                    state = state,
                    onAddMediaClick = onAddMediaClick,
                    removeReferenceMedia = removeReferenceMedia
                )
            }
        }
    }
}

/**
 * Fixes the list's look for this screen: the compact slider, item size 64 and no extra content,
 * with top and bottom padding added to the given modifier.
 */
@Composable
private fun GenAiReferenceMedia(
    modifier: Modifier = Modifier,
    state: ScriptInputUiState,
    onAddMediaClick: () -> Unit,
    removeReferenceMedia: (Any) -> Unit
) {
    ReferenceMediaList(
        modifier = modifier.padding(top = 6.dp, bottom = 10.dp),
        referenceMedia = state.referenceMedia,
        referenceMusic = state.referenceMusic,
        showFullSlider = false,
        itemSize = 64,
        extraContent = {},
        onAddMediaClick = onAddMediaClick,
        removeReferenceMedia = removeReferenceMedia
    )
}
