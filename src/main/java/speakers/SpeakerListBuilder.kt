/*
 * Fills a lazy list scope with one SpeakerItemRenderer entry per speaker, picking key and
 * content-type arguments per kind, and adds a fallback block when the list is empty. Only kind 0
 * also calls q with a block built from the selection and the callback, before the speaker entries.
 */
package speakers

import com.lanrovo.core.models.TTSVoiceDto
import app.speaker2.SelectedSpeakerItemState

/** Fills the speaker row (kind 0) or column (other kinds) with one card per speaker. */
class SpeakerListBuilder(
    @JvmField val speakers: List<TTSVoiceDto>,
    @JvmField val selectedSpeaker: SelectedSpeakerItemState?,
    @JvmField val onSpeakerSelected: uj0.c_2,
    @JvmField val kind: Int
) : uj0.c_2 {

    override fun invoke(listScope: Any?): Any? {
        val lazyListScope = listScope as k0.i_2
        // The kinds are crossed: builder kind 0 creates renderer kind 1, and any other builder
        // kind creates renderer kind 0.
        when (kind) {
            0 -> {
                val selected = selectedSpeaker
                val callback = onSpeakerSelected
                val scopedBlock = s0.m1(selected, callback, 1)
                // q is called before r. PelvoMexLayout, the kind-0 caller, pairs this with
                // PreselectVoiceContinuation mode 1, whose target index is one higher than the
                // match.
                k0.i_2.q(lazyListScope, null, c2.e_2(scopedBlock, true, -773815806), 3)
                val keySelector = qe0.p1_2(23)
                val itemsList = speakers
                val size = itemsList.size
                // The key and content-type helpers get 20/13 here and 19/12 in the other branch.
                // Both branches wrap the renderer with the same key, 802480018.
                val keys = a60.g_2(keySelector, 20, itemsList)
                val contentTypes = m90.c_2(itemsList, 13)
                val itemRenderer = SpeakerItemRenderer(itemsList, selected, callback, 1)
                // size is this same list's size, so every index the renderer receives is within
                // range.
                lazyListScope.r(size, keys, contentTypes, c2.e_2(itemRenderer, true, 802480018))
                // With no speakers, s is called with emptyListContent here and with
                // speakerNameContent in the other branch.
                if (itemsList.isEmpty()) {
                    k0.i_2.s(lazyListScope, 4, emptyListContent)
                }
                return fj0.f0_2.a
            }
            else -> {
                val keySelector = qe0.p1_2(24)
                val itemsList2 = speakers
                val size = itemsList2.size
                val keys = a60.g_2(keySelector, 19, itemsList2)
                val contentTypes = m90.c_2(itemsList2, 12)
                val itemRenderer = SpeakerItemRenderer(itemsList2, selectedSpeaker, onSpeakerSelected, 0)
                lazyListScope.r(size, keys, contentTypes, c2.e_2(itemRenderer, true, 802480018))
                if (itemsList2.isEmpty()) {
                    k0.i_2.s(lazyListScope, 4, speakerNameContent)
                }
                return fj0.f0_2.a
            }
        }
    }
}
