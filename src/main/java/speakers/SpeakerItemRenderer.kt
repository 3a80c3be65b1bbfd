@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package speakers

import com.lanrovo.core.models.TTSVoiceDto
import app.speaker.SelectedSpeakerItemState
import androidx.compose.runtime.Composer

/** Renders the speaker card at a given index of the lazy list. */
class SpeakerItemRenderer(
    @JvmField val speakers: List<TTSVoiceDto>,
    @JvmField val selectedSpeaker: SelectedSpeakerItemState?,
    @JvmField val onSpeakerSelected: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(itemScopeObj: Any?, indexObj: Any?, composerObj: Any?, flagsObj: Any?): Any? {
        val itemScope = itemScopeObj as k0.c_2
        val itemIndex = (indexObj as Number).toInt()
        val composer = composerObj as Composer
        val changedFlags = (flagsObj as Number).toInt()
        // Slot bits the caller already set are kept. Otherwise the item scope and the index are
        // compared here.
        var composerFlags = if ((changedFlags and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            composerFlags = composerFlags or (if (composer.changed(itemIndex)) 32 else 16)
        }
        if (composer.shouldExecute((composerFlags and 0x93) != 146, composerFlags and 1)) {
            // itemIndex stays below speakers.size because the builder passes that size as the item
            // count.
            val speaker = speakers[itemIndex]
            composer.startReplaceGroup(if (kind == 0) 1308819373 else 798195896)
            // Selection here uses equality of the whole object, not the id match used when
            // scrolling.
            val selectedState = selectedSpeaker?.speaker == speaker
            val clickCallback = onSpeakerSelected
            val shouldCreateNewClickCallback = composer.changed(clickCallback) or composer.changedInstance(speaker)
            var localClickHandler = composer.rememberedValue()
            // The click handler is rebuilt only when the callback or the speaker changes;
            // otherwise the stored one is reused.
            if (shouldCreateNewClickCallback || localClickHandler === Composer.Empty) {
                localClickHandler = SpeakerSelectAction(clickCallback, speaker, if (kind == 0) 0 else 1)
                composer.updateRememberedValue(localClickHandler)
            }
            SpeakerCard(null, speaker, selectedState, selectedSpeaker, localClickHandler as Function0<Any?>, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
