/*
 * Pairs each voice-over type with its title and subtitle string resource IDs, which stringResource
 * resolves when the rows are drawn. voiceTypeOptions is the fixed list the selector renders, and
 * its order sets the row order on screen.
 */
package app.di6

import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.jalvomex.R

data class VoiceTypeOption(
    val type: GenAiVoiceOverType,
    val titleRes: Int,
    val subtitleRes: Int
)

val voiceTypeOptions = listOf(
    VoiceTypeOption(
        type = GenAiVoiceOverType.NONE,
        titleRes = R.string.gen_ai_voice_type_none,
        subtitleRes = R.string.gen_ai_voice_type_none_description
    ),
    VoiceTypeOption(
        type = GenAiVoiceOverType.NARRATOR,
        titleRes = R.string.gen_ai_voice_type_narrator,
        subtitleRes = R.string.gen_ai_voice_type_narrator_description
    ),
    VoiceTypeOption(
        type = GenAiVoiceOverType.LIP_SYNC,
        titleRes = R.string.gen_ai_voice_type_talking_characters,
        subtitleRes = R.string.gen_ai_voice_type_talking_characters_description
    )
)
