/*
 * Narrows the style list to what the current video type allows, then publishes the narrowed list
 * followed by the chosen item. Init passes viewModelScope to a0_2.A with a MultiActionLambda, and
 * to o_2.C with a FlowBridge over the repository's styleSource state. settings must be a
 * GenAiRepositoryImpl, or that cast throws. refreshStyles reads public vars set from outside and
 * writes selectedItem back.
 */
package mivovia.style

import app.editor.FlowBridge
import app.editor.MultiActionLambda
import genai.data.GenAiRepositoryImpl
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.model.genai.StyleNameMapper
import app.collect.n_2
import app.genai.styles.GenAIStylesState
import app.genai.styles.OnSelectionChanged
import app.genai.styles.UpdateStyles
import lk0.a0_2
import nw.GenAiRepository
import app.stock.o_2
import p10.AbTestFlags

class MivoViaStyleViewModel(
    val settings: GenAiRepository,
    val styleSource: AbTestFlags,
    val promptAnalyzerModel: PromptAnalyzerModel,
) : BaseMviViewModel<GenAIStylesState, UpdateStyles, OnSelectionChanged>(
    GenAIStylesState(emptyList(), null, null),
    yg.s_2(15),
) {

    var styles: List<GenAIStyleItem> = emptyList()
    /**
     * Only its null check is read here, so refreshStyles does nothing until it is set.
     */
    var allStyles: ArrayList<GenAIStyleItem>? = null
    var selectedItem: GenAIStyleItem? = null
    var videoType: GenMivoViaType? = null
    /**
     * When preferSelectedStyle is false, this decides whether the previous selectedItem or the
     * prompt analyzer's style is matched first.
     */
    var preferSelected = false

    init {
        a0_2.A(
            viewModelScope,
            null, null,
            MultiActionLambda(
                this, null,
                8
            ),
            3
        )
        o_2.C(
            FlowBridge(
                (settings as GenAiRepositoryImpl).styleSource.state,
                20,
                j50.c_2(this, null, 4),
            ),
            viewModelScope,
        )
    }

    fun refreshStyles(preferSelectedStyle: Boolean) {
        if (allStyles == null) return
        val genMivoViaType = videoType
        val list: List<GenAIStyleItem> = if (genMivoViaType == null) {
            styles
        } else {
            // Example: system styles with ids 1, 2 and 3 and a video type listing 2 and 3 keep
            // only 2 and 3. Suggested styles are added through n_2.C0 only when the type allows
            // custom styles.
            val videoTypeStyles = n_2.V0(genMivoViaType.styles.map { it.id })
            var filteredStyles: List<GenAIStyleItem> = styles
                .filterIsInstance<GenAIStyleItem.SystemStyle>()
                .filter { videoTypeStyles.contains(it.id) }
            if (genMivoViaType.supportsCustomStyles) {
                val suggestedStyles = styles
                    .filterIsInstance<GenAIStyleItem.SuggestedStyle>()
                filteredStyles = n_2.C0(suggestedStyles, filteredStyles)
            }
            filteredStyles
        }
        sendEvent(UpdateStyles(list))
        // An empty list selects null. Otherwise, passing true takes n_2.l0(list). Passing false
        // first looks for the item whose style key matches, and falls back to n_2.l0(list) when
        // none matches.
        val firstOrNull = if (list.isNotEmpty()) {
            if (!preferSelectedStyle) {
                if (preferSelected) {
                    list.firstOrNull { StyleNameMapper.styleKey(it) == selectedItem?.let { StyleNameMapper.styleKey(it) } }
                        ?: n_2.l0(list)
                } else {
                    list.firstOrNull { StyleNameMapper.styleKey(it) == promptAnalyzerModel.selectedStyle?.let { StyleNameMapper.styleKey(it) } }
                        ?: n_2.l0(list)
                }
            } else {
                n_2.l0(list)
            }
        } else null

        // The list event is sent before the selection effect, and the selection effect carries the
        // current videoType.
        selectedItem = firstOrNull
        effects.o(OnSelectionChanged(videoType, firstOrNull))
    }
}
