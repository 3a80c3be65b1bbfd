/*
 * Draws one SpeakerCard for a given list index and pairs it with a SpeakerSelectAction that is
 * rebuilt only when the callback or the speaker is reported as changed.
 */
package speakers

import com.lanrovo.core.models.TTSVoiceDto
import app.speaker2.SelectedSpeakerItemState
import app.coroutine2.k
import app.coroutine2.o_2

/** Renders the speaker card at a given index of the lazy list. */
class SpeakerItemRenderer(
    @JvmField val speakers: List<TTSVoiceDto>,
    @JvmField val selectedSpeaker: SelectedSpeakerItemState?,
    @JvmField val onSpeakerSelected: uj0.c_2,
    @JvmField val kind: Int
) : uj0.g_2 {

    override fun b(itemScopeObj: Any?, indexObj: Any?, composerObj: Any?, flagsObj: Any?): Any? {
        val itemScope = itemScopeObj as k0.c_2
        val itemIndex = (indexObj as Number).toInt()
        val composer = composerObj as o_2
        val changedFlags = (flagsObj as Number).toInt()
        // Bits 2/4 describe itemScope and bits 16/32 describe the index. The composer is asked
        // about them only when the caller left those bits at 0.
        var composerFlags = if ((changedFlags and 6) == 0) {
            (if (composer.g(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            composerFlags = composerFlags or (if (composer.e(itemIndex)) 32 else 16)
        }
        // The second argument is false only when the masked bits equal 146. For example, flags 2 |
        // 16 | 128 with bit 0 clear give false.
        if (composer.T(composerFlags and 1, (composerFlags and 0x93) != 146)) {
            // itemIndex must be below speakers.size. SpeakerListBuilder passes this same list's
            // size as the item count.
            val speaker = speakers[itemIndex]
            composer.c0(if (kind == 0) 1308819373 else 798195896)
            // Uses TTSVoiceDto equality, not the id comparison of PreselectVoiceContinuation mode
            // 1. A null selection marks no card as selected.
            val selectedState = selectedSpeaker?.speaker == speaker
            val clickCallback = onSpeakerSelected
            val shouldCreateNewClickCallback = composer.g(clickCallback) or composer.i(speaker)
            var localClickHandler = composer.O()
            // The stored value is reused unless g or i reports a change or the slot holds the k.a
            // marker. kind 0 builds variant 0, and any other kind builds variant 1.
            if (shouldCreateNewClickCallback || localClickHandler === k.a) {
                localClickHandler = SpeakerSelectAction(clickCallback, speaker, if (kind == 0) 0 else 1)
                composer.n0(localClickHandler)
            }
            SpeakerCard(null, speaker, selectedState, selectedSpeaker, localClickHandler as uj0.a_2, composer, 0)
            composer.r(false)
        } else {
            composer.W()
        }
        return fj0.f0_2.a
    }
}
